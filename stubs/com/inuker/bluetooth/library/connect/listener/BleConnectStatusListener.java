// Stand-in for BluetoothKit's BleConnectStatusListener (not served by any registry).
// status 16 = connected, 32 = disconnected.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
