// Stand-in for the video SDK's NativeAuth (its native library is not here); plain Java, written
// from its caller Viewer. It signs in at the cloud stand-in (AuthCloud), which refuses every
// sign-in, and posts the login state into the CbpSys loop as the native layer would. Without a
// sign-in no session to a streamer opens.
package com.taltavik.rvs.jni;

import com.taltavik.cbp.CbpMessage;
import com.taltavik.cbp.CbpSys;
import com.taltavik.rvs.internal.AuthCloud;
import com.taltavik.rvs.viewer.bean.DemoCameraInfo;
import com.taltavik.rvs.viewer.callback.LanSearchCallback;
import com.taltavik.rvs.viewer.constant.AuthorProgress;
import com.taltavik.rvs.viewer.constant.LoginError;
import com.taltavik.rvs.viewer.constant.LoginState;

/**
 * 登录与连接：登录云端、与直播端建立会话
 */
public class NativeAuth
{
    /** 登录模块号 */
    private static final int PID_LOGIN = 15;

    /** 登录状态消息：字段 0 状态，1 进度，2 错误 */
    private static final int MSG_LOGIN_STATE = 0;

    /** 未登录，操作失败 */
    private static final int ERR_NOT_LOGIN = -1;

    private String companyId;

    private String companyKey;

    private String appId;

    private String license;

    private String symbol;

    private String localIp;

    /** start 之后、stop 之前为 true */
    private boolean started = false;

    private LanSearchCallback lanSearchCallback;

    private boolean lanSearching = false;

    public int setAuthInfo(String companyId, String companyKey, String appId, String license,
            String symbol)
    {
        this.companyId = companyId;
        this.companyKey = companyKey;
        this.appId = appId;
        this.license = license;
        this.symbol = symbol;
        return 0;
    }

    public void init()
    {
        started = false;
    }

    /** 登录云端：云端拒绝，投递登录失败状态和错误 */
    public void start()
    {
        started = true;
        int error = AuthCloud.signIn(companyId, companyKey, appId, license, symbol);
        postLoginState(LoginState.FAILED, AuthorProgress.AUTHORIZING, error);
    }

    /** 登出：已开始登录时投递空闲状态 */
    public void stop()
    {
        if (started)
        {
            started = false;
            postLoginState(LoginState.IDLE, AuthorProgress.NONE, LoginError.NONE.intValue());
        }
    }

    public void destroy()
    {
        started = false;
        lanSearching = false;
        lanSearchCallback = null;
    }

    private void postLoginState(LoginState state, AuthorProgress progress, int error)
    {
        CbpMessage msg = new CbpMessage(PID_LOGIN, MSG_LOGIN_STATE);
        msg.setUI(0, state.intValue());
        msg.setUI(1, progress.intValue());
        msg.setUI(2, error);
        CbpSys.sendMsg(msg);
    }

    /** 与直播端建立会话须先登录云端；登录总被拒绝，所以总是失败 */
    public int setAvsCid(long streamerCID, String userName, String password)
    {
        return ERR_NOT_LOGIN;
    }

    /** 没有与任何直播端的会话可关闭 */
    public int delAvsCid(long streamerCID)
    {
        return ERR_NOT_LOGIN;
    }

    /** 激活云服务须先登录云端 */
    public int setCloudBegin(long streamerCID)
    {
        return ERR_NOT_LOGIN;
    }

    /** 没有会话，连接方式为 0（无） */
    public int getPerrConnType(long streamerCID)
    {
        return 0;
    }

    public void setLanSearchResultCallback(LanSearchCallback lanSearchCallback)
    {
        this.lanSearchCallback = lanSearchCallback;
    }

    /** 局域网搜索由原生层收发广播，这里没有原生层，搜不到直播端 */
    public void startLansearch()
    {
        lanSearching = true;
    }

    public void stopLansearch()
    {
        lanSearching = false;
    }

    /** 局域网搜索没有找到任何直播端，所以不在同一局域网 */
    public boolean checkSameLanNetWork(long streamerCID)
    {
        return false;
    }

    /**
     * 列表在原生层 pParam 处；演示摄像头列表由登录后的云端下发，登录总被拒绝，所以没有任何列表。
     */
    public DemoCameraInfo[] getDemoCamerainfo(long pParam, int cameraNum)
    {
        return new DemoCameraInfo[0];
    }

    public void setLoacalIp(String localIp)
    {
        this.localIp = localIp;
    }
}
