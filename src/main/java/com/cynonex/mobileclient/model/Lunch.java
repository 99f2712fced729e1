/*
 * Carries a username and an id, both strings, as public fields.
 */
package com.cynonex.mobileclient.model;

public class Lunch {
    private static final String TAG = Lunch.class.getSimpleName();
    public String username;
    public String id;
}
