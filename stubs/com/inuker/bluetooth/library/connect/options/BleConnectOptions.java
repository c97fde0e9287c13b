// Stand-in for BluetoothKit's BleConnectOptions (not served by any registry). The virtual link
// needs no retries or service discovery; a connect to an absent device fails after the timeout.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    public int connectTimeout = 10000;

    public static class Builder {
        private final BleConnectOptions options = new BleConnectOptions();

        public Builder setConnectRetry(int retry) {
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            options.connectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            return this;
        }

        public BleConnectOptions build() {
            return options;
        }
    }
}
