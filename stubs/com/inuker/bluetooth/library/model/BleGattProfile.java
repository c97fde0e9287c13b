// Stand-in for BluetoothKit's BleGattProfile (not served by any registry): the services of a
// linked device; the app reads none of it.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
