/*
 * Runs an in-app update of the installed package. It asks the server for upgrade info over the
 * shared TCP client and decides whether a newer version exists. It then shows a prompt dialog and
 * downloads the package over HTTP on a worker thread while a progress dialog is shown. It checks
 * the download's signature against the installed app before passing the file to the listener or
 * the system installer. Worker threads never touch views; they post integer message codes to
 * mHandler, which makes every dialog and listener call. Fields such as mAppinfo, savePath,
 * saveFileName, progress, max and interceptFlag are shared between mHandler and those threads.
 */
package com.cynonex.mobileclient.activity.setting.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cynonex.mobile.libcommon.utils.CheckNetworkUtil;
import com.cynonex.mobile.libcommon.utils.ToastUtils;
import com.cynonex.mobile.libp2sp.core.exception.NotConnectedException;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobile.libp2sp.netty.NettyClientManager;
import com.cynonex.mobileclient.R;
import com.cynonex.mobileclient.callback.OnUpdateDoneListener;
import com.cynonex.mobileclient.manager.CynonexTCPManager;
import com.cynonex.mobileclient.misc.CynonexResponseCode;
import com.cynonex.mobileclient.protocol.PhoneUpgradeInfoPro;
import com.cynonex.mobileclient.widget.NumberProgressBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateManager {
    /* 下载中 */
    private static final int DOWN_UPDATE = 1;
    /* 下载结束 */
    private static final int DOWN_OVER = 2;
    /**
     * Posted by the download thread once the content length is known, so the handler can set the
     * progress bar maximum.
     */
    private static final int UPDATE_MAX = 7;
    /* 通讯错误 */
    private static final int DOWN_FAIL = 4;
    /* 不需要更新 */
    private static final int NOTNEEDUP = 5;
    /* 需要更新 */
    private static final int NEEDUP = 3;
    /**
     * Carries the server's upgrade reply in msg.obj, moving it off the network callback thread.
     */
    private static final int MESSAGE_CHECK_VERSION = 8;
    /**
     * Sent both when there is no network and from checkUpdate whenever mAppinfo is set, so the
     * listener's checkDone may run before the update decision is made.
     */
    private static final int CHECK_DONE = 6;

    /**
     * Static, so shared by every instance; compareVersion fills both before posting NEEDUP, and
     * the prompt's existing-file check and the download depend on that.
     */
    private static String savePath = "";
    private static String saveFileName = "";

    /**
     * Bytes read so far, written by the download thread and read by the handler on DOWN_UPDATE.
     */
    private int progress;

    private AlertDialog noticeDialog;
    private AlertDialog downloadDialog = null;

    /**
     * Content length in bytes from the download response; HttpURLConnection reports -1 when it is
     * unknown, which convertByteToKb turns into 0.
     */
    private int max;

    /**
     * Stays null until a non-null reply arrives in MESSAGE_CHECK_VERSION; the dialogs and the
     * download thread dereference it.
     */
    private VersionInfo mAppinfo = null;
    public boolean isForceUpdate;
    public OnUpdateDoneListener mUpdateListener;

    /**
     * update original progress dialog of full update
     */
    private NumberProgressBar mCynonexNumberProgressBar = null;
    private TextView mCynonexCurProgress = null;
    private TextView mCynonexMax = null;
    private Button mCynonexUpdateInBackgroundBtn = null;
    private Button mCynonexUpdateCancelBtn = null;

    /**
     * update dialog asking the user to update their client
     */
    private Button mCynonexUpdateRequireCancelBtn = null;
    private Button mCynonexUpdateRequireDownloadBtn = null;
    private TextView mCynonexRequireTitleTv = null;
    private TextView mCynonexRequireContentTv = null;

    private Context mContext;
    /**
     * Value of the reply's constraintUp that marks an update the user may not skip.
     */
    public final int ENFORCE = 1;

    private PhoneUpgradeInfoResultListener mPhoneUpgradeInfoListener = new PhoneUpgradeInfoResultListener();

    /**
     * Registers for upgrade replies; onPause removes the registration, so a reply arriving between
     * onPause and onResume does not reach this object.
     */
    public void onResume() {
        NettyClientManager.getInstance().addHandlerListener(CynonexResponseCode.PHONE_UPGRADEINFO_RESULT, mPhoneUpgradeInfoListener);
    }

    public void onPause() {
        NettyClientManager.getInstance().removeHandlerListener(CynonexResponseCode.PHONE_UPGRADEINFO_RESULT, mPhoneUpgradeInfoListener);
    }

    /**
     * Only forwards the reply to mHandler, so parsing and dialog work run on the handler's thread
     * rather than the network callback thread.
     */
    private class PhoneUpgradeInfoResultListener implements IDataListener<PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg> {
        @Override
        public void onReceiveData(PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg data) {
            Message msg = mHandler.obtainMessage();
            msg.what = MESSAGE_CHECK_VERSION;
            msg.obj = data;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onActiveChanged(boolean isActive) {

        }
    }

    /**
     * Set to true by NOTNEEDUP, which stops a running download after its current chunk and
     * suppresses the failure toast. Cleared by NEEDUP and by the background button, so a download
     * started afterwards is not halted at once.
     */
    private boolean interceptFlag = false;
    private Thread downLoadThread;

    private final String ClientURL = "http://update.example:1234/manage/getUpgradeInfo";
    private final String apkName = "com.cynonex.mobileclient";
    /**
     * A reply type of 0 means the server treats the installed version as current; no version
     * comparison is done in that case.
     */
    private final int PHONE_VERSION_IS_NEW = 0;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shown in KB. For example, a progress of 5242880 bytes displays 5120.
                case DOWN_UPDATE:
                    mCynonexCurProgress.setText(String.valueOf(convertByteToKb(progress)));
                    mCynonexNumberProgressBar.setProgress(convertByteToKb(progress));
                    break;
                // Reached only after the download finished and its signature matched. The
                // listener's install receives saveFileName; installApk is not used on this path.
                case DOWN_OVER:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    if (mUpdateListener != null) {
                        mUpdateListener.downDone();
                    }
                    if (mUpdateListener != null) {
                        mUpdateListener.install(saveFileName);
                    }
                    break;
                case NEEDUP:
                    interceptFlag = false;
                    showNoticeDialog();
                    break;
                case NOTNEEDUP:
                    interceptFlag = true;
                    if (mUpdateListener != null) {
                        mUpdateListener.isNewVersion();
                    }
                    break;
                // Shows the toast only if the user did not cancel, then routes through NOTNEEDUP
                // so the flag is set and the listener gets isNewVersion.
                case DOWN_FAIL:
                    if (!interceptFlag) {
                        Toast.makeText(mContext, "下载失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                    mHandler.sendEmptyMessage(NOTNEEDUP);
                    break;
                case CHECK_DONE:
                    if (mUpdateListener != null) {
                        mUpdateListener.checkDone();
                    }
                    break;
                case UPDATE_MAX:
                    mCynonexNumberProgressBar.setMax(convertByteToKb(max));
                    mCynonexMax.setText(String.valueOf(convertByteToKb(max)));
                    break;
                // Unregisters first so that a later reply does not start a second check. A null
                // payload ends here with no callback.
                case MESSAGE_CHECK_VERSION:
                    NettyClientManager.getInstance().removeHandlerListener(CynonexResponseCode.PHONE_UPGRADEINFO_RESULT, mPhoneUpgradeInfoListener);
                    PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg data = (PhoneUpgradeInfoPro.PhoneUpgradeInfoMsg) msg.obj;
                    if (null != data) {
                        mAppinfo = new VersionInfo();
                        if (PHONE_VERSION_IS_NEW == data.getType()) {
                            mHandler.sendEmptyMessage(NOTNEEDUP);
                        } else {
                            mAppinfo.setType(data.getType());
                            mAppinfo.setEnforce(ENFORCE == data.getConstraintUp());
                            isForceUpdate = ENFORCE == data.getConstraintUp();
                            mAppinfo.setSize(data.getSize());
                            mAppinfo.setVersion(data.getVersion());
                            mAppinfo.setDownloadURL(data.getDownloadUrl());
                            mAppinfo.setDisplayMessage(data.getDisplayMessage());
                            // The version string must be an integer, because it becomes the
                            // version code that checkUpdate compares.
                            mAppinfo.setVersionCode(Integer.parseInt(data.getVersion()));
                            compareVersion();
                        }
                    }
                    break;
            }
        }
    };

    public UpdateManager(Context context) {
        mContext = context;
    }

    /**
     * Runs checkUpdate off the handler thread. When a newer version exists, the save location is
     * chosen before NEEDUP is posted: a fixed secondary card path if external storage is not
     * mounted, otherwise an updateApkFile folder under external storage. When no newer version
     * exists, NOTNEEDUP is posted. Exceptions are only printed, so no message follows them.
     */
    private void compareVersion() {
        Thread checkUpdateThread = new Thread() {
            public void run() {
                try {
                    if (checkUpdate()) {
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            savePath = "/storage/sdcard1/";
                            saveFileName = "/storage/sdcard1/" + mAppinfo.getApkName();
                        } else {
                            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/";
                            saveFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/" + mAppinfo.getApkName();
                        }
                        mHandler.sendEmptyMessage(NEEDUP);
                    } else {
                        mHandler.sendEmptyMessage(NOTNEEDUP);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        checkUpdateThread.start();
    }

    /**
     * Entry point of a check. Without a network it shows a toast and posts CHECK_DONE without
     * sending anything. Otherwise it registers the listener before sending the installed
     * versionCode as a string, so the reply cannot arrive unobserved. If reading the package info
     * or sending fails, it unregisters and posts CHECK_DONE.
     */
    public void checkUpdateInfo() {

        if (!CheckNetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtils.showCustom(mContext, R.string.cynonex_net_error, false);
            mHandler.sendEmptyMessage(CHECK_DONE);
        } else {
            NettyClientManager.getInstance().addHandlerListener(CynonexResponseCode.PHONE_UPGRADEINFO_RESULT, mPhoneUpgradeInfoListener);
            try {
                PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                        PackageManager.GET_CONFIGURATIONS);
                int versionCode = pi.versionCode;
                CynonexTCPManager.requestPhoneVersion(String.valueOf(versionCode));
            } catch (Exception e) {
                e.printStackTrace();
                NettyClientManager.getInstance().removeHandlerListener(CynonexResponseCode.PHONE_UPGRADEINFO_RESULT, mPhoneUpgradeInfoListener);
                mHandler.sendEmptyMessage(CHECK_DONE);
            }
        }
    }

    /**
     * Returns true only when the installed versionCode is lower than the server's. For example,
     * installed 12 and server 13 gives true, while 13 and 13 gives false. CHECK_DONE is posted
     * before the comparison whenever mAppinfo is set.
     */
    private boolean checkUpdate() {
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            int versionCode = pi.versionCode;
            if (mAppinfo != null) {
                mHandler.sendEmptyMessage(CHECK_DONE);
                if (versionCode < mAppinfo.getVersionCode()) {
                    return true;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads only the first line of the HTTP response and accepts it only if it mentions errCode
     * and errCode equals 100. It returns the first entry of datas whose apkName equals this
     * package, and null in every other case. It then sends the TCP version request whatever the
     * HTTP outcome was.
     */
    private VersionInfo getVersionInfoFromServer(String versionCode) {
        VersionInfo info = null;
        try {
            URL url = new URL(ClientURL);
            if (null != url) {
                final HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();

                // Limits only the connect phase to 4000 ms.
                urlConn.setConnectTimeout(4000);
                urlConn.connect();
                if (HttpURLConnection.HTTP_OK == urlConn.getResponseCode()) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConn
                            .getInputStream(), "utf-8"));
                    String result = reader.readLine();
                    if (null != result && result.contains("errCode")) {
                        JSONObject object = new JSONObject(result);
                        if (100 == object.getInt("errCode")) {
                            JSONArray jsonarr = object.getJSONArray("datas");
                            for (int i = 0; i < jsonarr.length(); i++) {
                                if (jsonarr.getJSONObject(i).getString("apkName").equals(apkName)) {
                                    info = new VersionInfo(jsonarr.getJSONObject(i));
                                    break;
                                }
                            }
                        }
                    }
                }
                if (null != urlConn) {
                    urlConn.disconnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            CynonexTCPManager.requestPhoneVersion(versionCode);
        } catch (NotConnectedException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * The title adds a warning when not on Wi-Fi. For a forced update the cancel button reads as
     * exit and calls exitApplication; otherwise it calls cancel. The download button installs an
     * already saved file only if its size matches and it is signed like this app, and downloads
     * otherwise.
     */
    private void showNoticeDialog() {
        StringBuffer title = new StringBuffer("版本更新");
        if (!CheckNetworkUtil.isWifiConnected(mContext)) {
            title.append(" 当前非WIFI网络，请注意！");
        }
        View proView = View.inflate(mContext, R.layout.cynonex_update_require, null);
        mCynonexRequireTitleTv = (TextView) proView.findViewById(R.id.tv_update_require_title);
        mCynonexRequireContentTv = (TextView) proView.findViewById(R.id.tv_update_require_content);
        mCynonexUpdateRequireCancelBtn = (Button) proView.findViewById(R.id.btn_update_require_cancel);
        mCynonexUpdateRequireDownloadBtn = (Button) proView.findViewById(R.id.btn_update_require_download);

        mCynonexRequireTitleTv.setText(title);
        mCynonexRequireContentTv.setText(mAppinfo.getDisplayMessage());
        noticeDialog = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.Translucent_NoTitle)).create();
        final boolean enForce = mAppinfo.getEnforce();
        if (enForce) {
            mCynonexUpdateRequireCancelBtn.setText(mContext.getResources().getString(R.string.update_require_exit));
        } else {
            mCynonexUpdateRequireCancelBtn.setText(mContext.getResources().getString(R.string.update_require_cancel));
        }
        mCynonexUpdateRequireCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enForce) {
                    if (mUpdateListener != null) {
                        mUpdateListener.exitApplication();
                    }
                    noticeDialog.dismiss();
                } else {
                    if (mUpdateListener != null) {
                        mUpdateListener.cancel();
                    }
                    noticeDialog.dismiss();
                }
            }
        });
        mCynonexUpdateRequireDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                if (apkExit() && isSignedLikeThisApp(saveFileName)) {
                    installApk();
                } else {
                    showDownloadDialog();
                }
            }
        });
        // Android requires window features to be requested before the dialog's content is set up,
        // so this precedes setView and show.
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noticeDialog.setView(proView, 0, 0, 0, 0);
        noticeDialog.show();
        noticeDialog.setCanceledOnTouchOutside(false);
        // With cancelling disabled, the dialog closes only through one of its two buttons.
        noticeDialog.setCancelable(false);
        noticeDialog.show();

    }

    /**
     * Assigns the progress views before downloadApk starts the thread, so the first DOWN_UPDATE or
     * UPDATE_MAX never finds them null. A forced update hides the cancel button and the progress
     * bar.
     */
    private void showDownloadDialog() {
        View proView = View.inflate(mContext, R.layout.cynonex_update_progess, null);
        mCynonexNumberProgressBar = (NumberProgressBar) proView.findViewById(R.id.numberbar1);
        mCynonexCurProgress = (TextView) proView.findViewById(R.id.cur_progress);
        mCynonexMax = (TextView) proView.findViewById(R.id.update_total);
        mCynonexUpdateInBackgroundBtn = (Button) proView.findViewById(R.id.btn_update_background);
        mCynonexUpdateCancelBtn = (Button) proView.findViewById(R.id.btn_update_cancel);
        mCynonexNumberProgressBar.setProgress(0);
        if (mAppinfo.getEnforce()) {
            mCynonexUpdateCancelBtn.setVisibility(View.GONE);
            mCynonexNumberProgressBar.setVisibility(View.GONE);
        } else {
            mCynonexUpdateCancelBtn.setVisibility(View.VISIBLE);
            mCynonexNumberProgressBar.setVisibility(View.VISIBLE);
        }
        downloadDialog = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.Translucent_NoTitle)).create();
        // Clears interceptFlag so the download keeps running after the dialog is dismissed.
        mCynonexUpdateInBackgroundBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                interceptFlag = false;
                ToastUtils.showCustom(mContext, "已经切换至后台", false);
                if (mUpdateListener != null) {
                    mUpdateListener.cancel();
                }
            }
        });
        // NOTNEEDUP sets interceptFlag, which makes the download loop stop after its current
        // chunk.
        mCynonexUpdateCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                mHandler.sendEmptyMessage(NOTNEEDUP);
            }
        });
        downloadDialog.setView(proView, 0, 0, 0, 0);
        downloadDialog.show();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        downloadApk();
    }

    /**
     * True only if the saved file's length equals the size the server reported. For example, a
     * partial 3 MB file against an 8 MB size gives false, which leads to a fresh download.
     */
    private boolean apkExit() {
        File file = new File(saveFileName);
        return file.exists() && (mAppinfo.getSize() == file.length());
    }

    /**
     * Returns false when the archive cannot be parsed or carries no signatures. Otherwise the
     * installed and archive signature arrays must match element by element in the same order.
     */
    private boolean isSignedLikeThisApp(String archivePath) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Streams the package to saveFileName in 10 KB chunks and posts exactly one final code:
     * DOWN_OVER, NOTNEEDUP or DOWN_FAIL.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            // reported once the download ends; stays DOWN_FAIL if an exception is thrown
            int msg = DOWN_FAIL;
            try {
                URL url = new URL(mAppinfo.getDownloadURL());

                HttpURLConnection conn = (HttpURLConnection) url
                        .openConnection();
                conn.connect();

                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();

                File file = new File(savePath);
                // mkdir creates only the last folder of savePath, not missing parents.
                if (!file.exists()) {
                    file.mkdir();
                }

                String apkFile = saveFileName;
                File apk = new File(apkFile);
                FileOutputStream fos = new FileOutputStream(apk);
                int count = 0;
                byte[] buf = new byte[1024 * 10];
                max = length;
                mHandler.sendEmptyMessage(UPDATE_MAX);

                // Progress is posted before the end-of-stream check. read returns -1 only at the
                // end of the stream, which is the only way the loop ends as a success.
                while (true) {
                    int numread = is.read(buf);
                    count += numread;
                    progress = count;

                    mHandler.sendEmptyMessage(DOWN_UPDATE);
                    if (numread <= 0) {
                        msg = DOWN_OVER;
                        break;
                    }
                    fos.write(buf, 0, numread);
                    // Checked after each write, so a cancel takes effect within one chunk of data.
                    if (interceptFlag) {
                        break;
                    }
                }

                // A cancel reports NOTNEEDUP instead of DOWN_OVER; the partly written file is left
                // in place, and apkExit's size check rejects it later.
                if (interceptFlag) {
                    msg = NOTNEEDUP;
                }

                fos.close();
                is.close();

                // A complete file whose signature differs from the installed app is deleted and
                // reported as DOWN_FAIL.
                if (msg == DOWN_OVER && !isSignedLikeThisApp(apkFile)) {
                    apk.delete();
                    msg = DOWN_FAIL;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mHandler.sendEmptyMessage(msg);
        }
    };

    /**
     * Starts a new thread on each call; downLoadThread keeps only the latest one.
     */
    private void downloadApk() {
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * Returns silently if the file is missing. Posts "finish" on the default EventBus, then opens
     * the system package installer on a file URI. NEW_TASK is needed because the activity is
     * started from the application context.
     */
    private void installApk() {
        File apkfile = new File(saveFileName);
        if (!apkfile.exists()) {
            return;
        }
        EventBus.getDefault().post("finish");
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.getApplicationContext().startActivity(i);
    }

    /**
     * Integer division truncates toward zero. For example, 1536 bytes gives 1, and -1 gives 0.
     */
    public int convertByteToKb(int bytes) {
        return bytes / 1024;
    }

    /**
     * setOnUpdateDoneListener
     *
     * @param doneListener OnUpdateDoneListener
     */
    public void setOnUpdateDoneListener(OnUpdateDoneListener doneListener) {
        // May be null; every call on the listener in this class is null-checked.
        mUpdateListener = doneListener;
    }
}
