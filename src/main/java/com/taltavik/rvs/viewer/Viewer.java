/*
 * Acts as the SDK's single entry point: a lazily created singleton that owns the native base, auth
 * and device-info wrappers plus the Command, Media and StreamerInfoMgr helpers. Its public calls
 * for login, streamer connection, LAN search and cloud activation delegate to those wrappers. The
 * expected order is init (native system start and network-change receiver), then setLoginInfo
 * (auth data, message loop, helper init and callback registration for modules 0, 15 and 32), then
 * login; destroy undoes these steps. Native events arrive through onRecvMsg, which routes by
 * source module to handlers that turn message fields into enum values and forward them to
 * whichever listeners the app has set. Connectivity changes push the current local IP to the
 * native auth layer.
 */
package com.taltavik.rvs.viewer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.taltavik.cbp.CbpMessage;
import com.taltavik.cbp.CbpSys;
import com.taltavik.cbp.CbpSysCb;
import com.taltavik.rvs.internal.AvsLog;
import com.taltavik.rvs.jni.NativeAuth;
import com.taltavik.rvs.jni.NativeBase;
import com.taltavik.rvs.jni.NativeDeviceInfo;
import com.taltavik.rvs.viewer.bean.DemoCameraInfo;
import com.taltavik.rvs.viewer.callback.CustomCommandListener;
import com.taltavik.rvs.viewer.callback.DemoCameraListCallback;
import com.taltavik.rvs.viewer.callback.LanSearchCallback;
import com.taltavik.rvs.viewer.callback.StreamerLocationListener;
import com.taltavik.rvs.viewer.callback.StreamerStateListener;
import com.taltavik.rvs.viewer.callback.ViewerCallback;
import com.taltavik.rvs.viewer.constant.AuthorProgress;
import com.taltavik.rvs.viewer.constant.LoginError;
import com.taltavik.rvs.viewer.constant.LoginState;
import com.taltavik.rvs.viewer.constant.RvsPerrConnType;
import com.taltavik.rvs.viewer.constant.RvsSessionState;
import com.taltavik.rvs.viewer.constant.StreamerConfigState;
import com.taltavik.rvs.viewer.constant.StreamerPresenceState;
import com.taltavik.rvs.viewer.util.AppUtil;
import com.taltavik.rvs.viewer.util.NetUtil;
import com.taltavik.rvs.viewer.util.SymbolPersistTool;

/**
 * RVS SDK 的入口，提供用于视频监控的方法。
 *
 */
public final class Viewer  implements CbpSysCb
{
    /**
     * 日志标记
     */
    private final static String TAG = "Viewer";

    /**
     * 单例的 Viewer 对象
     */
    private static Viewer instance = null;
    
    /**
     * 应用的Context
     */
    private Context appContext;
    
    /**
     * True while connectionChangeReceiver is registered with the application context; it keeps
     * init from registering twice and destroy from unregistering twice.
     */
    private boolean registRecerver;
    /**
     * 应用的版本名称
     */
    private String appVersion;  
    
    /**
     * Set by setLoginInfo when setAuthInfo returns 999; login then reports a failed login with
     * error 999 to the callback before it still starts native auth.
     */
    private boolean wrongPackage = false;
    
    /**
     * Lets the setup in setLoginInfo run once; destroy clears it so a later setLoginInfo can set
     * up again, while init never touches it.
     */
    private boolean isInit = false;
    
    /**
     * Viewer的回调事件
     */
    private ViewerCallback viewerCallback;

    /**
     * Receives config-state (message 3) and presence (message 4) events from module 15; while it
     * is null, config events are dropped.
     */
    private StreamerStateListener streamerStateListener;
    
    /**
     * Given the camera list decoded from message 2 of module 32; while it is null the native list
     * is not decoded at all.
     */
    private DemoCameraListCallback demoCameraListCallback;
    
    /**
     * Overwritten on each getStreamerLocation call, so only the most recent requester gets the
     * next location reply.
     */
    private StreamerLocationListener streamerLocationListener;
    
