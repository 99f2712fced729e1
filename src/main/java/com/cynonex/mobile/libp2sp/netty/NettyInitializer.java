/*
 * Builds the pipeline of each new socket channel from a decoder and an encoder taken from
 * NettyStrictCodecFactory, followed by a handler that forwards events to the HandlerManager
 * singleton. On activation, handlers first hear active=true and then receive a locally made empty
 * message of type NETTY_CONNECT, so a handler registered for that type learns that the link is up.
 * On deactivation they hear active=false, and the client manager attached to the channel is closed
 * and told to connect again. Errors are logged and close the channel, and closing it leads into
 * that inactive path.
 */
package com.cynonex.mobile.libp2sp.netty;

import com.cynonex.mobile.libcommon.utils.Logger;
import com.cynonex.mobile.libp2sp.core.HandlerManager;
import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.core.listener.IMessageDispatcher;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.SocketChannel;

/**
 * 组装管道：解码、编码，并把收到的消息交给 HandlerManager
 */
public class NettyInitializer extends ChannelInitializer<SocketChannel> {

    private static final String TAG = NettyInitializer.class.getSimpleName();

    /**
     * 连接成功时本地分发的消息类型（CynonexResponseCode.NETTY_CONNECT）
     */
    public static final short NETTY_CONNECT = 1000;

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        // Attached here so that channelInactive can find, from the channel alone, the manager
        // through which it reconnects.
        ch.attr(NettyClientManager.ATTRIBUTE_NETTY_CLIENT).set(NettyClientManager.getInstance());
        ch.pipeline()
                .addLast(NettyStrictCodecFactory.getDecoder(false))
                .addLast(NettyStrictCodecFactory.getEncoder(false))
                .addLast(new DispatchHandler());
    }

    private static class DispatchHandler extends SimpleChannelInboundHandler<Message> {

        private final IMessageDispatcher mDispatcher = HandlerManager.getInstance();

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            Logger.d(TAG, "channelActive()");
            mDispatcher.dispatchActiveChanged(true);
            // Sent after the active-state broadcast, so handlers see the active flag before the
            // connect message arrives.
            mDispatcher.dispatch(new Message(NETTY_CONNECT, new byte[0]));
            super.channelActive(ctx);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Message msg) throws Exception {
            mDispatcher.dispatch(msg);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            Logger.d(TAG, "channelInactive()");
            mDispatcher.dispatchActiveChanged(false);
            NettyClientManager manager = ctx.channel().attr(NettyClientManager.ATTRIBUTE_NETTY_CLIENT).get();
            if (null != manager) {
                manager.close();
                manager.connect();
            }
            super.channelInactive(ctx);
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            Logger.e(TAG, "exceptionCaught() " + cause);
            ctx.close();
        }
    }
}
