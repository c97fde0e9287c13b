// Stand-in for BluetoothKit's SearchRequest (not served by any registry): the scan tasks run in
// order, each a BLE or a classic scan of a given duration.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {
    public final List<Task> tasks = new ArrayList<>();

    public static class Task {
        public final boolean ble;
        public final int duration;

        Task(boolean ble, int duration) {
            this.ble = ble;
            this.duration = duration;
        }
    }

    public static class Builder {
        private final SearchRequest request = new SearchRequest();

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                request.tasks.add(new Task(true, duration));
            }
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            request.tasks.add(new Task(false, duration));
            return this;
        }

        public SearchRequest build() {
            return request;
        }
    }
}
