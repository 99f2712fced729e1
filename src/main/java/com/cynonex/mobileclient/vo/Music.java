/*
 * Adds nothing to BaseNetResourceInfo; only a separate type for music lists.
 */
package com.cynonex.mobileclient.vo;

import com.cynonex.mobileclient.model.BaseNetResourceInfo;

public class Music extends BaseNetResourceInfo {

}
