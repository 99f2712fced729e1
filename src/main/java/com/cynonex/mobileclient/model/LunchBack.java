/*
 * Holds a single public token string, with no behavior.
 */
package com.cynonex.mobileclient.model;

public class LunchBack {
    private static final String TAG = LunchBack.class.getSimpleName();
    public String token;
}
