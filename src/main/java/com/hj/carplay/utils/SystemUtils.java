/*
 * Static helpers for the current process name and for checking and turning on Bluetooth through
 * the default adapter.
 */
package com.hj.carplay.utils;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Process;

/**
 * 系统工具类
 */
public class SystemUtils {

    /**
     * 当前进程名
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Finds the entry whose pid is this process and returns null when none matches.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    /**
     * 蓝牙是否打开
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The default adapter is null on a device without Bluetooth, which counts as off.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 打开蓝牙
     */
    public static void openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // Turns Bluetooth on without asking the user; the call's result is not checked, and
            // without an adapter nothing happens.
            adapter.enable();
        }
    }
}
