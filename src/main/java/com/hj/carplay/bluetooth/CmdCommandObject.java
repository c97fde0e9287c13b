/*
 * EventBus event carrying a decrypted packet; it keeps a reference to the array rather than a
 * copy.
 */
package com.hj.carplay.bluetooth;

public class CmdCommandObject {
    public final byte[] data;
    public static CmdCommandObject getInstance(byte[] data) {
        return new CmdCommandObject(data);
    }

    public CmdCommandObject(byte[] data) {
        this.data = data;
    }
}
