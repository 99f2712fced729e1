/*
 * Event carrying one boolean unbind flag, set by its constructor and publicly mutable.
 */
package com.cynonex.mobileclient.event;

public class UnBindLover {
    private static final String TAG = UnBindLover.class.getSimpleName();
    public boolean unbind;

    public UnBindLover(boolean unbind) {
        this.unbind = unbind;
    }
}
