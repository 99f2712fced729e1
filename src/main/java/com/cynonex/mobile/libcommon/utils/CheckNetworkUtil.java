/*
 * Answers connectivity questions from the active network that the Android ConnectivityManager
 * reports. Both public checks share one lookup, which yields null when the service or the active
 * network is missing, and they treat null as not connected.
 */
package com.cynonex.mobile.libcommon.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class CheckNetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return null != info && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return null != info && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The system service may come back null, so it is checked before the active network is
        // requested.
        return null == cm ? null : cm.getActiveNetworkInfo();
    }
}
