/*
 * Holder for an honor string in a public mutable field.
 */
package com.cynonex.mobileclient.event;

/**
 * 荣誉
 */
public class Honor {
    private static final String TAG = Honor.class.getSimpleName();

    public String honor;

}
