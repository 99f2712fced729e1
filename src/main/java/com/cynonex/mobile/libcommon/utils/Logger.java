/*
 * Wraps Android logging so that each debug or error line also goes to a file when saving is
 * switched on, prefixed with a millisecond timestamp and the level letter. Saving is off by
 * default, and the file defaults to the JVM temp directory. Both settings are static and shared by
 * every caller.
 */
package com.cynonex.mobile.libcommon.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具，打开保存后同时追加到日志文件
 */
public class Logger {
    private static final String TAG = Logger.class.getSimpleName();
    /**
     * Volatile, so a switch made on one thread is seen by logging threads without taking the lock.
     */
    private static volatile boolean sSaveLog = false;
    private static File sLogFile = new File(System.getProperty("java.io.tmpdir"), "cynonex.log");

    public static void setSaveLog(boolean saveLog) {
        sSaveLog = saveLog;
    }

    public static void setLogFile(File file) {
        sLogFile = file;
    }

    public static File getLogFile() {
        return sLogFile;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        save("D", tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        save("E", tag, msg);
    }

    private static synchronized void save(String level, String tag, String msg) {
        if (!sSaveLog || null == sLogFile) {
            return;
        }
        // A new formatter is built for each line, and the synchronized method keeps lines from
        // different threads from interleaving in the file.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // The file opens in append mode and closes after each line, so every entry is written out
        // before return; an IOException is only reported to logcat and is never thrown to the
        // caller.
        try (FileWriter writer = new FileWriter(sLogFile, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "save log failed: " + e.getMessage());
        }
    }
}
