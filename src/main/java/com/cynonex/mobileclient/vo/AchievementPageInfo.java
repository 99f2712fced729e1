/*
 * Wraps one page of achievements as a list; the getter returns null until a list is set, and the
 * setter keeps the given reference.
 */
package com.cynonex.mobileclient.vo;

import java.util.List;

/**
 * 成就分页
 */
public class AchievementPageInfo {

    private static final String TAG = AchievementPageInfo.class.getSimpleName();
    private List<Achievement> achievementList;

    public List<Achievement> getAchievementList() {
        return achievementList;
    }

    public void setAchievementList(List<Achievement> achievementList) {
        this.achievementList = achievementList;
    }
}
