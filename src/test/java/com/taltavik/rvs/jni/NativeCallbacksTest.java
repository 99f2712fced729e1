/*
 * Exercises the Java side of NativeCommand and NativeMedia by calling, through reflection, the
 * private methods JNI calls, with buffers built the way the streamer sends them. setUp sets
 * recording callbacks on the NativeCommand singleton, so each route adds a line to events, and the
 * tests compare the whole list in order. The tests cover routing by command id and type, a missing
 * internal listener, a header with no terminator, a header longer than 512 bytes, and the media
 * JPEG and video-data callbacks.
 */
package com.taltavik.rvs.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.taltavik.rvs.viewer.callback.CustomCommandListener;
import com.taltavik.rvs.viewer.callback.CustomDataRecvCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** NativeCommand / NativeMedia: the Java callbacks called as JNI calls them. */
public class NativeCallbacksTest {

  /**
   * Each callback adds one formatted line, and the assertions compare these lines in order.
   */
  private final List<String> events = new ArrayList<>();

  /** A custom-data buffer as the streamer sends it: JSON header padded to 512 bytes, then payload. */
  public static byte[] frame(int id, int type, String payload) {
    // Arrays.copyOf fills the rest of the first 512 bytes with zeros after the JSON, and the
    // payload starts at offset 512; frame(7, 0, "hi") is 514 bytes. Using payload.length() as a
    // byte count holds only for single-byte characters, and the header must fit in 512 bytes.
    byte[] header = ("{\"zy_command_id\":" + id + ",\"zy_command_type\":" + type + "}").getBytes();
    byte[] data = Arrays.copyOf(header, 512 + payload.length());
    System.arraycopy(payload.getBytes(), 0, data, 512, payload.length());
    return data;
  }

  /** Calls the private method JNI calls when custom data arrives. */
  public static void jniRecv(long cid, byte[] data) throws Exception {
    // getDeclaredMethod finds the private method, and setAccessible lets invoke call it.
    Method m = NativeCommand.class.getDeclaredMethod("onRecvCustomData", long.class, byte[].class);
    m.setAccessible(true);
    // Anything the method throws comes out wrapped in InvocationTargetException.
    m.invoke(NativeCommand.getInstance(), cid, data);
  }

  @Before
  public void setUp() {
    // The instance is shared, so the listeners are set again for each test and bound to this
    // test's events list.
    NativeCommand nc = NativeCommand.getInstance();
    nc.setCustomDataRecvCallback(new CustomDataRecvCallback() {
      @Override public void onCustomCommandListener(long cid, int id, String cmd) { events.add("general " + id + " " + cmd); }
      @Override public void onReceiveCustomData(long cid, byte[] data) { events.add("raw " + cid + " " + data.length); }
    });
    nc.setOnUserCustomCommandListener(listener("user"));
    nc.setInternalCommandListener(listener("internal"));
    nc.setInternalDataReceiverListener((cid, id, json, data) -> events.add("internalData " + id + " " + new String(data)));
  }

  private CustomCommandListener listener(String name) {
    return (cid, id, cmd) -> events.add(name + " " + cid + " " + id + " " + cmd);
  }

  @Test
  public void routesReceivedCustomDataByCommandIdAndType() throws Exception {
    // Id 7, type 0 reaches the general, user and raw callbacks, with raw size 512 + 2 = 514. Id 2,
    // type 0 reaches only the internal listener, and id 2, type 1 reaches the internal data
    // listener with the payload.
    jniRecv(9, frame(7, 0, "hi"));
    jniRecv(9, frame(2, 0, "loc"));
    jniRecv(9, frame(2, 1, "bytes"));
    assertEquals(Arrays.asList("general 7 hi", "user 9 7 hi", "raw 9 514",
        "internal 9 2 loc", "internalData 2 bytes"), events);
  }

  @Test
  public void internalStringCommandWithoutInternalListenerIsDropped() throws Exception {
    // With the internal listener cleared, an id 2, type 0 command must reach no other callback.
    NativeCommand.getInstance().setInternalCommandListener(null);
    jniRecv(9, frame(2, 0, "loc"));
    assertEquals(new ArrayList<String>(), events);
  }

  @Test
  public void headerWithoutTerminatorIsReadAsWholeBuffer() throws Exception {
    // No zero byte and no padding, so the whole buffer is read as the header and the command
    // string is empty.
    byte[] data = "{\"zy_command_id\":7,\"zy_command_type\":0}".getBytes();
    jniRecv(9, data);
    assertEquals(Arrays.asList("general 7 ", "user 9 7 ", "raw 9 " + data.length), events);
  }

  @Test
  public void headerOver512BytesIsCutAndGoesOutAsNotJsonWithIdMinus1() throws Exception {
    char[] spaces = new char[600];
    Arrays.fill(spaces, ' ');
    // The header runs past 512 bytes, so only the first 512 are read; they are not valid JSON, and
    // general gets id -1 and the cut text while user is not called.
    byte[] data = ("{\"zy_command_id\":7," + new String(spaces) + "\"zy_command_type\":0}").getBytes();
    jniRecv(9, data);
    assertEquals(Arrays.asList("general -1 " + new String(data, 0, 512), "raw 9 " + data.length), events);
  }

  @Test
  public void mediaJpegAndVideoDataCallbacksReachListeners() throws Exception {
    NativeMedia media = NativeMedia.getInstance();
    media.setRecvJpegListener((channel, jpeg) -> events.add("jpeg " + channel + " " + new String(jpeg)));
    // The callback returns a buffer of the requested size, so onGetVideoData(4) must give four
    // zero bytes.
    media.setCallback(width -> new byte[width]);
    Method onJpeg = NativeMedia.class.getDeclaredMethod("onJpegResponse", long.class, byte[].class);
    onJpeg.setAccessible(true);
    // 3L is the channel that should appear in the recorded line.
    onJpeg.invoke(media, 3L, "JFIF".getBytes());
    assertEquals(Arrays.asList("jpeg 3 JFIF"), events);
    assertArrayEquals(new byte[4], media.onGetVideoData(4));
  }
}
