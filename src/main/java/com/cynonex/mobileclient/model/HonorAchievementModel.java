/*
 * Plain data holder for one honor or achievement list entry, set and read only through its getters
 * and setters, with no validation.
 */
package com.cynonex.mobileclient.model;

/**
 * 荣誉成就列表项
 */
public class HonorAchievementModel {

    private static final String TAG = HonorAchievementModel.class.getSimpleName();
    private String id;
    private String catalog;
    private String iconUrl;
    private String title;
    private String content;
    /**
     * The gold count and experience are kept as strings, so any arithmetic on them needs parsing
     * first; both are null until set.
     */
    private String goldCount;
    private String experience;
    /**
     * Progress defaults to 0, and nothing here limits its range.
     */
    private int progess;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(String goldCount) {
        this.goldCount = goldCount;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public int getProgess() {
        return progess;
    }

    public void setProgess(int progess) {
        this.progess = progess;
    }
}
