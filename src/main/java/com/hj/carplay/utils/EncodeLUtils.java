/*
 * Scrambles and unscrambles byte arrays one byte at a time. getBit spells each byte out as an
 * 8-character bit string, exchange swaps pairs of positions, bitToByte rebuilds the byte, which is
 * then bit-inverted, and a second set of swaps follows. Each of the four variants has a decodeN
 * that pairs with codeN. Each swap set uses disjoint pairs, so it is its own inverse; decodeN
 * therefore runs the second set, the inversion and the first set in reverse order. bytesToHex
 * renders results as text.
 */
package com.hj.carplay.utils;

/**
 * 每个字节先交换若干位，取反，再交换若干位；decodeN 为 codeN 的逆操作
 */
public class EncodeLUtils {
    /**
     * The output has the same length as the input, which is not modified. Worked example: 0x01
     * becomes "10000000" (-128) after the first swaps and inverts to 127, "01111111". Swapping
     * positions 4 and 0 then gives "11110111", so code0({1}) returns {-9}. This variant prints
     * every intermediate step to standard output.
     */
    public static byte[] code0(byte[] buf) {
        byte[] buff = new byte[buf.length];
        for (int i = 0; i < buf.length; i++) {
            char[] charArray1 = getBit(buf[i]);
            System.out.println("buf[i] = ["+buf[i]+"]");
            System.out.println("charArray1="+String.valueOf(charArray1));
            exchange(charArray1, 0, 7);
            exchange(charArray1, 1, 6);
            exchange(charArray1, 5, 4);
            exchange(charArray1, 3, 2);
            System.out.println("charArray1="+String.valueOf(charArray1));
            byte a1 = bitToByte(charArray1);
            System.out.println("$b="+a1);
            // The inversion must stay between the two swap sets to match decode0, which inverts
            // only after undoing the second set.
            char[] charArray2 = getBit((byte) ~a1);
            System.out.println("charArray2="+String.valueOf(charArray2));
            exchange(charArray2, 4, 0);
            exchange(charArray2, 6, 1);
            exchange(charArray2, 5, 2);
            exchange(charArray2, 3, 7);
            buff[i] = bitToByte(charArray2);
            System.out.println(" $buf[i]="+buff[i]);
        }
        return buff;
    }

    /**
     * Tracing -9 ("11110111"): swapping 4 and 0 gives 127, inverting gives -128 ("10000000"), and
     * swapping 0 and 7 gives back 1.
     */
    public static byte[] decode0(byte[] buf) {
        byte[] buff = new byte[buf.length];
        for (int i = 0; i < buf.length; i++) {
            char[] charArray1 = getBit(buf[i]);
            exchange(charArray1, 4, 0);
            exchange(charArray1, 6, 1);
            exchange(charArray1, 5, 2);
            exchange(charArray1, 3, 7);
            char[] charArray2 = getBit((byte) ~bitToByte(charArray1));
            exchange(charArray2, 0, 7);
            exchange(charArray2, 1, 6);
            exchange(charArray2, 5, 4);
            exchange(charArray2, 3, 2);
            buff[i] = bitToByte(charArray2);
        }
        return buff;
    }

    /**
     * Same scheme as code0, but the first set swaps adjacent positions and the second set differs,
     * so it pairs with decode1.
     */
    public static byte[] code1(byte[] buf) {
        byte[] buff = new byte[buf.length];
        for (int i = 0; i < buf.length; i++) {
            char[] charArray1 = getBit(buf[i]);
            exchange(charArray1, 7, 6);
            exchange(charArray1, 5, 4);
            exchange(charArray1, 3, 2);
            exchange(charArray1, 1, 0);

            char[] charArray2 = getBit((byte) ~bitToByte(charArray1));
            exchange(charArray2, 7, 1);
            exchange(charArray2, 6, 3);
            exchange(charArray2, 5, 0);
            exchange(charArray2, 4, 2);
            buff[i] = bitToByte(charArray2);
        }
        return buff;
    }

    public static byte[] decode1(byte[] buf) {
        byte buff[] = new byte[buf.length];
        for (int i = 0; i < buf.length; i++) {
            char[] temp = getBit(buf[i]);
            exchange(temp, 7, 1);
            exchange(temp, 6, 3);
            exchange(temp, 5, 0);
            exchange(temp, 4, 2);
            byte a = bitToByte(temp);
            char[] b = getBit((byte) ~a);
            exchange(b, 7, 6);
            exchange(b, 5, 4);
            exchange(b, 3, 2);
            exchange(b, 1, 0);
            buff[i] = bitToByte(b);
        }
        return buff;
    }

    public static byte[] code2(byte[] buf) {
        byte buff[] = new byte[buf.length];
        for (int i = 0; i < buf.length; i++) {
            char[] temp = getBit(buf[i]);
            exchange(temp, 7, 3);
            exchange(temp, 6, 4);
            exchange(temp, 5, 2);
            exchange(temp, 1, 0);
            byte b = bitToByte(temp);
            b = (byte) ~b;
            temp = getBit(b);
            exchange(temp, 7, 6);
            exchange(temp, 5, 2);
            exchange(temp, 4, 3);
            exchange(temp, 1, 0);
            buff[i] = bitToByte(temp);
        }
        return buff;
    }

