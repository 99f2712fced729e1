/*
 * Holds a streamer's descriptive and configuration values, such as versions, device name,
 * language, notification switches, run, record and time-zone modes, alarm and auto-delete
 * settings, and its camera and microphone details. Each is a plain field with its own getter and
 * setter. No validation, defaulting or copying happens, so values read back are exactly the ones
 * last set, and unset fields keep Java defaults: 0, false or null.
 */
package com.taltavik.rvs.viewer.bean;

public class StreamerInfo {
    /**
     * An int here, unlike the String appid that Viewer.setLoginInfo takes.
     */
    private int appId;
    private int streamerType;
    private String osVersion;
    private String sdkVersion;
    private String appVersion;
    private String deviceName;
    private int language;
    private boolean enablePush;
    private boolean enableEmail;
    private String emailAddr;
    /**
     * Read through isEnaleNotice and written through setEnaleNotice, separate from the push and
     * email switches.
     */
    private boolean enaleNotice;
    private int runMode;
    private int recordMode;
    private int timeZoneMode;
    private int echoCancelFlag;
    /**
     * Set independently of cameraInfo; nothing here checks that the count matches the array
     * length.
     */
    private int camCount;
    /**
     * Likewise set independently of micInfo's length.
     */
    private int micCount;
    private RvsMicInfo[] micInfo;
    private RvsCameraInfo[] cameraInfo;
    /**
     * Stored as given; no format check is made on the value.
     */
    private String infoServerUrl;
    private int alarmSetFlag;
    private int autoDelDay;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getStreamerType() {
        return streamerType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getLanguage() {
        return language;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public boolean isEnableEmail() {
        return enableEmail;
    }

    public boolean isEnaleNotice() {
        return enaleNotice;
    }

    public int getRunMode() {
        return runMode;
    }

    public int getRecordMode() {
        return recordMode;
    }

    public int getTimeZoneMode() {
        return timeZoneMode;
    }

    public int getEchoCancelFlag() {
        return echoCancelFlag;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public int getCamCount() {
        return camCount;
    }

    public int getMicCount() {
        return micCount;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getInfoServerUrl() {
        return infoServerUrl;
    }

    public RvsMicInfo[] getMicInfo() {
        return micInfo;
    }

    public RvsCameraInfo[] getCameraInfo() {
        return cameraInfo;
    }
    public int getAlarmSetFlag() {
        return alarmSetFlag;
    }

    public void setAlarmSetFlag(int alarmSetFlag) {
        this.alarmSetFlag = alarmSetFlag;
    }

    public int getAutoDelDay() {
        return autoDelDay;
    }

    public void setAutoDelDay(int autoDelDay) {
        this.autoDelDay = autoDelDay;
    }

    public void setStreamerType(int streamerType) {
        this.streamerType = streamerType;
    }
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setInfoServerUrl(String infoServerUrl) {
        this.infoServerUrl = infoServerUrl;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setEnablePush(boolean enablePush) {
        this.enablePush = enablePush;
    }

    public void setEnableEmail(boolean enableEmail) {
        this.enableEmail = enableEmail;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public void setEnaleNotice(boolean enaleNotice) {
        this.enaleNotice = enaleNotice;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public void setRecordMode(int recordMode) {
        this.recordMode = recordMode;
    }

    public void setTimeZoneMode(int timeZoneMode) {
        this.timeZoneMode = timeZoneMode;
    }

    public void setEchoCancelFlag(int echoCancelFlag) {
        this.echoCancelFlag = echoCancelFlag;
    }

    public void setCamCount(int camCount) {
        this.camCount = camCount;
    }

    public void setMicCount(int micCount) {
        this.micCount = micCount;
    }


    /**
     * The caller's array reference is kept, and getCameraInfo returns that same array, so later
     * changes by either side are visible to both.
     */
    public void setCameraInfo(RvsCameraInfo[] cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * Same as setCameraInfo: the array reference is stored without copying, and getMicInfo returns
     * it unchanged.
     */
    public void setMicInfo(RvsMicInfo[] micInfo) {
        this.micInfo = micInfo;
    }

     
}
