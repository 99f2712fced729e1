/*
 * Silence flag as an int, plus start and end times as strings.
 */
package com.cynonex.mobileclient.vo;

public class MachineTime {
    public int isSilence;
    public String silenceEnd;
    public String silenceStart;
}
