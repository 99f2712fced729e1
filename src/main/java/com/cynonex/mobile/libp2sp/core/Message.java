/*
 * Holds a frame's short type and body and serializes them to the wire layout, where the length
 * field counts the type and body but not itself.
 */
package com.cynonex.mobile.libp2sp.core;

import java.nio.ByteBuffer;

/**
 * 一帧消息：4 字节大端长度（其后字节数）、2 字节消息类型、消息体
 */
public class Message {
    public static final int LENGTH_SIZE = 4;
    public static final int TYPE_SIZE = 2;

    private final short mType;
    private final byte[] mBody;

    public Message(short type, byte[] body) {
        mType = type;
        // A null body becomes empty, so readers and toByteBuffer never see null.
        mBody = null == body ? new byte[0] : body;
    }

    public short getType() {
        return mType;
    }

    public byte[] getBody() {
        return mBody;
    }

    /**
     * @return 堆缓冲区，其数组恰好是一整帧
     */
    public ByteBuffer toByteBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(LENGTH_SIZE + TYPE_SIZE + mBody.length);
        // For example, a 3-byte body writes length 5 and produces a 9-byte frame.
        buffer.putInt(TYPE_SIZE + mBody.length);
        buffer.putShort(mType);
        buffer.put(mBody);
        buffer.flip();
        return buffer;
    }
}
