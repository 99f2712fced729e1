/*
 * Holds one page of results: paging counters, a list of MusicItemInfoBack and an untyped orderBy.
 * Fields have no annotations, so JSON keys must match the field names.
 */
package com.cynonex.mobileclient.model;

import java.util.ArrayList;

public class MusicListBack {
    private static final String TAG = MusicListBack.class.getSimpleName();
    public int pageNum;
    public int pageSize;
    public int size;
    public int startRow;
    public int endRow;
    public int total;
    public int pages;
    public ArrayList<MusicItemInfoBack> list;
    public Object orderBy;
}
