/*
 * Serializable record of a device's name and address. The IMEI is not a constructor argument: it
 * stays null until setIMei is called, and it can be replaced later.
 */
package com.hj.carplay.been;

import java.io.Serializable;

/**
 * 已连接的设备：名称、地址及IMEI
 */
public class DeviceDto implements Serializable {
    private String name;
    private String address;
    private String iMei;

    public DeviceDto(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getIMei() {
        return iMei;
    }

    public void setIMei(String iMei) {
        this.iMei = iMei;
    }
}
