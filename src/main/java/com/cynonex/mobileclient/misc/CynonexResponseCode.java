/*
 * Defines the numeric message-type codes as short constants, grouped by feature in mostly even
 * values (heartbeat, login, alarm clock, robot, playback, schedule, video monitoring, appliances),
 * plus int result codes that qualify some of those messages. The class has no methods or mutable
 * state; callers compare incoming values against these constants. Result codes reuse small numbers
 * across groups, so one value is read differently depending on the message type it comes with.
 */
package com.cynonex.mobileclient.misc;

/**
 * 小精灵返回响应码
 */

public class CynonexResponseCode {
    private static final String TAG = CynonexResponseCode.class.getSimpleName();
    /**
     * The one four-digit code outside the feature groups; like every message type here it is a
     * short, and the largest value, 1602, is far below the short limit of 32767.
     */
    public static final short NETTY_CONNECT = 1000;//Netty连接成功

    public static final short HRART_SEND = 103;//发送心跳包
    public static final short HRART_RECEVICE = 106;//收到心跳包

    public static final short LOGIN_RESULT = 102;//登录结果
    public static final short LOGIN_OUT = 104;//退出登录

    public static final short CLOCK_RING = 302;//闹钟响铃
    public static final short CLOCK_SYNC = 304;//闹钟同步

    public static final short ROBOT_RESULT = 206;//机器人是否在线
    public static final short ROBOT_INFO_SYNC = 202;//机器人信息同步
    public static final short ROBOT_BIND_RESULT = 208;//被绑定或者解绑，重登录

    public static final short MACHINE_UPGRADEINFO_RESULT = 210;//返回升级信息

    public static final short PLAY_CHANGE = 602;//播放状态改变
    public static final short SOUND_CHANGE = 604;//音量变化

    public static final short ALERT_RING = 502;//日程响铃
    public static final short ALERT_SYNC = 504;//日程同步

    public static final short STORY_CHANGE = 704;//故事点赞、取消点赞
    public static final short MUSIC_UNLIKE = 706;//音乐点赞、取消点赞

    public static final short MUSIC_CHANGE = 804;//音乐切换
    public static final short STORY_UNLIKE = 806;//故事切换

    public static final short START_AV_MONITOR_RESULT = 1102;//开启视频监控
    public static final short QUIT_AV_MONITOR_RESULT = 1106;//关闭视频监控

    public static final short GET_AUTH_RESULT = 1104;//APP用户授权获取结果

    public static final short PHONE_UPGRADEINFO_RESULT = 1602;//手机端升级信息

    //智能家电
    public static final short APPLIANCE_ADD_RESULT = 1402;//添加家电
    /**
     * Appliance codes run from 1402 to 1408 in steps of 2, matching the even numbering of the
     * other groups.
     */
    public static final short APPLIANCE_DEL_RESULT = 1404;//删除家电
    public static final short APPLIANCE_SYN_RESULT = 1406;//家电同步
    public static final short APPLIANCE_CONTROL_RESULT = 1408;//家电控制

    // 开启音视频监控的结果
    public static final int CODE_START_AV_MONITOR_NOT_ONLINE = -1;//对方不在线
    /**
     * These results are ints, not shorts, and overlap other groups: 1 also means a local quit and
     * an accepted call below, so the message type must be known before reading the value.
     */
    public static final int CODE_START_AV_MONITOR_BUSY = -2;//对方占线
    public static final int CODE_START_AV_MONITOR_SUCCESS = 1;//音视频通话开始


    // 退出音视频的类型
    public static final int CODE_QUIT_AV_MONITOR_BY_APP = 1;//本地退出
    /**
     * -1 here means a failed quit, while the same -1 means "not online" above and "refused" below.
     */
    public static final int CODE_QUIT_AV_MONITOR_BY_APP_FAIL = -1;//退出失败
    public static final int CODE_QUIT_AV_MONITOR_BY_ROBOT = 2;//对方退出

    //音视频授权类型
    public static final int CODE_GET_AUTH_SUCCESS = 1;//同意通话
    /**
     * Success is positive and refusal negative, the same sign pattern as the start-monitor
     * results.
     */
    public static final int CODE_GET_AUTH_FAIL = -1;//拒绝通话

}
