/*
 * Keeps the running App in a static field so other classes can reach it and its application
 * context. It also holds a flag that other code sets and reads, and a map of activities keyed by
 * string. BaseActivity adds itself to that map on create and removes itself on destroy.
 * clearActivity finishes whatever is still recorded.
 */
package com.hj.carplay.application;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.webkit.WebView;

import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.utils.SystemUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class App extends MultiDexApplication {

    /**
     * Null until onCreate runs, so getContext throws a NullPointerException if called before then.
     */
    private static App instance;
    private Map<String, Activity> destroyMap = new HashMap<>();

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }


    private boolean deviceStatus;

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so anything later in onCreate can already use getInstance or getContext.
        instance = this;

        Timber.plant(new Timber.DebugTree());

        CrashReport.initCrashReport(this.getApplicationContext(),
                "YOUR_BUGLY_APP_ID",
                true);

        //多进程使用WebView时，非主进程需要设置不同的数据目录
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = SystemUtils.getProcessName(this);
            LogUtils.e("processName=" + processName);
            if (!getPackageName().equals(processName)) {
                // Must happen before any WebView is created in this process; the main process,
                // whose name equals the package name, keeps the default data directory.
                WebView.setDataDirectorySuffix(processName);
            }
        }

    }

    public void addActivity(Activity activity, String key) {
        destroyMap.put(key, activity);
    }

    //移除
    public void removeActivity(String key) {
        for (String k : destroyMap.keySet()) {
            if (TextUtils.equals(k, key)) {
                // The loop breaks right after remove, so the iterator is never advanced after the
                // map changes; two null keys also match, since TextUtils.equals treats them as
                // equal.
                destroyMap.remove(k);
                break;
            }
        }

    }

    public void clearActivity() {

        // Entries stay in the map after finish; each BaseActivity drops its own entry later when
        // its onDestroy calls removeActivity.
        for (String key : destroyMap.keySet()) {
            LogUtils.e("key activity=" + key);
            Activity activity = destroyMap.get(key);
            if (activity != null) {
                activity.finish();
            }

        }

    }

    public boolean isActivityExist(String key) {

        for (String k : destroyMap.keySet()) {
            LogUtils.e("key=" + k);
            if (TextUtils.equals(k, key)) {
                return true;
            }
        }

        return false;

    }


}
