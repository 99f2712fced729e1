/*
 * Holds a title name with start and end content positions and a checkbox state. Only the name is
 * set at construction; the positions start at 0 and the box starts unchecked until a caller
 * assigns them.
 */
package com.cynonex.mobileclient.model;

public class TitleInfo {

    public String mName;
    public int mStartContentPos;
    public int mEndContentPos;
    public boolean mCbChecked = false;

    public TitleInfo(String name) {
        this.mName = name;
    }

    /**
     * Lists all four fields for logging, with the name shown in quotes.
     */
    @Override
    public String toString() {
        return "TitleInfo{" +
                "mName='" + mName + '\'' +
                ", mStartContentPos=" + mStartContentPos +
                ", mEndContentPos=" + mEndContentPos +
                ", mCbChecked=" + mCbChecked +
                '}';
    }
}
