/*
 * Event pairing two strings, task and grow, both set by the constructor and left publicly mutable.
 */
package com.cynonex.mobileclient.event;

public class PetTaskAndGorwTask {
    private static final String TAG = PetTaskAndGorwTask.class.getSimpleName();
    public String task;
    public String grow;

    public PetTaskAndGorwTask(String task, String grow) {
        this.task = task;
        this.grow = grow;
    }
}
