/*
 * Connects a native custom-data channel to Java listeners and declares native commands that
 * address remote peers by cid. Each buffer that native code hands to onRecvCustomData carries a
 * JSON header at its front and a payload from byte 512 onward. The header's command id and type
 * route the payload either to one of two internal listeners, or, for user commands, to the general
 * callback, the per-id listener stored by sendCustomData and the user listener, in that order. All
 * listeners live on a single lazily created instance.
 */
package com.taltavik.rvs.jni;

import com.taltavik.rvs.internal.AvsLog;
import com.taltavik.rvs.viewer.InternalCommand;
import com.taltavik.rvs.viewer.bean.RecordFileInfo;
import com.taltavik.rvs.viewer.callback.CustomCommandListener;
import com.taltavik.rvs.viewer.callback.CustomDataRecvCallback;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeCommand {
	private static final String TAG = NativeCommand.class.getSimpleName();
	/**
	 * Command id passed to customDataRcvCallback when the header cannot be parsed as JSON or lacks
	 * its keys.
	 */
	private static final int NO_COMMAND_ID = -1;
	private static NativeCommand instance = null;
	private CustomDataRecvCallback customDataRcvCallback;
	private CustomCommandListener internalCommandListener;
	
	private CustomCommandListener onUserCustomCommandListener;

	/**
	 * Listeners keyed by command id and filled by sendCustomData. An entry is not removed when its
	 * response arrives; only a later send with the same id replaces it, or clears it when that
	 * send passes a null listener.
	 */
	private HashMap<Integer, CustomCommandListener> commandMap = new HashMap<Integer, CustomCommandListener>();
	
	/**
	 * Receives internal commands of type 1 with the raw header text and the payload bytes.
	 */
	public interface InternalDataReceiverListener{
		public void onReceiveCustomData(long remoteCID,long commandID,String commandJson,byte[] data);
	}
	private InternalDataReceiverListener internalDataReceiverListener;
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards, with no
	 * locking.
	 */
	public static NativeCommand getInstance(){
		if(instance == null){
			instance = new NativeCommand();
		}
		return instance;
	}
	private NativeCommand(){
	}
	public void setCustomDataRecvCallback(CustomDataRecvCallback customDataRecvCallback){
		this.customDataRcvCallback = customDataRecvCallback;
	}
	/**
	 * Receiving entry point for custom data from native code. The unused suppression covers its
	 * lack of Java callers.
	 */
	@SuppressWarnings("unused")
	private void onRecvCustomData(long remote_cid, final byte[] custom_data){
		AvsLog.i(NativeCommand.class, "onRecvCustomData()", "enter onRecvCustomData");
		// Scans for the first zero byte. data_len ends as its index plus one, so the terminator is
		// kept, or as length+1 when the buffer has none. For example, a buffer starting "abc" then
		// a zero byte gives data_len 4.
		int data_len = 0;
        for (data_len = 0; data_len < custom_data.length; ++data_len)
        {
            if (custom_data[data_len] == 0)
            {
                break;
            }
        }
        data_len++;
        // the JSON command header occupies at most the first 512 bytes
        if(data_len>512 ){
        	data_len = 512;
        }
        // Copies at most 512 bytes. When no terminator lies inside the buffer, copyOf pads the one
        // extra byte with zero.
        byte[] commandByte = Arrays.copyOf(custom_data, data_len);
		// Decodes the header with the platform default charset.
		String command = new String(commandByte);			
		
		try{
			JSONObject commandJson = new JSONObject(command);
			// Both keys are required. A missing key or a non-integer value throws JSONException
			// and sends the data down the non-JSON path.
			int commandID = commandJson.getInt("zy_command_id");
			int commandType = commandJson.getInt("zy_command_type");
			AvsLog.i(NativeCommand.class, "onRecvCustomData()", "commandID = "+commandID+", commandType = "+commandType);
			// The payload always starts at byte 512, wherever the header's terminator fell. A
			// buffer of 512 bytes or less gives an empty payload, and a 600-byte buffer gives 88
			// payload bytes.
			byte[] responeByte = Arrays.copyOfRange(custom_data,Math.min(512, custom_data.length),custom_data.length);
			// Internal ids of type 0 go to internalCommandListener as text, and type 1 goes to
			// internalDataReceiverListener as bytes together with the header. Any other internal
			// case, including a missing listener, is dropped. Every internal id returns early and
			// so also skips the raw-data callback at the end.
			if( InternalCommand.isInternalCommand(commandID) && internalCommandListener !=null && commandType == 0){
				internalCommandListener.onCustomCommandListener(remote_cid, commandID, new String(responeByte));
				AvsLog.i(NativeCommand.class, "onRecvCustomData()", "InternalCommand.COMMAND_TYPE_STRING");
				return;
			}else if (InternalCommand.isInternalCommand(commandID) && internalDataReceiverListener!=null && 1 == commandType){
				internalDataReceiverListener.onReceiveCustomData(remote_cid, commandID, command, responeByte);
				AvsLog.i(NativeCommand.class, "onRecvCustomData()", "InternalCommand.COMMAND_TYPE_BYTE");
				return;
			}else if(InternalCommand.isInternalCommand(commandID)){
				return;
			}else{
				//用户自定义命令
				AvsLog.i(NativeCommand.class, "onRecvCustomData()", "user command begin...");
				// Each of the three user-command listeners receives the payload decoded as a
				// String.
				if(customDataRcvCallback != null){
					customDataRcvCallback.onCustomCommandListener(remote_cid, commandID, new String(responeByte));
					AvsLog.i(NativeCommand.class, "onRecvCustomData()", "customDataRcvCallback.onCustomCommandListener()");
				}
				// The per-id listener stays registered after it fires, so later responses with the
				// same id reach it again.
				CustomCommandListener commandListener = commandMap.get(commandID);
				if(commandListener !=null){
					commandListener.onCustomCommandListener(remote_cid, commandID, new String(responeByte));
					AvsLog.i(NativeCommand.class, "onRecvCustomData()", "specified CustomCommandListener ...");
				}
				if(onUserCustomCommandListener !=null){
					onUserCustomCommandListener.onCustomCommandListener(remote_cid, commandID, new String(responeByte));
					AvsLog.i(NativeCommand.class, "onRecvCustomData()", "onUserCustomCommandListener ...");
				}
			}
		}catch(JSONException e){
			// For an unparsable header the general callback gets NO_COMMAND_ID with the header
			// text, then execution continues to the raw-data callback below.
			e.printStackTrace();
			AvsLog.i(NativeCommand.class, "onRecvCustomData()", "not json type command");
			if(customDataRcvCallback!=null){
				customDataRcvCallback.onCustomCommandListener(remote_cid, NO_COMMAND_ID, command);
			}
		}
		// Reached only for user commands and unparsable headers. The general callback then also
		// receives the whole unsplit buffer, header included.
		if(customDataRcvCallback !=null){
			customDataRcvCallback.onReceiveCustomData(remote_cid, custom_data);
			AvsLog.i(NativeCommand.class, "onRecvCustomData()", "customDataRcvCallback.onReceiveCustomData()");
		}else{
			AvsLog.i(NativeCommand.class, "onRecvCustomData()", "customDataRcvCallback == null");
		}
	}
	public native int init();
	public native int destroy();
	private native int setCustomDataCB();
	/**
	 * Plain native send. The Java side does not build or check the 512-byte header layout that
	 * incoming buffers carry.
	 */
	public native int sendCustomData(long remote_cid,byte[] pucData);
	/**
	 * Stores customCommandListener for commandID before sending and replaces any earlier one; a
	 * null listener only clears the old entry. Returns whatever the native send returns.
	 */
	public int sendCustomData(long remote_cid,byte[] pucData ,int commandID,CustomCommandListener customCommandListener){
		CustomCommandListener listener = commandMap.get(commandID);
		if(listener !=null){
			commandMap.remove(commandID);
		}
		if(customCommandListener !=null){
			commandMap.put(commandID,customCommandListener);
		}
		return sendCustomData(remote_cid, pucData);
	}
	public native long requestStreamerTimeZone(long cid);
	public native long setStreamerTimeZone(long cid,String timeZone,int dstSaving,boolean refreshWifi);
	public native long requestStreamerSDCardInfo(long cid);
	public native long formatStreamerSDCard(long cid);
	public native long switchCamColorMode(long cid);
		
	public native long setRmtLoginInfo(long cid, String userName, String password);
	public native long setRmtStreamQuality(long cid, int stream_type, int resolution_type, int width, int height, int rate, int level);
	public native long switchRmtFrontRearCam(long cid);
	public native long switchRmtCamTorch(long cid, int off_on);
	public native long requestRmtIframe(long cid, int channel, int stream_type); 
	public native long searchRmtRecordFileList(long cid, int record_type, int start_idx, int count, String start_time, String end_time, int filetype);
	public native RecordFileInfo[] getRecordFileByAddress(long cid, int address);	
	public native RecordFileInfo[] getRecordFileByAddress2(long cid, int address);
    
	
	public native long delRmtRecordFileByName(long cid, String fileName, int record_type);
	public native long delRmtRecordFileByTime(long cid, int record_type, String start_time, String end_time, int filetype);
	
	//云台控制
	public native long ptzMoveCtrl(long cid, int type, int action, int param_1, int param_2, int param_3);

	//旋转摄像头
	public native long rotateRmtCamera(long cid, int direction, int angle);
	
	//WIFI
    public native long setStreamerWifi(long cid, String ssid, int encryption, String password);
    public native long requestStreamerWifiStatus(long cid);
    
    //Security Alert
    public native int setOldIPCAlarm(long cid, int threshold, String startTime, int enable, int beginH, int beginM, int endH, int endM, int sound);
    
    public native long changeStreamerEncoderQulity(long cid, int bitrate, int priority, int maxQP, int minQP, int grayscale, int denoise);
	

	
	/**
	 * Receives every user-command payload as text, after the general callback and the per-id
	 * listener.
	 */
	public void setOnUserCustomCommandListener(CustomCommandListener onUserCustomCommandListener){
		this.onUserCustomCommandListener = onUserCustomCommandListener;
	}
	
	//internal command
	public void setInternalCommandListener(CustomCommandListener customCommandListener){
		// Receives type-0 internal commands with the payload as text. Null makes those commands be
		// dropped.
		this.internalCommandListener = customCommandListener;
	}
	/**
	 * Null makes type-1 internal commands be dropped.
	 */
	public void setInternalDataReceiverListener(InternalDataReceiverListener customDataReceiverListener){	
		this.internalDataReceiverListener = customDataReceiverListener;
	}
	
}
