// Stand-in for BluetoothKit's BluetoothClient (not served by any registry). Instead of a radio it
// scans, links and talks to the virtual scooter boxes of VirtualBox. As with real BLE, every
// callback comes later on the main looper, never inside the call.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Simulates a BLE client over the VirtualBox devices. Search callbacks are posted under one token,
 * so stopSearch drops whatever is still pending. Connect records the MAC in links, notify attaches
 * its response to that link, and write passes the frame to the device and sends the device's
 * answer to that response 50 ms later.
 */
public class BluetoothClient {
    private static final int STATUS_DISCONNECTED = 32;
    private static final long DELAY = 50;

    /** The devices in range, read from the ble.devices property when the client is made. */
    public final List<VirtualBox> devices = VirtualBox.inRange();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object searchToken = new Object();
    private SearchResponse searching;
    /** Linked MACs, each with the notify response its frames go to (null until notify). */
    private final Map<String, BleNotifyResponse> links = new HashMap<>();
    private final Map<String, BleConnectStatusListener> listeners = new HashMap<>();

    /**
     * The context is ignored here, while the library's client uses it to reach the system
     * Bluetooth service.
     */
    public BluetoothClient(Context context) {
    }

    private VirtualBox device(String mac) {
        for (VirtualBox device : devices) {
            if (device.mac.equals(mac)) {
                return device;
            }
        }
        return null;
    }

    private void searchLater(long delay, Runnable runnable) {
        handler.postAtTime(runnable, searchToken, SystemClock.uptimeMillis() + delay);
    }

    /** Each BLE task finds every device once; the search stops when all tasks' time is up. */
    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        searching = response;
        searchLater(0, response::onSearchStarted);
        long time = 0;
        for (SearchRequest.Task task : request.tasks) {
            for (VirtualBox device : devices) {
                // Classic tasks only add their duration and find nothing.
                if (task.ble) {
                    searchLater(time + 2 * DELAY, () -> response.onDeviceFounded(new SearchResult(device.name, device.mac)));
                }
            }
            time += task.duration;
        }
        searchLater(time, () -> {
            searching = null;
            response.onSearchStopped();
        });
    }

    public void stopSearch() {
        handler.removeCallbacksAndMessages(searchToken);
        SearchResponse response = searching;
        searching = null;
        if (response != null) {
            handler.post(response::onSearchCanceled);
        }
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        VirtualBox device = device(mac);
        handler.postDelayed(() -> {
            if (device != null) {
                links.put(mac, null);
            }
            response.onResponse(device != null ? 0 : -1, device != null ? new BleGattProfile() : null);
        }, device != null ? 4 * DELAY : options.connectTimeout);
    }

    public void disconnect(String mac) {
        if (!links.containsKey(mac)) {
            return;
        }
        links.remove(mac);
        handler.post(() -> {
            BleConnectStatusListener listener = listeners.get(mac);
            if (listener != null) {
                listener.onConnectStatusChanged(mac, STATUS_DISCONNECTED);
            }
        });
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        listeners.put(mac, listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (listeners.get(mac) == listener) {
            listeners.remove(mac);
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        boolean ok = links.containsKey(mac) && VirtualBox.SERVICE.equals(service) && VirtualBox.NOTIFY.equals(character);
        if (ok) {
            links.put(mac, response);
        }
        handler.post(() -> response.onResponse(ok ? 0 : -1));
    }

    /** Hands the frame to the device; its answer comes back through the notify channel. */
    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        VirtualBox device = links.containsKey(mac) && VirtualBox.SERVICE.equals(service)
                && VirtualBox.WRITE.equals(character) ? device(mac) : null;
        byte[] frame = value.clone();
        handler.post(() -> response.onResponse(device != null ? 0 : -1));
        if (device != null) {
            handler.postDelayed(() -> {
                byte[] answer = device.receive(frame);
                BleNotifyResponse notify = links.get(mac);
                if (answer != null && notify != null) {
                    notify.onNotify(VirtualBox.SERVICE, VirtualBox.NOTIFY, answer);
                }
            }, DELAY);
        }
    }
}
