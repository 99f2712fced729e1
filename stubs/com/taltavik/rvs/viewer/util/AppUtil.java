// Stand-in for the video SDK's AppUtil; written from its caller Viewer.
package com.taltavik.rvs.viewer.util;

import java.util.Locale;

/**
 * 应用相关工具
 */
public final class AppUtil
{
    private AppUtil()
    {
    }

    /** 本机的语言，如 "zh"、"en" */
    public static String getDefaultRvsLanguage()
    {
        return Locale.getDefault().getLanguage();
    }
}
