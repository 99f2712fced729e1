/*
 * Feeds raw bytes to several message handlers and checks what their listeners get. Bytes that fail
 * to parse must give null, and valid bytes of a different message must give a message with default
 * field values. handle adds a collecting listener, calls handle once and requires exactly one
 * delivery.
 */
package com.cynonex.mobileclient.handler;

import com.cynonex.mobile.libp2sp.core.AbsDataHandler;
import com.cynonex.mobile.libp2sp.core.listener.IDataListener;
import com.cynonex.mobileclient.protocol.BaseBothMsgProto;
import com.cynonex.mobileclient.protocol.StringMsgPro;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class HandlerParseTest {

    /**
     * Exactly one callback is required per handle call, so a handler that drops bad input without
     * notifying fails here.
     */
    private static Object handle(AbsDataHandler<?> handler, byte[] body) {
        final List<Object> received = new ArrayList<>();
        handler.addListener(new IDataListener<Object>() {
            @Override
            public void onReceiveData(Object data) {
                received.add(data);
            }

            @Override
            public void onActiveChanged(boolean isActive) {
            }
        });
        handler.handle(body);
        assertEquals(1, received.size());
        return received.get(0);
    }

    @Test
    public void bytesThatAreNotItsMessageGiveListenersNull() {
        // 字段 1 声明 16 字节，只有 1 字节
        byte[] truncated = {0x0a, 0x10, 0x41};
        // Each handler must report the failed parse to its listeners as null instead of throwing.
        assertNull(handle(new RobotInfoSyncHandler(), truncated));
        assertNull(handle(new ApplianceControlResultHandler(), truncated));
        assertNull(handle(new LoginResultHandler(), truncated));
        // 别的消息的合法字节：未知字段被跳过，字段保持默认值
        byte[] stringMsg = StringMsgPro.StringMsg.newBuilder().setValue("{}").build().toByteArray();
        assertNotNull(handle(new LoginResultHandler(), stringMsg));
        // No field of StringMsg fills IntMsg's value, so the value keeps its default of 0.
        assertEquals(0, ((BaseBothMsgProto.IntMsg) handle(new RobotOnlineHandler(), stringMsg)).getValue());
    }
}
