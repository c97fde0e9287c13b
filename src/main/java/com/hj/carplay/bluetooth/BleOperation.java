/*
 * Singleton BLE client that scans, connects, turns on notifications and runs a packet handshake
 * with the device. linkDevice connects, then registers the status listener and, 300 ms later,
 * calls notifyBuf. Once notifications are on, the device is saved. A step-two packet then sets the
 * static ranNum, and the app answers with an encrypted step-three packet. A later step-four packet
 * is decrypted with the same ranNum. Results go out as EventBus events: search hits, link success
 * or failure, disconnects and decrypted commands.
 */
package com.hj.carplay.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.been.DeviceDto;
import com.hj.carplay.utils.BufChangeHexUtils;
import com.hj.carplay.utils.EncodeLUtils;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.utils.SpUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * BLE 核心操作类
 */

public class BleOperation extends BluetoothClient {

    /**
     * Three LE scans of 3000 ms, then one classic scan of 5000 ms, then one LE scan of 2000 ms.
     */
    private SearchRequest request = new SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 3).searchBluetoothClassicDevice(5000).searchBluetoothLeDevice(2000).build();

    private BleConnectOptions options = new BleConnectOptions.Builder()
            .setConnectRetry(3)                                                                  // 连接如果失败重试3次
            .setConnectTimeout(30 * 1000)                                                       // 连接超时30s
            .setServiceDiscoverRetry(3)                                                                 // 发现服务如果失败重试次数
            .setServiceDiscoverTimeout(20 * 1000)                                                       // 发现服务超时
            .build();
    @SuppressLint("StaticFieldLeak")
    private static BleOperation mClient;
    /**
     * Set from value[1] on each step-two packet and used as the cipher key for the next step-three
     * reply and step-four decode. addData only handles 0 to 3; any other value leaves the content
     * zero-filled.
     */
    private static int ranNum;
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            LogUtils.e("123已经连接123");
            if (status == 16) {
                LogUtils.e("123已经连接");
            } else if (status == 32) {
                LogUtils.e("123断开连接");
                // The overridden disconnect also clears the app's device status; the break event
                // is posted only when a device was recorded.
                disconnect(mac);
                // 取消监听
                if (mBleConnectStatusListener != null && mSearchResult != null) {
                    unregisterConnectStatusListener(mSearchResult.getAddress(), mBleConnectStatusListener);
                    EventBus.getDefault().post(CmdBreakLinkObject.getInstance(mSearchResult));
                }
            }
        }
    };
    private SearchResult mSearchResult;

    public static BleOperation getClient(Activity context) {
        // Created once under the class lock; the inner check stops two threads from both creating
        // an instance.
        if (mClient == null) {
            synchronized (BleOperation.class) {
                if (mClient == null) {
                    mClient = new BleOperation(context);
                }
            }
        }
        return mClient;
    }

    @SuppressLint("StaticFieldLeak")
    private BleOperation(Activity context) {
        super(context);
    }

    public void searchDevice(final boolean reLink) {
        LogUtils.e("hj 开始扫描");
        // Any running scan is stopped first so two scans never overlap.
        super.stopSearch();
        super.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                LogUtils.e("onSearchStarted");
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                LogUtils.e("onDeviceFounded 1 name=" + device.getName() + ";address=" + device.getAddress());
                // When relinking, the device matching the saved MAC is connected directly and no
                // search event is posted; the "null" default matches no real address.
                if (reLink && SpUtils.getString(AppConfig.APP_RELINK_MAC, "null").equals(device.getAddress())) {
                    linkDevice(device);
                } else {
                    EventBus.getDefault().post(new CmdSearchResultObject(device));
                }
            }

            @Override
            public void onSearchStopped() {
                LogUtils.e("停止搜索");
            }

            @Override
            public void onSearchCanceled() {
                LogUtils.e("停止取消");
            }
        });
    }

    public void linkDevice(final SearchResult device) {
        LogUtils.e("ble linkDevice");
        if (device == null) {
            return;
        }
        // Scanning is stopped before connecting.
        super.stopSearch();
        LogUtils.e("正在连接: " + device.getName() + "  " + device.getAddress());
        super.connect(device.getAddress(), options, (code, profile) -> {
            // On 0 the device is recorded and the listener registered, so later disconnects refer
            // to it; on -1 failure is posted and the link dropped.
            if (code == 0) {
                mSearchResult = device;
                super.registerConnectStatusListener(device.getAddress(), mBleConnectStatusListener);
                LogUtils.e("连接成功，正在开启通知！");
                // 连接成功后延迟300ms再开启通知
                new Handler().postDelayed(() -> notifyBuf(device), 300);
            } else if (code == -1) {
                EventBus.getDefault().post(new CmdLinkObject(false, null));
                disconnect(device.getAddress());
                LogUtils.e("连接失败");
            }
        });
    }

    @Override
    public void disconnect(String mac) {
        // Runs even for an empty mac, so the app status is always marked disconnected.
        App.getInstance().setDeviceStatus(false);
        if (!TextUtils.isEmpty(mac)) {
            super.disconnect(mac);
        }
    }

    public void writeBuf(final byte[] buf) {
        // Writes go to the device saved in KEY_DEVICE, not mSearchResult; with no saved device or
        // an empty address, the buffer is dropped.
        DeviceDto device = SpUtils.getObject(AppConfig.KEY_DEVICE);
        if (device != null) {
            if (TextUtils.isEmpty(device.getAddress())) {
                return;
            }
            // The write is delayed 100 ms through a Handler on the calling thread, which therefore
            // needs a Looper.
            new Handler().postDelayed(() -> write(device.getAddress(),
                    UUID.fromString(AppConfig.BLE_SERVICE_UUID),
                    UUID.fromString(AppConfig.BLE_WRITE_UUID), buf, (code) -> {
                        if (code == 0) {
                            // Only successful writes are logged; failure codes are ignored here.
                            LogUtils.e("hj writeBuf写入成功数据 >>>>" + BufChangeHexUtils.encodeHexStr(buf));
                        }
                    }), 100);
        }
    }

    /**
     * 通知
     *
     * @param device 设备
     */
    private void notifyBuf(SearchResult device) {
        LogUtils.e("hj notifyBuf");
        super.notify(device.getAddress(), UUID.fromString(AppConfig.BLE_SERVICE_UUID),
                UUID.fromString(AppConfig.BLE_NOTIFY_UUID), new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                LogUtils.e("hj onNotify");
                // Packets of any length other than TOTAL_LENGTH are ignored.
                if (value.length != CmdConstant.TOTAL_LENGTH) {
                    return;
                }
                switch (value[0]) {
                    case CmdConstant.STEP_TWO:
                    case CmdConstant.STEP_TEST_TWO:
                        ranNum = CmdUtils.calcRanNum(value[1]);
                        LogUtils.e("hj 第二步 设备返回>>>>a2 随机数=" + ranNum);
                        LogUtils.e("hj 第二步 设备返回>>>>a2 设备返回参数" + BufChangeHexUtils.encodeHexStr(value));
                        // Copies the device's random byte into the shared CMD_CONTENT array, so
                        // the step-three reply carries it back.
                        CmdConstant.CMD_CONTENT[1] = value[1];
                        byte b = CmdConstant.STEP_THREE;
                        // A test step two is answered with test step three, and a normal step two
                        // with normal step three.
                        if (value[0] == CmdConstant.STEP_TEST_TWO) {
                            b = CmdConstant.STEP_TEST_THREE;
                        }
                        writeBuf(addData(b, ranNum, CmdConstant.CMD_CONTENT));
                        break;

                    case CmdConstant.STEP_FOUR:
                    case CmdConstant.STEP_TEST_FOUR:
                        byte[] bytes = new byte[CmdConstant.CONTENT_LENGTH];
                        // Drops the command byte and decrypts the next CONTENT_LENGTH bytes with
                        // the ranNum from the last step two.
                        System.arraycopy(value, 1, bytes, 0, bytes.length);
                        // The result keeps the step-four command byte at index 0.
                        byte[] decodeData = addData(value[0], ranNum, bytes);
                        LogUtils.e("hj 第四步>解密后的数据>>>" + BufChangeHexUtils.encodeHexStr(decodeData));
                        EventBus.getDefault().post(CmdCommandObject.getInstance(decodeData));
                        break;
                }
            }

            @Override
            public void onResponse(int code) {
                if (code == 0) {
                    LogUtils.e("开启通知");
                    // The device is persisted for writeBuf and relinking only after notifications
                    // are on, so writes fail silently before this point.
                    SpUtils.putObject(AppConfig.KEY_DEVICE, new DeviceDto(device.getName(), device.getAddress()));
                    SpUtils.putString(AppConfig.APP_RELINK_MAC, device.getAddress());
                    EventBus.getDefault().post(new CmdLinkObject(true, device));
                } else if (code == -1) {
                    EventBus.getDefault().post(new CmdLinkObject(false, null));
                    disconnect(device.getAddress());
                }
            }
        });
    }

    /**
     * Encrypts for the step-three commands and decrypts otherwise, choosing one of four
     * EncodeLUtils pairs by key. It returns null when the input is not CONTENT_LENGTH bytes long.
     * The output is TOTAL_LENGTH bytes with cmdByte first.
     */
    private byte[] addData(byte cmdByte, int key, byte[] byteData) {
        if (byteData.length != CmdConstant.CONTENT_LENGTH)
            return null;
        boolean encode = false;
        if (CmdConstant.STEP_THREE == cmdByte || CmdConstant.STEP_TEST_THREE == cmdByte)
            encode = true;
        byte[] bytes = new byte[CmdConstant.TOTAL_LENGTH];

        //先放第一位 指令位
        bytes[0] = cmdByte;

        //对15位数据进行加解密
        byte[] bytes1 = new byte[CmdConstant.CONTENT_LENGTH];

        switch (key) {
            case 0:
                bytes1 = encode ? EncodeLUtils.code0(byteData) : EncodeLUtils.decode0(byteData);
                break;
            case 1:
                bytes1 = encode ? EncodeLUtils.code1(byteData) : EncodeLUtils.decode1(byteData);
                break;
            case 2:
                bytes1 = encode ? EncodeLUtils.code2(byteData) : EncodeLUtils.decode2(byteData);
                break;
            case 3:
                bytes1 = encode ? EncodeLUtils.code3(byteData) : EncodeLUtils.decode3(byteData);
                break;
        }
        // Copies TOTAL_LENGTH - 1 bytes from a CONTENT_LENGTH array, so TOTAL_LENGTH must equal
        // CONTENT_LENGTH + 1.
        System.arraycopy(bytes1, 0, bytes, 1, bytes.length - 1);
        return bytes;
    }
}