    public static byte[] decode2(byte[] buf) {
        byte buff[] = new byte[buf.length];
        for (int i = 0; i < buf.length; i++) {
            char[] temp = getBit(buf[i]);
            exchange(temp, 7, 6);
            exchange(temp, 5, 2);
            exchange(temp, 4, 3);
            exchange(temp, 1, 0);
            byte b = bitToByte(temp);
            b = (byte) ~b;
            temp = getBit(b);
            exchange(temp, 7, 3);
            exchange(temp, 6, 4);
            exchange(temp, 5, 2);
            exchange(temp, 1, 0);
            buff[i] = bitToByte(temp);

        }
        return buff;
    }

    public static byte[] code3(byte[] buf) {
        byte[] buff = new byte[buf.length];
        for (int i = 0; i < buff.length; i++) {
            char[] temp = getBit(buf[i]);
            exchange(temp, 7, 5);
            exchange(temp, 6, 4);
            exchange(temp, 3, 1);
            exchange(temp, 2, 0);
            byte b = bitToByte(temp);
            b = (byte) ~b;
            temp = getBit(b);
            exchange(temp, 7, 3);
            exchange(temp, 6, 5);
            exchange(temp, 4, 1);
            exchange(temp, 2, 0);
            buff[i] = bitToByte(temp);
        }
        return buff;
    }

    public static byte[] decode3(byte buf[]) {
        byte buff[] = new byte[buf.length];
        for (int i = 0; i < buf.length; i++) {
            char[] temp = getBit(buf[i]);
            exchange(temp, 7, 3);
            exchange(temp, 6, 5);
            exchange(temp, 4, 1);
            exchange(temp, 2, 0);
            byte b = bitToByte(temp);
            b = (byte) ~b;
            temp = getBit(b);
            exchange(temp, 7, 5);
            exchange(temp, 6, 4);
            exchange(temp, 3, 1);
            exchange(temp, 2, 0);
            buff[i] = bitToByte(temp);
        }
        return buff;
    }

    /**
     * Swaps two character positions in place, and equal indices leave the array unchanged. Indices
     * follow getBit's order, so index 0 is the most significant bit. Each call prints the first
     * character.
     */
    private static void exchange(char[] buf, int start, int end) {
        char temp1 = buf[start];
        System.out.println("temp="+temp1);
        char temp2 = buf[end];
        buf[start] = temp2;
        buf[end] = temp1;
    }

    /*
     * 获取单字节中所有位的值,0或1
     */
    public static char[] getBit(byte b) {
        // Index 0 of the result holds bit 7 and index 7 holds bit 0. Masking with 0x1 after each
        // shift discards sign-extended bits, so negative bytes work: -9 yields "11110111". The
        // result always has exactly 8 characters.
        StringBuffer sb = new StringBuffer();
        sb.append((b >> 7) & 0x1);
        sb.append((b >> 6) & 0x1);
        sb.append((b >> 5) & 0x1);
        sb.append((b >> 4) & 0x1);
        sb.append((b >> 3) & 0x1);
        sb.append((b >> 2) & 0x1);
        sb.append((b >> 1) & 0x1);
        sb.append((b >> 0) & 0x1);
        System.out.println("sb = ["+sb.toString()+"]");
        return sb.toString().toCharArray();
    }

    /**
     * Reads the characters as a base-2 number. For 8 characters, a leading '1' marks a negative
     * byte, so 256 is subtracted: "11110111" gives 247 - 256 = -9. Four characters are parsed
     * directly ("1010" gives 10), and any other length returns 0. Characters other than 0 and 1
     * make Integer.parseInt throw NumberFormatException.
     */
    public static byte bitToByte(char[] chs) {
        String bit = String.valueOf(chs);
        System.out.println("bit="+bit);
        int len = bit.length();
        if (len != 4 && len != 8)
            return 0;
        if (len == 8) {
            if (bit.charAt(0) == '0')
                return (byte) Integer.parseInt(bit, 2);
            else
                return (byte) (Integer.parseInt(bit, 2) - 256);
        } else
            return (byte) Integer.parseInt(bit, 2);
    }

    /**
     * Emits two lowercase hex digits per byte, so {-9, 5} gives "f705"; an empty array gives the
     * empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer hexStr = new StringBuffer();
        //把数组每一字节换成16进制连成字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Bytes are signed, so negatives are shifted into 0..255 first: -9 becomes 247.
            if (digital < 0) {
                digital += 256;
            }
            // Integer.toHexString gives only one digit below 16, so a leading 0 keeps each byte
            // two characters wide.
            if (digital < 16) {
                hexStr.append(0);
            }
            hexStr.append(Integer.toHexString(digital));
        }
        return hexStr.toString();
    }
}
