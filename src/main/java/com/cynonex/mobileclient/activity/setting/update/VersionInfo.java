/*
 * Holds one update description for the phone app, filled either through the setters after the
 * no-argument constructor or from a JSON object in one step. getApkName falls back on the download
 * address when no file name was given, so these two fields work as a pair.
 */
package com.cynonex.mobileclient.activity.setting.update;

import org.json.JSONObject;

/**
 * 手机端新版本信息：来自机器人服务器的 1602 回复，或升级服务器 datas 中的一项
 */
public class VersionInfo {
    private static final String TAG = VersionInfo.class.getSimpleName();

    private int mType;
    private boolean mEnforce;
    private int mSize;
    private String mVersion;
    private int mVersionCode;
    private String mDownloadURL;
    private String mDisplayMessage;
    private String mApkName;

    public VersionInfo() {
    }

    /**
     * 升级服务器 datas 中的一项
     */
    public VersionInfo(JSONObject json) {
        // Missing string keys leave the field null and missing number keys give 0. Enforcement is
        // on only when constraintUp is exactly 1, so 0, 2 or an absent key all mean the update is
        // optional.
        mApkName = json.optString("apkName", null);
        mType = json.optInt("type");
        mEnforce = 1 == json.optInt("constraintUp");
        mSize = json.optInt("size");
        mVersion = json.optString("version", null);
        mVersionCode = json.optInt("versionCode");
        mDownloadURL = json.optString("downloadURL", null);
        mDisplayMessage = json.optString("displayMessage", null);
    }

    public void setType(int type) {
        mType = type;
    }

    public void setEnforce(boolean enforce) {
        mEnforce = enforce;
    }

    public boolean getEnforce() {
        return mEnforce;
    }

    public void setSize(int size) {
        mSize = size;
    }

    public int getSize() {
        return mSize;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public void setVersionCode(int versionCode) {
        mVersionCode = versionCode;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public void setDownloadURL(String downloadURL) {
        mDownloadURL = downloadURL;
    }

    public String getDownloadURL() {
        return mDownloadURL;
    }

    public void setDisplayMessage(String displayMessage) {
        mDisplayMessage = displayMessage;
    }

    public String getDisplayMessage() {
        return mDisplayMessage;
    }

    /**
     * 保存安装包用的文件名；没有给出时取下载地址的最后一段
     */
    public String getApkName() {
        // Only the part after the last slash is used, so a/b/app.apk gives app.apk. With no slash,
        // lastIndexOf is -1 and the whole address is returned; with both fields null the result is
        // null.
        if (null == mApkName && null != mDownloadURL) {
            return mDownloadURL.substring(mDownloadURL.lastIndexOf('/') + 1);
        }
        return mApkName;
    }
}
