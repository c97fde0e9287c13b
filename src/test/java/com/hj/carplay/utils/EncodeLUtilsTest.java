/*
 * Round-trip checks for the four code/decode pairs, plus one fixed coded byte and the hex
 * formatter.
 */
package com.hj.carplay.utils;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class EncodeLUtilsTest {

    @Test
    public void eachDecodeUndoesItsCode() {
        // every single bit, none and all: a wrong swap pair shows on one of them
        byte[] data = {0, 1, 2, 4, 8, 16, 32, 64, (byte) 0x80, (byte) 0xFF};
        assertArrayEquals(data, EncodeLUtils.decode0(EncodeLUtils.code0(data)));
        assertArrayEquals(data, EncodeLUtils.decode1(EncodeLUtils.code1(data)));
        assertArrayEquals(data, EncodeLUtils.decode2(EncodeLUtils.code2(data)));
        assertArrayEquals(data, EncodeLUtils.decode3(EncodeLUtils.code3(data)));
        // Pins one output of code0, so a change that still round-trips but codes differently fails
        // here.
        assertArrayEquals(new byte[]{(byte) 0xF7}, EncodeLUtils.code0(new byte[]{1}));
        // Each byte becomes two lower-case digits with any leading zero kept: 10 gives "0a", and
        // -1 is read unsigned as "ff".
        assertEquals("0aff", EncodeLUtils.bytesToHex(new byte[]{10, -1}));
    }
}
