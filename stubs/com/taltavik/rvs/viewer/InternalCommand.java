// Stand-in for the video SDK's InternalCommand; written from its callers: NativeCommand
// (isInternalCommand) and Viewer (the streamer-location request 1 and reply 2, and the reply
// parser).
package com.taltavik.rvs.viewer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 内部命令：与用户自定义命令共用通道，按命令号区分
 */
public final class InternalCommand
{
    /** 取直播端位置的请求 */
    public static final int GET_STREAMER_LOCATION = 1;

    /** 直播端位置的回复 */
    public static final int STREAMER_LOCATION = 2;

    private InternalCommand()
    {
    }

    public static boolean isInternalCommand(int commandID)
    {
        return commandID == GET_STREAMER_LOCATION || commandID == STREAMER_LOCATION;
    }

    /** 直播端位置命令 */
    public static final class StreamerLocationCommand
    {
        public static final class StreamerLocation
        {
            public double latitude;

            public double longitude;
        }

        public static final class Get
        {
            /**
             * 解析回复 {"latitude":纬度,"longitude":经度}；不是这个格式时返回 null。
             */
            public static StreamerLocation getLocation(String cmd)
            {
                try
                {
                    JSONObject json = new JSONObject(cmd);
                    StreamerLocation location = new StreamerLocation();
                    location.latitude = json.getDouble("latitude");
                    location.longitude = json.getDouble("longitude");
                    return location;
                }
                catch (JSONException e)
                {
                    return null;
                }
            }
        }
    }
}
