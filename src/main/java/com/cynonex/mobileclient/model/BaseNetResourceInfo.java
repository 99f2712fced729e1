/*
 * Holds one network media resource parsed by fastjson, where each @JSONField maps a JSON key onto
 * the field of the same name. Keys missing from the JSON leave Java defaults: 0 for ids and
 * duration, null for strings, false for collect. MusicItemInfoBack and StoryAlbumItemInfoBack
 * extend it with paging fields.
 */
package com.cynonex.mobileclient.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseNetResourceInfo {
    private static final String TAG = BaseNetResourceInfo.class.getSimpleName();
    @JSONField(name = "duration")
    public int duration;//播放时长
    @JSONField(name = "musicId")
    public int musicId;//资源ID
    @JSONField(name = "title")
    public String title;//名字
    @JSONField(name = "filePath")
    public String filePath;//资源url

    @JSONField(name = "albumId")
    public int albumId;//专辑ID
    @JSONField(name = "albumName")
    public String albumName;//专辑名字
    @JSONField(name = "announcerName")
    public String announcerName;//播音员名字
    @JSONField(name = "collect")
    public boolean collect;//是否收藏

    /**
     * Prints every mapped field, quoting the strings, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "BaseNetResourceInfo{" +
                "duration=" + duration +
                ", musicId=" + musicId +
                ", title='" + title + '\'' +
                ", filePath='" + filePath + '\'' +
                ", albumId=" + albumId +
                ", albumName='" + albumName + '\'' +
                ", announcerName='" + announcerName + '\'' +
                ", collect=" + collect +
                '}';
    }
}
