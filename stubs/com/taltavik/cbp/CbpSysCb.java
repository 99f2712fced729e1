// Stand-in for the video SDK's CbpSysCb (message-loop callback); written from its caller Viewer.
package com.taltavik.cbp;

/**
 * 消息循环的回调：按来源模块注册到 CbpSys，接收该模块投递的消息。
 */
public interface CbpSysCb
{
    int onRecvMsg(CbpMessage uspMsg);
}
