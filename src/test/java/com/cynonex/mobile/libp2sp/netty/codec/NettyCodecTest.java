/*
 * Tests the framed message codecs on a Netty EmbeddedChannel. frame() builds the expected wire
 * bytes for a typed body through Message.toByteBuffer, and assertMessage checks the type and UTF-8
 * body of a decoded object. The first test feeds the plaintext decoder frames packed into one read
 * and split mid-frame. The second pairs the ciphertext encoder and decoder under one key on
 * channel attributes, then checks the ciphertext and its split decode.
 */
package com.cynonex.mobile.libp2sp.netty.codec;

import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.netty.NettyStrictCodecFactory;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class NettyCodecTest {

    private static byte[] frame(int type, String body) {
        // array() returns the whole backing array, so the expected bytes depend on toByteBuffer
        // producing a buffer sized exactly to the frame.
        return new Message((short) type, body.getBytes(StandardCharsets.UTF_8)).toByteBuffer().array();
    }

    private static void assertMessage(Object read, int type, String body) {
        Message msg = (Message) read;
        assertEquals(type, msg.getType());
        assertEquals(body, new String(msg.getBody(), StandardCharsets.UTF_8));
    }

    @Test
    public void framesSplitAcrossAndPackedIntoReadsDecodeWhole() {
        EmbeddedChannel channel = new EmbeddedChannel(new NettyPlaintextStrictMessageDecoder());
        byte[] a = frame(202, "first");
        byte[] b = frame(106, "");
        byte[] c = frame(1408, "{\"power\":1}");
        // 一次读到 a、b 和 c 的前 3 字节（长度头都不完整）
        ByteBuf packed = Unpooled.buffer();
        // The decoder must emit a and b from this single read and hold c's first bytes for later.
        packed.writeBytes(a).writeBytes(b).writeBytes(c, 0, 3);
        channel.writeInbound(packed);
        assertMessage(channel.readInbound(), 202, "first");
        // An empty body still yields a message, so a zero-length frame is not dropped.
        assertMessage(channel.readInbound(), 106, "");
        assertNull(channel.readInbound());
        // Bytes 3 to 7 of c still do not complete the frame, so nothing is decoded yet.
        channel.writeInbound(Unpooled.wrappedBuffer(c, 3, 5));
        assertNull(channel.readInbound());
        channel.writeInbound(Unpooled.wrappedBuffer(c, 8, c.length - 8));
        assertMessage(channel.readInbound(), 1408, "{\"power\":1}");
        // finish() returns false only when no unread inbound or outbound messages remain.
        assertFalse(channel.finish());
    }

    @Test
    public void cipherPairRoundTripsWithKey() {
        int[] key = {0x5a, 0x13, 0xc4, 0x7e, 0x21};
        EmbeddedChannel channel = new EmbeddedChannel();
        // The same key is used in both directions, so the decoder can undo what the encoder
        // applied.
        channel.attr(NettyStrictCodecFactory.ENCRYPTION_KEY).set(key);
        channel.attr(NettyStrictCodecFactory.DECRYPTION_KEY).set(key);
        channel.pipeline().addLast(new NettyCiphertextStrictMessageDecoder(), new NettyCiphertextStrictMessageEncoder());

        channel.writeOutbound(new Message((short) 1407, "空调".getBytes(StandardCharsets.UTF_8)));
        ByteBuf cipher = channel.readOutbound();
        byte[] bytes = new byte[cipher.readableBytes()];
        cipher.readBytes(bytes);
        // The test read this buffer out of the channel, so it releases it.
        cipher.release();
        byte[] plain = frame(1407, "空调");
        // Equal length with different bytes: the encoder changes the frame contents without
        // changing its size.
        assertEquals(plain.length, bytes.length);
        assertFalse(java.util.Arrays.equals(plain, bytes));

        // 密文分两次到达，先只有半个长度头
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 0, 2));
        assertNull(channel.readInbound());
        // The rest of the ciphertext arrives in one chunk and must decode to the original type and
        // UTF-8 body.
        channel.writeInbound(Unpooled.wrappedBuffer(bytes, 2, bytes.length - 2));
        Message msg = channel.readInbound();
        assertEquals(1407, msg.getType());
        assertArrayEquals("空调".getBytes(StandardCharsets.UTF_8), msg.getBody());
    }
}
