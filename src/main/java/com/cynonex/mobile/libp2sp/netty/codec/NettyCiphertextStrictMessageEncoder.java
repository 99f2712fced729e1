/*
 * Turns each outgoing Message into its byte form and encrypts it with SocketUtil.encode, using the
 * int[] key stored on the channel. The resulting ciphertext is written as the whole encoded
 * output.
 */
package com.cynonex.mobile.libp2sp.netty.codec;

import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.utils.SocketUtil;
import com.cynonex.mobile.libp2sp.netty.NettyStrictCodecFactory;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public class NettyCiphertextStrictMessageEncoder  extends MessageToByteEncoder<Message> {

    private static final String TAG
            = NettyCiphertextStrictMessageEncoder.class.getSimpleName();

    @Override
    protected void encode(ChannelHandlerContext ctx, Message msg, ByteBuf out)
            throws Exception {
        byte[] plaintext = msg.toByteBuffer().array();
        int[] key = getKey(ctx);
        byte[] ciphertext = SocketUtil.encode(plaintext, key);

        // 写入密文
        out.writeBytes(ciphertext);
    }

    private int[] getKey(ChannelHandlerContext ctx) {
        // Returns null when no key has been set on this channel. The key is read again for each
        // message, so replacing the attribute takes effect on the next encode.
        return ctx.channel().attr(NettyStrictCodecFactory.ENCRYPTION_KEY).get();
    }
}
