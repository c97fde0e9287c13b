// Stand-in for BluetoothKit's BleWriteResponse (not served by any registry): code 0 = written.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
