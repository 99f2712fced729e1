/*
 * Public fields for pet progress. Every value, including counts, ranks and experience, is held as
 * a string except sex, so callers must parse numbers themselves.
 */
package com.cynonex.mobileclient.vo;

public class PetInfo {

    private static final String TAG = PetInfo.class.getSimpleName();
    /**
     * accountId : 1
     * id : 1
     * accountMission : 1
     * accountSkill : 7
     * missionAll : 10
     * skillAll : 9
     * experience : 148
     * experienceAll : 1000
     * level : 5
     * petRankAll : 480000
     * petAccontRank : 50
     * honorName : 学习标兵
     * honorAccount :3
     * sex:0
     * coinCnt:1005
     */

    public String accountId;
    public String id;
    public String accountMission;
    public String accountSkill;
    public String missionAll;
    public String skillAll;
    public String experience;
    public String experienceAll;
    public String level;
    public String petRankAll;
    public String petAccontRank;
    public String honorName;
    public String honorAccount;
    /**
     * sex is the only int field here; the sample above shows it as 0.
     */
    public int sex;
    public String coinCnt;
    public String honorAll;
}
