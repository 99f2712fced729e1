/*
 * Keeps one static, process-wide flag telling whether music or stories is current; it starts as
 * music and any caller can read or change it.
 */
package com.cynonex.mobileclient.config;

/**
 * 全局状态
 */
public class IntContants {

    private static final String TAG = IntContants.class.getSimpleName();
    /** 当前是音乐（true）还是故事（false） */
    private static boolean sCurrentMusic = true;

    public static boolean isCurrentMusic() {
        return sCurrentMusic;
    }

    public static void setCurrentMusic(boolean currentMusic) {
        sCurrentMusic = currentMusic;
    }
}
