/*
 * Splits an XOR-masked stream into Messages using the key stored in the channel attribute. The key
 * applies from the first byte of each frame. So the 4-byte head is unmasked on its own to peek at
 * the length, and once the whole frame is buffered, the entire frame is unmasked again from offset
 * zero.
 */
package com.cynonex.mobile.libp2sp.netty.codec;

import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.utils.SocketUtil;
import com.cynonex.mobile.libp2sp.netty.NettyStrictCodecFactory;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 先解出长度头，收齐整帧后再解密整帧
 */
public class NettyCiphertextStrictMessageDecoder extends ByteToMessageDecoder {

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        int[] key = ctx.channel().attr(NettyStrictCodecFactory.DECRYPTION_KEY).get();
        while (in.readableBytes() >= Message.LENGTH_SIZE) {
            byte[] head = new byte[Message.LENGTH_SIZE];
            // getBytes peeks without moving the reader index, so a partial frame stays buffered
            // for the next call.
            in.getBytes(in.readerIndex(), head);
            int length = ByteBuffer.wrap(SocketUtil.decode(head, key)).getInt();
            // A length below 2 cannot even hold the type, so the stream is rejected with an
            // exception.
            if (length < Message.TYPE_SIZE) {
                throw new IllegalStateException("bad frame length " + length);
            }
            if (in.readableBytes() < Message.LENGTH_SIZE + length) {
                return;
            }
            byte[] frame = new byte[Message.LENGTH_SIZE + length];
            in.readBytes(frame);
            ByteBuffer plain = ByteBuffer.wrap(SocketUtil.decode(frame, key));
            plain.position(Message.LENGTH_SIZE);
            short type = plain.getShort();
            byte[] body = new byte[length - Message.TYPE_SIZE];
            plain.get(body);
            out.add(new Message(type, body));
        }
    }
}
