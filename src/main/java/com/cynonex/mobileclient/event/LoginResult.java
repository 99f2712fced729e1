/*
 * Event object carrying an integer login result type, set at construction.
 */
package com.cynonex.mobileclient.event;

/**
 *登录结果
 */
public class LoginResult {
    private static final String TAG = LoginResult.class.getSimpleName();
    public int type;

    public LoginResult(int type) {
        this.type = type;
    }
}
