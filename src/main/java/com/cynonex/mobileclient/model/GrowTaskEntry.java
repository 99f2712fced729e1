package com.cynonex.mobileclient.model;

/*
 * 成长任务列表（所有任务）  GET接口
 *
 * [
 * {
 * "id": 1,
 * "type": "edu_dir",
 * "typeName": "教育部任务",
 * "achieveContent": "正在成长中，咱们一起学编程",
 * "surplus": "进行中",
 * "number": 50,
 * "experience": null,
 * "coinCnt": null
 * }
 * ]
 */

public class GrowTaskEntry {
    /**
     * Numeric-looking fields like number are strings because the server may send null, as
     * experience and coinCnt show.
     */
    private static final String TAG = GrowTaskEntry.class.getSimpleName();
    public int id;
    public String type;//任务类型
    public String typeName;//任务名字
    public String achieveContent; //达成内容
    public String surplus; //未完成／进行中／等待授予／已完成
    public String number; //要达成的数量
    public String countAll;
    public String experience;//获得经验值
    public String accountNumber;//用户公众号
    public String coinCnt;
    public String pictureUrl;//任务图片
    public String achieveMedal;//任务勋章
}
