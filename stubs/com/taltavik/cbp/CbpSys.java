// Stand-in for the video SDK's CbpSys message loop (its native part is not here). Written from its
// caller Viewer: initMsgLoop, registerCallBack/unregisterCallBack by module id, destroyMsgLoop;
// sendMsg is how the native-layer stand-ins (and tests, as the native layer would) post a message.
package com.taltavik.cbp;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * 消息循环：投递的消息在循环所在的线程（应用主线程）上交给其来源模块注册的回调。
 */
public final class CbpSys
{
    private static final HashMap<Integer, CbpSysCb> callBacks = new HashMap<Integer, CbpSysCb>();

    /** 循环；null 表示未初始化或已销毁 */
    private static Handler loopHandler;

    private CbpSys()
    {
    }

    /** 初始化消息循环，已有循环时沿用 */
    public static synchronized void initMsgLoop()
    {
        if (loopHandler == null)
        {
            loopHandler = new Handler(Looper.getMainLooper());
        }
    }

    /** 销毁消息循环，尚未投递的消息一并丢弃 */
    public static synchronized void destroyMsgLoop()
    {
        if (loopHandler != null)
        {
            loopHandler.removeCallbacksAndMessages(null);
            loopHandler = null;
        }
    }

    public static synchronized void registerCallBack(int pid, CbpSysCb callBack)
    {
        callBacks.put(pid, callBack);
    }

    /** 只注销该模块号下的这个回调 */
    public static synchronized void unregisterCallBack(int pid, CbpSysCb callBack)
    {
        if (callBacks.get(pid) == callBack)
        {
            callBacks.remove(pid);
        }
    }

    /**
     * 投递消息。没有消息循环时返回 false；送达时没有回调注册在其来源模块号下的消息被丢弃。
     */
    public static synchronized boolean sendMsg(final CbpMessage msg)
    {
        if (loopHandler == null)
        {
            return false;
        }
        return loopHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                CbpSysCb callBack;
                synchronized (CbpSys.class)
                {
                    callBack = callBacks.get(msg.getSrcPid());
                }
                if (callBack != null)
                {
                    callBack.onRecvMsg(msg);
                }
            }
        });
    }
}
