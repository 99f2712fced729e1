/*
 * Holds two like counts as public ints, both 0 until set.
 */
package com.cynonex.mobileclient.model;

public class DaliyTaskInfo {
    private static final String TAG = DaliyTaskInfo.class.getSimpleName();
    public int total;//被点赞总数
    public int current;//该给用户的点赞总数
}
