/*
 * Stores app settings in a single private SharedPreferences file and reads them back. Strings,
 * booleans, ints and longs go in directly. Serializable objects, lists and maps are
 * Java-serialized and Base64-encoded into strings through put and get. The device helpers read the
 * saved DeviceDto first and build per-device keys from its address, so they only act after
 * storeDeviceObject has saved a device with a non-empty address. userPsHash derives a PBKDF2 hash
 * of a login password.
 */
package com.hj.carplay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.been.DeviceDto;
import com.hj.carplay.been.DeviceErrorTimeDto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SpUtils {
    /**
     * Cached preferences instance, created lazily by getSp and then shared by every read and write
     * in this class.
     */
    private static SharedPreferences preferences = null;

    /**
     * 取得一个SP对象
     */
    private static SharedPreferences getSp() {
        // The first call opens the file named "app" through the application context, so
        // App.getContext() must already return a context by then; later calls reuse the same
        // instance.
        if (preferences == null) {
            preferences = App.getContext().getSharedPreferences("app", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * 存一个字符串
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after this already sees the new value.
        editor.apply();
    }

    /**
     * 取一个字符串
     */
    public static String getString(String key) {
        // A missing key reads as the empty string here, not null.
        return getSp().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    /**
     * 存一个布尔类型
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 取一个布尔类型
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    /**
     * 存一个长整型
     */
    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 取一个长整型
     */
    public static long getLong(String key, long def) {
        return getSp().getLong(key, def);
    }

    /**
     * 存一个INT类型
     */
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putInt(key, value);
        editor.apply();
    }


    /**
     * 取一个INT类型
     */
    public static int getInt(String key, int def) {
        return getSp().getInt(key, def);
    }

    /**
     * 存入对象
     */
    public static <T extends Serializable> void putObject(String key, T t) {
        // Serialization failures are printed and swallowed, so the caller gets no signal and the
        // key keeps its previous value.
        try {
            put(key, t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取出对象
     */
    public static <T extends Serializable> T getObject(String key) {
        try {
            // The cast to T is unchecked, so a stored object of another type is not caught here;
            // it fails where the caller uses the result. A missing key or any read failure returns
            // null.
            return (T) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 存入集合
     */
    public static void putList(String key, List<? extends Serializable> value) {
        try {
            put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取出集合
     */
    public static <E extends Serializable> List<E> getList(String key) {
        try {
            return (List<E>) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 存入Map集合
     */
    public static <K extends Serializable, V extends Serializable> void putMap(String key, Map<K, V> map) {
        try {
            put(key, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取出Map集合
     */
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(String key) {
        try {
            return (Map<K, V>) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void put(String key, Object object) throws IOException {
        // A null object returns without writing, so the old value under the key stays; storing
        // null never clears an entry.
        if (object == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // Base64.DEFAULT inserts line breaks, which get decodes with the same flag, so the stored
        // text round-trips.
        String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        baos.close();
        oos.close();
        putString(key, objectVal);
    }

    /**
     * 取出一个对象
     *
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static Object get(String key) throws IOException, ClassNotFoundException {
        // Reading with a null default tells a missing key apart from a stored value; empty text is
        // treated the same as missing.
        String wordBase64 = getString(key, null);
        if (wordBase64 == null || TextUtils.isEmpty(wordBase64)) {
            return null;
        }
        byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Object object = ois.readObject();
        bais.close();
        ois.close();
        return object;
    }


    /*
     * 下面就是直接存取用于连接设备时的参数
     * */
    public static void storeDeviceObject(DeviceDto dto) {
        // Saving is skipped without a usable address, because every per-device key below is built
        // from it.
        if (dto == null || TextUtils.isEmpty(dto.getAddress())) return;
        SpUtils.putObject(AppConfig.KEY_DEVICE, dto);
    }

    public static DeviceDto getDeviceObject() {
        return SpUtils.getObject(AppConfig.KEY_DEVICE);
    }

    /**
     * 登录密码的加盐哈希（PBKDF2，以用户名为盐），离线登录时比对，不存明文
     */
    public static String userPsHash(String name, String ps) {
        try {
            // The user name, UTF-8 encoded, is the salt, and there are 10000 iterations with a
            // 256-bit output. That gives 32 bytes, which NO_WRAP Base64 turns into a 44-character
            // string with no line break. The same name and password always give the same string,
            // so it can be compared with a stored hash. A missing algorithm becomes an unchecked
            // IllegalStateException.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(ps.toCharArray(), name.getBytes(StandardCharsets.UTF_8), 10000, 256)).getEncoded();
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getDevicePs() {
        DeviceDto deviceDto = getDeviceObject();
        // Without a saved device, or when no password has been stored for its address, the default
        // device password is returned.
        String ps = AppConfig.DEVICE_DEFAULT_PWD;
        if (deviceDto != null && !TextUtils.isEmpty(deviceDto.getAddress()))
            ps = getString(deviceDto.getAddress(), AppConfig.DEVICE_DEFAULT_PWD);
        LogUtils.e("hj getDevicePs");
        return ps;
    }

    public static void storeDevicePs(String ps) {
        DeviceDto deviceDto = getDeviceObject();
        if (deviceDto == null || TextUtils.isEmpty(deviceDto.getAddress())) return;
        LogUtils.e("hj storeDevicePs");
        // The password is keyed by the bare device address, with no prefix, so each device keeps
        // its own password.
        putString(deviceDto.getAddress(), ps);
    }

    public static void storeDeviceMei(String name) {
        DeviceDto deviceDto = getDeviceObject();
        if (deviceDto == null || TextUtils.isEmpty(deviceDto.getAddress())) return;
        LogUtils.e("hj storeDeviceName name=" + name);
        // Key is the default-value constant followed by the address. Example: for address A the
        // value lives under AppConfig.DEVICE_DEFAULT_MEI + A, and getDeviceMei falls back to the
        // constant itself when that key is absent.
        putString(AppConfig.DEVICE_DEFAULT_MEI + deviceDto.getAddress(), name);
    }

    public static String getDeviceMei() {
        DeviceDto deviceDto = getDeviceObject();
        String name = AppConfig.DEVICE_DEFAULT_MEI;
        if (deviceDto != null && !TextUtils.isEmpty(deviceDto.getAddress()))
            name = getString(AppConfig.DEVICE_DEFAULT_MEI + deviceDto.getAddress(), AppConfig.DEVICE_DEFAULT_MEI);
        LogUtils.e("hj getDeviceName =" + name);
        return name;
    }

    public static void storeDeviceName(String name) {
        DeviceDto deviceDto = getDeviceObject();
        if (deviceDto == null || TextUtils.isEmpty(deviceDto.getAddress())) return;
        LogUtils.e("hj storeDeviceName name=" + name);
        // Same prefix-plus-address scheme as the value above, using DEVICE_DEFAULT_NAME as both
        // prefix and fallback.
        putString(AppConfig.DEVICE_DEFAULT_NAME + deviceDto.getAddress(), name);
    }

    public static String getDeviceName() {
        DeviceDto deviceDto = getDeviceObject();
        String name = AppConfig.DEVICE_DEFAULT_NAME;
        if (deviceDto != null && !TextUtils.isEmpty(deviceDto.getAddress()))
            name = getString(AppConfig.DEVICE_DEFAULT_NAME + deviceDto.getAddress(), AppConfig.DEVICE_DEFAULT_NAME);
        LogUtils.e("hj getDeviceName =" + name);
        return name;
    }

    public static void storeDeviceBattery(String battery) {
        DeviceDto deviceDto = getDeviceObject();
        if (deviceDto == null || TextUtils.isEmpty(deviceDto.getAddress())) return;
        LogUtils.e("hj storeDeviceBattery name=" + battery);
        putString(AppConfig.DEVICE_BATTERY + deviceDto.getAddress(), battery);
    }

    public static String getDeviceBattery() {
        DeviceDto deviceDto = getDeviceObject();
        // The battery is kept as text and reads as "0" when there is no device or nothing has been
        // stored for it.
        String battery = "0";
        if (deviceDto != null && !TextUtils.isEmpty(deviceDto.getAddress()))
            battery = getString(AppConfig.DEVICE_BATTERY + deviceDto.getAddress(), "0");
        LogUtils.e("hj getDeviceBattery =" + battery);
        return battery;
    }

    /**
     * 存储失败次数及时间
     */
    public static void storeDeviceErrorTime(int count, long time) {
        LogUtils.e("hj storeDeviceErrorTime count=" + count + ";time=" + time);
        DeviceDto deviceDto = getDeviceObject();
        if (deviceDto == null || TextUtils.isEmpty(deviceDto.getAddress())) return;
        // Count and time are stored together as one serialized object under the error key plus the
        // address, so each call replaces both values.
        DeviceErrorTimeDto errorTimeDto = new DeviceErrorTimeDto(count, time);
        putObject(AppConfig.KEY_DEVICE_ERROR_PS + deviceDto.getAddress(), errorTimeDto);
    }

    public static int getDeviceErrorCount() {
        DeviceDto deviceDto = getDeviceObject();
        if (deviceDto != null && !TextUtils.isEmpty(deviceDto.getAddress())) {
            // Each getter deserializes the whole stored object again; with no device or no record
            // it reports 0.
            DeviceErrorTimeDto errorTimeDto = getObject(AppConfig.KEY_DEVICE_ERROR_PS + deviceDto.getAddress());
            if (errorTimeDto != null) {
                LogUtils.e("hj getDeviceErrorCount count=" + errorTimeDto.getTimeCount());
                return errorTimeDto.getTimeCount();
            }
        }
        return 0;
    }

    public static long getDeviceErrorTime() {
        DeviceDto deviceDto = getDeviceObject();
        if (deviceDto != null && !TextUtils.isEmpty(deviceDto.getAddress())) {
            DeviceErrorTimeDto errorTimeDto = getObject(AppConfig.KEY_DEVICE_ERROR_PS + deviceDto.getAddress());
            if (errorTimeDto != null) {
                LogUtils.e("hj getDeviceErrorTime count=" + errorTimeDto.getErrTime());
                return errorTimeDto.getErrTime();
            }
        }
        return 0;
    }

    /**
     * 是否支持设防
     */
    public static void storeCanFortify(boolean bl) {
        DeviceDto deviceDto = getDeviceObject();
        if (deviceDto == null || TextUtils.isEmpty(deviceDto.getAddress())) return;
        LogUtils.e("hj storeDevicePs ps=" + bl);
        // Here the address comes before the suffix, unlike the prefix-plus-address keys above.
        putBoolean(deviceDto.getAddress() + AppConfig.KEY_DEVICE_FORTIFY, bl);
    }

    public static boolean getCanFortify() {
        DeviceDto deviceDto = getDeviceObject();
        // Defaults to false when there is no device or no stored flag.
        if (deviceDto != null && !TextUtils.isEmpty(deviceDto.getAddress()))
            return getBoolean(deviceDto.getAddress() + AppConfig.KEY_DEVICE_FORTIFY, false);
        return false;
    }

}
