/*
 * Event object carrying an integer bind result in its public value field.
 */
package com.cynonex.mobileclient.event;

/**
 *绑定结果
 */
public class BindResult {
    private static final String TAG = BindResult.class.getSimpleName();

    public int value;

    public BindResult(int value) {
        this.value = value;
    }
}
