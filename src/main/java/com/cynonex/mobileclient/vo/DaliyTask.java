package com.cynonex.mobileclient.vo;

/**
 * Every value, numbers included, is a String; parse count or coinCnt before any arithmetic.
 */
public class DaliyTask {

    private static final String TAG = DaliyTask.class.getSimpleName();
    /**
     * id : 1
     * name : 共享文章
     * experience : 10经验
     * count : 20
     * type : 1
     * coinCnt : 100
     * accountCount : 13
     */

    public String id;
    public String name;
    public String experience;
    public String count;
    public String type;
    public String coinCnt;
    public String accountCount;
}
