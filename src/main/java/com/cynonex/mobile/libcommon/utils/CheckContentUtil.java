/*
 * Checks that a phone string is non-null and is exactly a 1 followed by ten digits.
 */
package com.cynonex.mobile.libcommon.utils;

/**
 * 输入内容校验
 */
public class CheckContentUtil {

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isCorrectPhone(String phone) {
        return null != phone && phone.matches("1\\d{10}");
    }
}
