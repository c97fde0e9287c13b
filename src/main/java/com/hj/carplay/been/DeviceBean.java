/*
 * Serializable device record holding a type code stored as a two-character string, plus IMEI,
 * address and three integer status flags. The static helpers classify a type code as BLE and/or
 * car.
 */
package com.hj.carplay.been;

import android.text.TextUtils;

import java.io.Serializable;

public class DeviceBean implements Serializable {
    //  (00:bleName,02:gsmName,01移动工作宝GPRS，03 车载)
    public static final String TYPE00 = "00";
    public static final String TYPE01 = "01";
    public static final String TYPE02 = "02";
    public static final String TYPE03 = "03";
    private String deviceType;
    private String deviceTypeName;
    private String imei;
    private String address;
    private int onlineStatus;   //  在线状态 1-在线； 0-离线
    private int startStatus;   // 启动状态 1-启动； 0-熄火
    private int fortifyStatus;   // 设防状态 1-设防； 0-解防

    public String getDeviceType() {
        return deviceType;
    }

    public void setType(int aDeviceType) {
        // Maps 0 to 3 to "00" to "03"; any other integer gives "", which both helpers classify as
        // false.
        this.deviceType =
                aDeviceType == 3
                        ? TYPE03
                        : aDeviceType == 2
                        ? TYPE02
                        : aDeviceType == 1
                        ? TYPE01
                        : aDeviceType == 0 ? TYPE00 : "";
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Null or empty input gives false; "00" and "02" count as BLE.
     */
    public static boolean isBleDevice(String type) {
        if (!TextUtils.isEmpty(type)) {
            return type.equals(TYPE00) || type.equals(TYPE02);
        }
        return false;
    }

    public static boolean isCar(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // "02" and "03" count as car, so "02" is both BLE and car.
        return type.equals(TYPE02) || type.equals(TYPE03);
    }

    @Override
    public String toString() {
        // Omits address, startStatus and fortifyStatus.
        return "DeviceBean{"
                + "deviceType='"
                + deviceType
                + '\''
                + ", deviceTypeName='"
                + deviceTypeName
                + '\''
                + ", i_mei='"
                + imei
                + '\''
                + ", onlineStatus="
                + onlineStatus
                + '}';
    }

    public int getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(int startStatus) {
        this.startStatus = startStatus;
    }

    public int getFortifyStatus() {
        return fortifyStatus;
    }

    public void setFortifyStatus(int fortifyStatus) {
        this.fortifyStatus = fortifyStatus;
    }
}
