/*
 * Event built with a message string that is kept in a private field.
 */
package com.cynonex.mobileclient.event;

public class UnbindEvent {
    private static final String TAG = UnbindEvent.class.getSimpleName();
    public UnbindEvent(String msg) {
        this.msg=msg;
    }
    private String msg;


}
