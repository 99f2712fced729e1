// Stand-in for the video SDK's NetUtil; written from its caller Viewer.
package com.taltavik.rvs.viewer.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络工具
 */
public final class NetUtil
{
    private NetUtil()
    {
    }

    /** 本机第一个非回环的 IPv4 地址；没有时为空串 */
    public static String getLocalIp()
    {
        try
        {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
                {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address)
                    {
                        return address.getHostAddress();
                    }
                }
            }
        }
        catch (SocketException e)
        {
            e.printStackTrace();
        }
        return "";
    }
}