    /**
     * Installed on Command in the constructor and again by setLoginInfo, and removed in destroy(),
     * so internal command replies reach Viewer only while it is set up.
     */
    private CustomCommandListener internalCommandLister = new CustomCommandListener() {
        
        @Override
        public void onCustomCommandListener(long remoteCID, int cmdID, String cmd) {
            if(InternalCommand.STREAMER_LOCATION == cmdID){
                // Only the location reply is handled here; any other internal command id is ignored.
                // streamerLocationListener is set only by getStreamerLocation, so a reply arriving
                // before any such request would dereference null.
                InternalCommand.StreamerLocationCommand.StreamerLocation streamerLocation = InternalCommand.StreamerLocationCommand.Get.getLocation(cmd);
                streamerLocationListener.onGetStreamerLocation(streamerLocation.latitude, streamerLocation.longitude);
            }
        }
    };
    
    /**
     * Re-sends the local IP to the native layer whenever the connectivity broadcast fires;
     * registered in init and removed in destroy.
     */
    private BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            AvsLog.i(Viewer.class, "connectionChangeReceiver : onReceive()",
                    "network changed...");
            setLocalIp(context);
        }
    };

    /**
     * 内部私有 NativeBase 对象
     */
    private NativeBase nativeBase;

    /**
     * 内部私有 NativeAuth 对象
     */
    private NativeAuth nativeAuth;
    
    /**
     * 内部私有 nativeDeviceInfo 
     */
    private NativeDeviceInfo nativeDevice;

    private Command command;

    private Media media;

    private StreamerInfoMgr streamerInfoMgr;
    /**
     * 私有构造方法
     */
    private Viewer()
    {
        nativeBase = new NativeBase();
        nativeAuth = new NativeAuth();
        nativeDevice = NativeDeviceInfo.getInstance();
        command = new Command();
        media = new Media();
        streamerInfoMgr = new StreamerInfoMgr();
        // Hooks internal command replies up from construction on; destroy clears the listener and
        // setLoginInfo installs it again.
        command.setInternalCommandListener(internalCommandLister);
    }
    
    /**
     * 初始化 Viewer 对象，创建一个单例对象。
     * 
     * @return 如果单例对象没有被创建过，则创建一个新的单例对象并返回，否则返回已经获得的单例对象。
     */
    public static Viewer getViewer()
    {
        // Built on the first call; every later call returns the same object, including after
        // destroy, which tears down native state but leaves the singleton in place.
        if (instance == null)
        {
            instance = new Viewer();
        }
        return instance;
    }
    
    public Command getCommand()
    {
        return command;
    }

    public Media getMedia()
    {
        return media;
    }
    
    public StreamerInfoMgr getStreamerInfoMgr()
    {
        return streamerInfoMgr;
    }

    /**
     * 初始化 SDK，该方法用于指定一些 SDK 的执行路径，以及初始化底层操作库。参数 appVersion 为 SDK 使用者自定义的版本号。
     * 
     * @param context
     *            应用的 Context
     * @param appVersion
     *            应用的版本号
     * @param dataPath1
     *            配置文件路径。应用需要一个能读写文件的目录，用于存放需要持久化的文件。
     * @param dataPath2
     *            缓存路径。SDK 会把临时目录放在这个目录下。
     * @return 初始化成功为 true，否则为 false
     */
    public boolean init(Context context, String appVersion, String dataPath1, String dataPath2)
    {
        boolean result = false;
        this.appContext = context;
        this.appVersion = appVersion;
        // SymbolPersistTool has to be initialised here because setLoginInfo reads the stored
        // symbol and login message 2 saves a new one.
        SymbolPersistTool.init(context);

        /** 初始化 rvs 服务 */
        int initRet = nativeBase.sysInit(context, dataPath1, dataPath2);

        // A nonzero sysInit result returns false and skips receiver registration, so no
        // network-change updates happen until an init succeeds.
        if (initRet != 0)
        {
            result = false;
        }
        else
        {
            if(!registRecerver)
            {
                // The receiver is registered on the application context, so it stays tied to the
                // app rather than to whatever context was passed in.
                appContext.getApplicationContext().registerReceiver(connectionChangeReceiver, new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION));
                registRecerver = true;
            }
            result = true;
            AvsLog.i(Viewer.class, "init()", "sdk init success");
        }

        return result;
    }
    
    /**
     * 销毁该 SDK
     */
    public void destroy()
    {
        // An unregister failure is logged and swallowed so the rest of the teardown still runs.
        if (registRecerver)
        {
            try
            {
                appContext.getApplicationContext().unregisterReceiver(connectionChangeReceiver);
            }
            catch (Exception exception)
            {
                AvsLog.e(Viewer.class, "destroy()", "unregisterReceiver fail");
            }
            registRecerver = false;
        }

        // Teardown mirrors setLoginInfo in reverse: listener and helpers first, then the callbacks
        // for modules 0, 15 and 32, then the message loop, and the native system last.
        command.setInternalCommandListener(null);
        command.destroy();
        media.destroy();
        nativeAuth.destroy();

        CbpSys.unregisterCallBack(0, this);
        CbpSys.unregisterCallBack(15, this);
        CbpSys.unregisterCallBack(32, this);
        CbpSys.destroyMsgLoop();
        nativeBase.sysDestroy();
        isInit = false;
    }

    /** 登录接口 
     * @param companyid: 厂商标识.为商用用户分配的唯一标识,参考demo文档附录中的文档
     * @param comapnykey:唯一标识.在每个程序中都要保持一致,参考demo文档附录中的文档
     * @param appid:应用标识.提供给不同的应用使用的标识,来区分开不同的应用来源
     * @param license: 授权码
    */
    public void setLoginInfo(String companyid,long comapnykey,String appid,String license){
        // Only the first call after construction or destroy has any effect; later calls, even with
        // different credentials, are ignored.
        if(!isInit){
            // The symbol persisted from an earlier login (message 2 of module 15) is sent back to
            // the native auth layer.
            String pucSymbol = SymbolPersistTool.getAvsSymbol();
            
            // Null strings become empty so the native call always receives non-null arguments.
            if(null == companyid)
            {
                companyid = "";
            }
            
            if(null == appid)
            {
                appid = "";
            }
            
            if(null == license)
            {
                license = "";
            }
            
            // The company key is passed as its decimal string, e.g. 1234 becomes "1234".
            int retVal = nativeAuth.setAuthInfo(companyid, String.valueOf(comapnykey), appid, license, pucSymbol);
            if(999 == retVal){
                wrongPackage = true;
            }  
            
            // The message loop is created before the helpers start and before the module callbacks
            // are registered; destroy removes the callbacks before destroying the loop.
            CbpSys.initMsgLoop();
            nativeAuth.init();
            command.init();
            command.setInternalCommandListener(internalCommandLister);
            media.init();
            streamerInfoMgr.init();
            CbpSys.registerCallBack(0, this);
            CbpSys.registerCallBack(15, this);
            CbpSys.registerCallBack(32, this);
            // Uses the context stored by init, so init must have run before this method.
            setLocalIp(appContext);

            nativeDevice.setLanguage(AppUtil.getDefaultRvsLanguage());
            // Produces strings such as "Android-13" from the platform release name.
            nativeDevice.setOsVersion("Android-"+Build.VERSION.RELEASE);
            
            isInit = true;
        }
    }

    /** 获取SDK版本号*/
    public String getRvsVersion(){
       return nativeBase.getSDKVersion();
    }

    /** 获取自身的CID*/
    public long getCID(){
        // Returns 0 when the native CID is null, empty or not all digits.
        return !TextUtils.isEmpty(nativeDevice.getCid()) && TextUtils.isDigitsOnly(nativeDevice.getCid()) ? Long.valueOf(nativeDevice.getCid()):0;
    }
    
    /**
     * 添加Viewer的回调事件
     * 
     * @param viewerCallback
     *            Viewer的回调事件
     */
    public void setCallBack(ViewerCallback viewerCallback)
    {
        this.viewerCallback = viewerCallback;
    }
    
    /**
     * 设置监控客户端推送令牌。
     * 
     * @param pushToken
     *            推送令牌
     */
    public void setPushToken(String pushToken)
    {
        nativeDevice.setPushToken(pushToken);
    }
    
    /**
     * 设置直播端状态监听器。
     * 
     * @param streamerStateListener
     *            直播端状态监听器
     */
    public void setStreamerStateListener(StreamerStateListener streamerStateListener)
    {
        this.streamerStateListener = streamerStateListener;
    }
    
    /**
     * 登录云端服务器。
     */
    public void login()
    {
        // A package flagged by setLoginInfo yields login state 3, progress 0 and error 999 on the
        // callback, yet nativeAuth.start still runs afterwards.
        if (wrongPackage&&viewerCallback!=null)
        {
             viewerCallback.onLoginResult(LoginState.valueOfInt(3), 0, LoginError
                     .valueOfInt(999));
        }
        nativeAuth.start();
    }
    
    /**
     * 登出云端服务器。
     */
    public void logout()
    {
        nativeAuth.stop();
    }

    /**
     * 通过直播端CID与直播端建立P2P连接。该方法需要指定直播端 CID。
     * 
     * @param streamerCID
     *            直播端 CID
     * @param userName
     *            用户名
     * @param password
     *            直播端设置的本地密码
     * @return 如果 P2P 连接建立成功，则返回 true，否则返回 false。
     * 
     */
    public boolean connectStreamer(long streamerCID, String userName,
            String password)
    {
        // A native return of 0 means success; any other code becomes false and its value is
        // discarded.
        int ret = nativeAuth.setAvsCid(streamerCID, userName, password);
        return ret == 0;
    }
    
    /**
     * 关闭与直播端的 P2P 连接。该方法需要指定直播端 CID。
     * 
     * @param streamerCID
     *            直播端 CID
     * @return 如果 P2P 连接成功关闭，则返回 true，否则返回 false。
     * 
     */
    public boolean disconnectStreamer(long streamerCID)
    {
        return nativeAuth.delAvsCid(streamerCID) == 0;
    }

    /**
     * The callback is handed to the native auth layer before the search starts;
     * stopLanSearchStreamer ends the search.
     */
    public void lanSearchStreamer(LanSearchCallback regCallback)
    {
        nativeAuth.setLanSearchResultCallback(regCallback);
        nativeAuth.startLansearch();
    }

    public void stopLanSearchStreamer()
    {
        nativeAuth.stopLansearch();
    }
    
    /**
     * 通过直播端CID判断是否可以建立直连。该方法需要指定直播端 CID。
     * 
     * @param streamerCID
     *            直播端 CID
     * @return 如果可以建立直连，则返回 true，否则返回 false。
     * 
     */
    public boolean checkSameLanNetwork(long streamerCID)
    {
        return nativeAuth.checkSameLanNetWork(streamerCID);
    }

    /**
     * The boolean only reports whether the request was sent; the location arrives later through
     * internalCommandLister, which decodes the reply and calls the listener stored here.
     */
    public boolean getStreamerLocation(long streamerCid,StreamerLocationListener streamerLocationListener)
    {
        this.streamerLocationListener = streamerLocationListener;
        return command.sendInternalCommand(streamerCid, InternalCommand.GET_STREAMER_LOCATION, 0,"GET_STREAMER_LOCATION".getBytes(),null);
    }

    /**
     * 给直播端的服务器激活云端服务。
     * 
     * @param streamerCID
     *            直播端 CID
     * @return 如果成功发送激活命令到服务器，则返回 true，否则返回 false。
     * 
     */
    public boolean activateCloudService(long streamerCID)
    {
        int ret = nativeAuth.setCloudBegin(streamerCID);
        return ret == 0;
    }
    
    /**
     * 选择该直播端DemoCamera列表提供者信息监听器。
     * 
     * @param demoCameraListCallback
     */
    public void setDemoCameraListListener(DemoCameraListCallback demoCameraListCallback) {
        this.demoCameraListCallback = demoCameraListCallback;
    }

    /**
     * 获取P2P连接方式
     * @param streamerCID
     * @return
     */
    public RvsPerrConnType getRvsPerrConnType(long streamerCID) {
        // The raw native connection type is mapped to the enum by RvsPerrConnType.valueOfInt.
        int result = nativeAuth.getPerrConnType(streamerCID);
        return RvsPerrConnType.valueOfInt(result);
    }
    
    /**
     * 设置是否可以打开Log
     * @param debugEnable
     * 
     */
    public void setDebugEnable(boolean debugEnable)
    {
        // Switches native logging and the Java AvsLog output together.
        nativeBase.enableDebug(debugEnable);
        AvsLog.enableLog(debugEnable);
    }
    
    /**
     * 关闭Log
     * 
     */
    public void closeLog()
    {
        nativeBase.closeLog();
    }

    /**
     * CbpSys calls this for the modules registered in setLoginInfo; unknown modules and message
     * ids fall through, and the result is 0 in every case.
     */
    @Override
    public int onRecvMsg(CbpMessage uspMsg)
    {
        // dispatch by source module id
        switch (uspMsg.getSrcPid())
        {
            case 0:
                handleBaseMsg(uspMsg);
                break;
            case 15:
                handleLoginMsg(uspMsg);
                break;
            case 32:
                handleCbrrMsg(uspMsg);
                break;
            default:
                break;
        }
        return 0;
    }
    /**
     * Message 6 of module 0 carries the new CID as a decimal string in field 6, converted with
     * Long.valueOf before reaching onUpdateCID.
     */
    private void handleBaseMsg(CbpMessage uspMsg){
        switch (uspMsg.getMsgID())
        {
            case 6:
                if(viewerCallback != null){
                    viewerCallback.onUpdateCID(Long.valueOf(uspMsg.getStr(6)));
                }
                break;
            default:
                break;
        }
    }
    private void handleLoginMsg(CbpMessage uspMsg)
    {
        switch (uspMsg.getMsgID())
        {
            // Fields 0, 1 and 2 hold the login state, progress and error code; without a callback
            // the whole message is dropped, including the app-version update on CONNECTED.
            case 0:
                if (viewerCallback != null)
                {
                    LoginState loginState =  LoginState.valueOfInt(uspMsg.getUI(0, 0));
                    if(loginState == LoginState.CONNECTED && null != appVersion)
                    {
                        nativeDevice.setVersion(appVersion);
                    }
                    
                    int progressVal = uspMsg.getUI(1, 0);
                    int errorCode = uspMsg.getUI(2, 0);
                    viewerCallback.onLoginResult(loginState, progressVal, LoginError
                            .valueOfInt(errorCode));
                    
                    AvsLog.i(Viewer.class, "handleLoginMsg()", "LoginState = "
                            + loginState.toString() + "AuthorProgress = "
                            + AuthorProgress.valueOfInt(progressVal).toString()
                            + "LoginError = "
                            + LoginError.valueOfInt(errorCode));
                }
                break;
            // Message 2 carries a symbol string that is persisted so the next setLoginInfo can
            // pass it to setAuthInfo.
            case 2:
                
                SymbolPersistTool.saveAvsSymbol(uspMsg.getStr(0));
                break;
            // Field 0 holds the streamer CID and field 1 its config state.
            case 3:
                if(null != streamerStateListener)
                {
                    long streamerCid = uspMsg.getXXLSIZE(0, 0);
                    int configState = uspMsg.getUI(1, 0);
                    streamerStateListener.onStreamerConfigState(streamerCid, StreamerConfigState.valueOfInt(configState));
                }
                break;
            case 4:
                // A CANUSE presence is always reported to listeners as ONLINE and as session
                // CONNECTED; any other presence is passed through unchanged and mapped to session
                // DISCONNECTED.
                if(null != streamerStateListener || viewerCallback != null)
                {
                    long streamerCid = uspMsg.getXXLSIZE(0, 0);
                    int presenceState = uspMsg.getUI(1, 0);
                    if(presenceState == StreamerPresenceState.CANUSE.intValue()){
                        if(null != streamerStateListener)
                            streamerStateListener.onStreamerPresenceState(streamerCid, StreamerPresenceState.ONLINE);
                        if(viewerCallback != null)
                            viewerCallback.onSessionStateChange(streamerCid, RvsSessionState.CONNECTED);
                    }else{
                        if(null != streamerStateListener)
                            streamerStateListener.onStreamerPresenceState(streamerCid, StreamerPresenceState.valueOfInt(presenceState));
                        if(viewerCallback != null)
                            viewerCallback.onSessionStateChange(streamerCid, RvsSessionState.DISCONNECTED);
                    }
                }
                break;
            default:
                break;
        }
    }
    
    private void handleCbrrMsg(CbpMessage uspMsg)
    {
        
        switch (uspMsg.getMsgID())
        {
            case 2:
                if(null != demoCameraListCallback)
                {
                    // Field 10 gives the camera count and field 8 a native handle; nativeAuth
                    // reads that many entries from the handle into DemoCameraInfo objects.
                    int cameraNum = uspMsg.getUI(10, 0);
                    long pParam = uspMsg.getHandle(8);
                    DemoCameraInfo [] cameraInfos = nativeAuth.getDemoCamerainfo(pParam, cameraNum);
                    demoCameraListCallback.cameraList(cameraInfos);
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Fetches the device's current local IP from NetUtil and hands it to the native auth layer;
     * called from setLoginInfo and on each connectivity broadcast.
     */
    public void setLocalIp(Context context){
        String localIp = NetUtil.getLocalIp();
        nativeAuth.setLoacalIp(localIp);
    }
}
