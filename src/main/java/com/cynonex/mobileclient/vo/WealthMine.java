/*
 * Class with no fields or behaviour beyond its tag constant.
 */
package com.cynonex.mobileclient.vo;

public class WealthMine {

    private static final String TAG = WealthMine.class.getSimpleName();
}
