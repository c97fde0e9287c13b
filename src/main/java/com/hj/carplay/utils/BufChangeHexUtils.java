/*
 * Formats bytes as upper-case hex pairs, each followed by a space.
 */
package com.hj.carplay.utils;

/**
 * byte数组转十六进制字符串
 */
public class BufChangeHexUtils {

    /**
     * 例：{0xA1, 0xF0} -> "A1 F0 "，每个字节后跟一个空格
     */
    public static String encodeHexStr(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // & 0xFF turns the byte into an int from 0 to 255, so 0xA1 prints as A1. An empty
            // array gives an empty string.
            sb.append(String.format("%02X ", b & 0xFF));
        }
        return sb.toString();
    }
}
