/*
 * Picks the Netty encoder or decoder for the message protocol by a flag: ciphertext codecs when
 * encryption is on, plaintext ones otherwise. The two attribute keys name per-channel int[] keys;
 * the ciphertext encoder reads ENCRYPTION_KEY from its own channel when it encodes.
 */
package com.cynonex.mobile.libp2sp.netty;

import com.cynonex.mobile.libp2sp.core.Message;
import com.cynonex.mobile.libp2sp.netty.codec.NettyCiphertextStrictMessageDecoder;
import com.cynonex.mobile.libp2sp.netty.codec.NettyCiphertextStrictMessageEncoder;
import com.cynonex.mobile.libp2sp.netty.codec.NettyPlaintextStrictMessageDecoder;
import com.cynonex.mobile.libp2sp.netty.codec.NettyPlaintextStrictMessageEncoder;

import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.AttributeKey;

/**
 * 协议解析管理工厂类
 * 
 */
public final class NettyStrictCodecFactory {

    public static final AttributeKey<int[]> DECRYPTION_KEY
            = AttributeKey.valueOf("DECRYPTION_KEY");

    public static final AttributeKey<int[]> ENCRYPTION_KEY
            = AttributeKey.valueOf("ENCRYPTION_KEY");

    private NettyStrictCodecFactory() {}

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException. Each call returns a new
     * instance.
     */
    static MessageToByteEncoder<Message> getEncoder(Boolean isEncrypt) {
        MessageToByteEncoder<Message> ret;
        if(isEncrypt) {
            ret = new NettyCiphertextStrictMessageEncoder();
        } else {
            ret = new NettyPlaintextStrictMessageEncoder();
        }
        return ret;
    }

    /**
     * A new decoder on each call matters because a ByteToMessageDecoder buffers partial input and
     * cannot be shared between channels.
     */
    static ByteToMessageDecoder getDecoder(Boolean isDecrypt) {
        ByteToMessageDecoder ret;
        if(isDecrypt) {
            ret = new NettyCiphertextStrictMessageDecoder();
        } else {
            ret = new NettyPlaintextStrictMessageDecoder();
        }
        return ret;
    }

}
