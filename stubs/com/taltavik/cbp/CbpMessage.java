// Stand-in for the video SDK's CbpMessage: the message the native layer posts into the CbpSys loop.
// Written from its reader Viewer (getters) and the native-layer stand-ins that build one (setters).
package com.taltavik.cbp;

import java.util.HashMap;

/**
 * 消息：来源模块号、消息号，以及按字段序号存放的值（整数、长整数、字符串、句柄）。
 */
public class CbpMessage
{
    private final int srcPid;

    private final int msgID;

    private final HashMap<Integer, Object> fields = new HashMap<Integer, Object>();

    private final HashMap<Integer, Long> handles = new HashMap<Integer, Long>();

    public CbpMessage(int srcPid, int msgID)
    {
        this.srcPid = srcPid;
        this.msgID = msgID;
    }

    public int getSrcPid()
    {
        return srcPid;
    }

    public int getMsgID()
    {
        return msgID;
    }

    public void setUI(int index, int value)
    {
        fields.put(index, value);
    }

    /** 读整数字段，没有该字段时返回 defValue */
    public int getUI(int index, int defValue)
    {
        Integer value = (Integer) fields.get(index);
        return value == null ? defValue : value;
    }

    public void setXXLSIZE(int index, long value)
    {
        fields.put(index, value);
    }

    /** 读长整数字段，没有该字段时返回 defValue */
    public long getXXLSIZE(int index, long defValue)
    {
        Long value = (Long) fields.get(index);
        return value == null ? defValue : value;
    }

    public void setStr(int index, String value)
    {
        fields.put(index, value);
    }

    public String getStr(int index)
    {
        return (String) fields.get(index);
    }

    public void setHandle(int index, long handle)
    {
        handles.put(index, handle);
    }

    /** 没有该句柄时为 0 */
    public long getHandle(int index)
    {
        Long handle = handles.get(index);
        return handle == null ? 0 : handle;
    }
}
