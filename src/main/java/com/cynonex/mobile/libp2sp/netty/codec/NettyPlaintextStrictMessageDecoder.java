/*
 * Cuts a plain stream into Messages. Each call emits every complete frame in the buffer and
 * returns early, leaving the bytes unread, when the next frame is still partial.
 */
package com.cynonex.mobile.libp2sp.netty.codec;

import com.cynonex.mobile.libp2sp.core.Message;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.List;

/**
 * 按长度头切出整帧；不足一帧时等待后续数据
 */
public class NettyPlaintextStrictMessageDecoder extends ByteToMessageDecoder {

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
        while (in.readableBytes() >= Message.LENGTH_SIZE) {
            // Peeked by absolute index: a length of 5, for example, needs 9 readable bytes before
            // the 3-byte body is read.
            int length = in.getInt(in.readerIndex());
            if (length < Message.TYPE_SIZE) {
                throw new IllegalStateException("bad frame length " + length);
            }
            if (in.readableBytes() < Message.LENGTH_SIZE + length) {
                return;
            }
            in.skipBytes(Message.LENGTH_SIZE);
            short type = in.readShort();
            byte[] body = new byte[length - Message.TYPE_SIZE];
            in.readBytes(body);
            out.add(new Message(type, body));
        }
    }
}
