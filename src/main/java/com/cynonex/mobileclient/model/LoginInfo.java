/*
 * Holds one package-private login result code, where 0 means success.
 */
package com.cynonex.mobileclient.model;

public class LoginInfo {
    private static final String TAG = LoginInfo.class.getSimpleName();
    int result;//登录成功(0),密码错误(1),用户名不存在(2),登录异常(3),服务未开启(4),设备已被绑定(5)
}
