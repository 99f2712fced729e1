// Stand-in for the video SDK vendor's cloud sign-in service, which checks the licence a viewer
// signs in with. Its caller is the NativeAuth stand-in. No licence is available here and none is
// made: this service refuses every sign-in.
package com.taltavik.rvs.internal;

import com.taltavik.rvs.viewer.constant.LoginError;

/**
 * 云端登录服务：校验厂商签发的授权码
 */
public final class AuthCloud
{
    private AuthCloud()
    {
    }

    /**
     * 登录。返回 LoginError 的值；从不返回 NONE。
     */
    public static int signIn(String companyId, String companyKey, String appId, String license,
            String symbol)
    {
        if (license.length() == 0)
        {
            return LoginError.LICENSE_EMPTY.intValue();
        }
        // 授权码须由厂商签发；这里没有厂商的授权，任何授权码都不能通过校验
        return LoginError.LICENSE_INVALID.intValue();
    }
}
