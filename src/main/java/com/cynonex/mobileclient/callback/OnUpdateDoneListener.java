package com.cynonex.mobileclient.callback;

/**
 * 手机端升级（UpdateManager）的结果回调
 */
public interface OnUpdateDoneListener {

    /** 版本检查结束 */
    void checkDone();

    /** 已是最新版本，或不再升级（取消、下载失败） */
    void isNewVersion();

    /** 下载完成 */
    void downDone();

    /**
     * 安装下载好的安装包
     *
     * @param apkPath 安装包路径
     */
    void install(String apkPath);

    /** 强制升级时选择了退出 */
    void exitApplication();

    /** 取消升级或转入后台下载 */
    void cancel();
}
