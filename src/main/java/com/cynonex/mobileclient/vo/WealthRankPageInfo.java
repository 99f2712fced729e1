/*
 * Class with no fields or behaviour beyond its tag constant.
 */
package com.cynonex.mobileclient.vo;

public class WealthRankPageInfo {

    private static final String TAG = WealthRankPageInfo.class.getSimpleName();
}
