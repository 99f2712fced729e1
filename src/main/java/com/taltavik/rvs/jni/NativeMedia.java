/*
 * Declares the native media methods and two paths by which native code calls back into Java. A
 * lazily created single instance holds a JPEG listener, fed by onJpegResponse, and an
 * AutoPutVideodataforCbmd callback, which onGetVideoData asks for frame bytes for a given width.
 * When no listener is set, the first path drops the data and the second returns null.
 */
package com.taltavik.rvs.jni;

import com.taltavik.rvs.viewer.bean.CloudFileInfo;
import com.taltavik.rvs.viewer.bean.MediaDataDesc;
import com.taltavik.rvs.viewer.callback.RecvJpegListener;

public class NativeMedia {
	
	/**
	 * Created on the first getInstance call and shared afterwards, with no locking.
	 */
	private static NativeMedia instance = null;
	private RecvJpegListener recvJpegListener;
	public static NativeMedia getInstance()
	{
		if (instance == null) {
			instance = new NativeMedia();
		}
		return instance;
	}

	private NativeMedia() {
	}
	
		
	/**
	 * Supplier of frame bytes for onGetVideoData. While it is null that method returns null.
	 */
	private AutoPutVideodataforCbmd callback;

	public interface AutoPutVideodataforCbmd {
		/**
		 * Returns the bytes that onGetVideoData hands back unchanged for the requested width.
		 */
		abstract byte[] onGetYUVData(int width);
	}

	public void setCallback(AutoPutVideodataforCbmd callback) {
		this.callback = callback;
	}
	public void setRecvJpegListener(RecvJpegListener recvJpegListener){
		this.recvJpegListener = recvJpegListener;
	}
	/**
	 * Passes the channel id and raw bytes to recvJpegListener. They are discarded when no listener
	 * is set.
	 */
	@SuppressWarnings("unused")
	private void onJpegResponse(long channel,byte[] raw_date){
		if(recvJpegListener !=null){
			recvJpegListener.onRecvJpeg(channel, raw_date);
		}
	}
	@SuppressWarnings("unused")
	byte[] onGetVideoData(int width) {
		if (null != callback) {
			return callback.onGetYUVData(width);
		}
		return null;
	}

	public native long init();

	public native long destroy();
	
		public native long startLiveStream(long cid, boolean is_main_stream, int video_source_id, int stream_source_id, int video_quality);

		public native long getMediaDes(MediaDataDesc mediaDataDesc, boolean is_multi_mode, long cid, long stream_key, int video_source_id);


		/**
		 * Receives the plane arrays and the length array from the caller and returns only an int,
		 * so any frame data must come back through those arrays.
		 */
		public native int getYUVFrame(boolean is_multi_mode, long cid, long stream_key, byte[] y_plane,
				byte[] u_plane, byte[] v_plane, int[] yuv_buf_length, int source_type);

		/**
		 * Takes stream_key as an int, whereas getMediaDes and getYUVFrame take a long key, so a
		 * long key has to be narrowed before this call.
		 */
		public native int stopStream(boolean is_multi_mode, long cid, int stream_key);
		
		/**
		 * Returns nothing, so any audio and its size can only come back through the passed arrays.
		 */
		public native void getAudioRaw2(boolean is_multi_mode, long cid, byte[] audio_raw, long[] audio_raw_size);


		public native long initAudioDecoder(int audioType);

		/**
		 * Takes a long audio_key, the same type that initAudioDecoder returns.
		 */
		public native int destroyAudioDecoder(long audio_key);

		public native int getPcmFrame(boolean is_multi_mode, long cid, long audio_id, byte[] audio_raw);


		public native long getFileNumPerDay(long remote_cid);

		public native CloudFileInfo[] getCloudFileArray(long remote_cid, int index);

		public native byte[] getCloudIconData(long remote_cid, int index);

		// 云录像视频
		public native long startCloudStream(long cid, String filename);

		/**
		 * Returns nothing, so any video data and its size can only come back through the passed
		 * arrays.
		 */
		public native void getVideoRaw2(boolean is_multi_mode, long cid, byte[] video_raw, long[] video_raw_size);
		
		public native int pauseStream(boolean is_multi_mode, long cid);
		public native int resumeStream(boolean is_multi_mode, long cid);
		public native int setPlayTime(boolean is_multi_mode, long cid, int cur_timestamp);
		
		public native long searchFileInfoList(long cid, int record_type, int channle_bitmap, int start_time, int end_time, String folder);
		
		public native long startLocalRecordFileStream(String filename);
		
		
		public native long initVideoDecoder(int video_type);
		/**
		 * Takes a long handle, the same type that initVideoDecoder returns.
		 */
		public native int destroyVideoDecoder(long video_decoder);
		
		public native int getPcmFrame2(boolean is_multi_mode, long cid, long audio_id, short[] audioBytes, int length);

		public native int[] getCloudFileCountPerdayArray(long remote_cid, int len);

		public native long getJpegLive(long cid,  int type, int width,int height);
		public native long getJpegFile(long cid, String path);
		public native long getFileIcon(long cid, String index);
		public native long audioOpenWritenChannel(int num_channels, int sample_rate, int bits_per_sample, int silent_data, int silent_data_value);
		public native long videoOpenWritenChannel(int color_format, int color_formatX, int wifi_status, int video_status, int audio_status);
		/**
		 * Takes a long channel, the same type that videoOpenWritenChannel returns, and
		 * videoWriteData accepts the same type.
		 */
		public native int videoCloseWritenChannel(long channel);
		public native int videoWriteData(long channel,byte[] videoData );
		public native long audioWriteData(long channel, boolean real, long key, short[] audioData, int length);
		public native long audioWriteData2(long channel, boolean real, long key, byte[] audioData, int length );
		public native long audioCloseWritenChannel(long key);
		public native long startBroadCastStream(String jniSource);
		public native long startRecordStream(long remote_cid, boolean is_live, String path);
		public native int startLocalRecord(boolean is_live, long key, String storeDir, int maxStoreDateDaySize, int recordInFormat);
		public native int stopLocalRecord(boolean is_live, long key);
		public native int resampleAudio(long in_sample_rate,int out_sample_rate,int reserved_1,int reserved_2, int reserved_3);
		
}
