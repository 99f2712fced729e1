/*
 * Plain data holder for one achievement: id, type name, picture URL, medal and content text, coin
 * and experience amounts, plus a required count and a completed count, each with a getter and
 * setter that store values unchecked.
 */
package com.cynonex.mobileclient.vo;

/**
 * 成就
 */
public class Achievement {

    private static final String TAG = Achievement.class.getSimpleName();
    private String id;
    private String typeName;
    private String pictureUrl;
    private String achieveMedal;
    private String achieveContent;
    private int coinCnt;
    private int experience;
    /** 成就需要达到的次数 */
    private int number;
    /** 已完成的次数 */
    private int accountNumbe;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getAchieveMedal() {
        return achieveMedal;
    }

    public void setAchieveMedal(String achieveMedal) {
        this.achieveMedal = achieveMedal;
    }

    public String getAchieveContent() {
        return achieveContent;
    }

    public void setAchieveContent(String achieveContent) {
        this.achieveContent = achieveContent;
    }

    public int getCoinCnt() {
        return coinCnt;
    }

    public void setCoinCnt(int coinCnt) {
        this.coinCnt = coinCnt;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    /**
     * No relation between number and accountNumbe is enforced, so any int is accepted, including a
     * completed count above the required one.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getAccountNumbe() {
        return accountNumbe;
    }

    public void setAccountNumbe(int accountNumbe) {
        this.accountNumbe = accountNumbe;
    }
}
