/*
 * XORs each byte with the key entry at the same index modulo the key length, so encode and decode
 * are the same operation. A null or empty key leaves the bytes unchanged.
 */
package com.cynonex.mobile.libp2sp.core.utils;

/**
 * 按密钥逐字节变换，长度不变；同一密钥下 decode 还原 encode
 */
public class SocketUtil {

    public static byte[] encode(byte[] data, int[] key) {
        return transform(data, key);
    }

    public static byte[] decode(byte[] data, int[] key) {
        return transform(data, key);
    }

    private static byte[] transform(byte[] data, int[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            int k = (null == key || key.length == 0) ? 0 : key[i % key.length];
            // Only the low 8 bits of each key int affect the output byte.
            out[i] = (byte) (data[i] ^ k);
        }
        return out;
    }
}
