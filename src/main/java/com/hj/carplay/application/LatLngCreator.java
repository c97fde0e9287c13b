/*
 * Parcelable creator that rebuilds LatLng values from a Parcel and allocates LatLng arrays of a
 * requested size.
 */
package com.hj.carplay.application;

import android.os.Parcel;
import android.os.Parcelable;

public class LatLngCreator implements Parcelable.Creator<LatLng> {

    LatLngCreator() {
    }

    @Override
    public LatLng createFromParcel(Parcel source) {
        return readLatLng(source);
    }

    /**
     * 从Parcel依次读取经度和纬度
     */

    public LatLng readLatLng(Parcel source) {
        // Longitude is read before latitude, so whatever writes the parcel must write them in that
        // order; the constructor then receives latitude first.
        double longitude = source.readDouble();
        double latitude = source.readDouble();
        return new LatLng(latitude, longitude);
    }

    /**
     * 创建指定大小的LatLng数组
     *
     * @param size Size
     * @return 返回Latlng数组
     */

    public LatLng[] newLatLngArray(int size) {
        return new LatLng[size];
    }

    @Override
    public LatLng[] newArray(int i) {
        return newLatLngArray(i);
    }

}
