/*
 * Event carrying an update flag; the Boolean argument is unboxed, so null throws.
 */
package com.cynonex.mobileclient.event;

public class Update {
    private static final String TAG = Update.class.getSimpleName();
    public boolean update;

    public Update(Boolean update) {
        this.update = update;
    }

}
