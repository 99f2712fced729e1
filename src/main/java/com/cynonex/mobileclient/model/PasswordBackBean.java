/*
 * Holds an OAuth-style token response. The field names keep the JSON underscores, so they map
 * without annotations, and expires_in is an int count such as 7199.
 */
package com.cynonex.mobileclient.model;

public class PasswordBackBean {
    private static final String TAG = PasswordBackBean.class.getSimpleName();

    /**
     * access_token : <access_token>
     * token_type : bearer
     * refresh_token : <refresh_token>
     * expires_in : 7199
     */
    public String access_token;
    public String token_type;
    public String refresh_token;
    public int expires_in;
}
