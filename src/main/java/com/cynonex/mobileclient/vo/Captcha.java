/*
 * Holds a single public token string and nothing else.
 */
package com.cynonex.mobileclient.vo;

public class Captcha {

    private static final String TAG = Captcha.class.getSimpleName();
    public String token;
}
