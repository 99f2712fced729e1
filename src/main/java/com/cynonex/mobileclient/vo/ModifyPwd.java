/*
 * fastjson maps the JSON key id onto the single field mId.
 */
package com.cynonex.mobileclient.vo;

import com.alibaba.fastjson.annotation.JSONField;

public class ModifyPwd {
    @JSONField(name = "id")
    public String mId;
}
