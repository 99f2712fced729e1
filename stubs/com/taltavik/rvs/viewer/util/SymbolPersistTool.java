// Stand-in for the video SDK's SymbolPersistTool; written from its caller Viewer. Keeps the symbol
// the cloud assigns in SharedPreferences.
package com.taltavik.rvs.viewer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存云端分配的标识
 */
public final class SymbolPersistTool
{
    private static final String SP_NAME = "rvs_symbol";

    private static final String KEY_AVS_SYMBOL = "avs_symbol";

    private static SharedPreferences preferences;

    private SymbolPersistTool()
    {
    }

    public static void init(Context context)
    {
        preferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 没有保存过时为空串 */
    public static String getAvsSymbol()
    {
        return preferences.getString(KEY_AVS_SYMBOL, "");
    }

    public static void saveAvsSymbol(String symbol)
    {
        preferences.edit().putString(KEY_AVS_SYMBOL, symbol).commit();
    }
}
