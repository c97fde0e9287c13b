/*
 * Shared constants read across the app: string keys, default values, the server success code and
 * three BLE UUID strings.
 */
package com.hj.carplay.application;

public class AppConfig {

    public static final String SUPPORT_SWFF="support_swff";


    /**
     * BaseActivity.verifyAppVersion compares the server result code to this with equals, so any
     * other code, or a missing one, counts as failure.
     */
    public final static String SUCCESS = "1";

    public final static String KEY_DEVICE = "key_device";

    public final static String KEY_DEVICE_ERROR_PS = "key_device_error";

    public final static String KEY_DEVICE_FORTIFY = "key_device_fortify";


    public final static String APP_RELINK_MAC = "app_relink_mac";


    /**
     * This and the other non-final statics below can be reassigned at runtime, so code reading
     * them later sees the latest value, not necessarily this initial one.
     */
    public static String USER_PWD = "user_pwd";

    public static String USER_REMEMBER_PWD = "user_remember_pwd";

    /**
     * Salted hash of the last login password, for the offline login check.
     */
    public final static String USER_PWD_HASH = "user_pwd_hash";

    public static String USER_NAME = "user_name";

    public static String USER_SESSION_ID = "session_id";

    public static String USER_TOKEN = "user_token";

    public static String DEVICE_DEFAULT_IMEI_NUM = "888888888888888";

    public static String DEVICE_DEFAULT_MEI = "MEI";

    public static String DEVICE_DEFAULT_NAME = "DXKJ";

    public static String DEVICE_DEFAULT_PWD = "123456";

    public static String LOVE_DIR = "ldx";

    public static String DEVICE_BATTERY = "device-battery";

    public static int DEVICE_PS_ERROR_TIMES = 5;



    public static int DEVICE_VERSION = 35;


    /**
     * All three are in the standard 36-character UUID text form, so they can be parsed with
     * java.util.UUID.fromString; they share every digit except the last four.
     */
    public static final String BLE_SERVICE_UUID = "00010203-0405-0607-0809-0a0b0c0d1910";
    public static final String BLE_NOTIFY_UUID = "00010203-0405-0607-0809-0a0b0c0d2b10";
    public static final String BLE_WRITE_UUID = "00010203-0405-0607-0809-0a0b0c0d2b11";


    //车控
    public static final String SYSTEM_BIKE = "system_bike";
    public static final String SYSTEM_HARD_VS = "system_hard_vs";
    public static final String SYSTEM_SOFT_VS = "system_soft_vs";
    public static final String SYSTEM_TD = "system_td";
    public static final String SYSTEM_CONTROL = "system_control";


}
