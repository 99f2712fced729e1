/*
 * Writes each Message as its full frame of 4-byte big-endian length, 2-byte type and body, using
 * Message.toByteBuffer.
 */
package com.cynonex.mobile.libp2sp.netty.codec;

import com.cynonex.mobile.libp2sp.core.Message;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class NettyPlaintextStrictMessageEncoder extends MessageToByteEncoder<Message> {

    @Override
    protected void encode(ChannelHandlerContext ctx, Message msg, ByteBuf out) throws Exception {
        out.writeBytes(msg.toByteBuffer());
    }
}
