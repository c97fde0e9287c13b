/*
 * Immutable latitude and longitude pair that can be written into a Parcel. Both coordinates are
 * final doubles, set once in the constructor.
 */
package com.hj.carplay.application;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经纬度
 */
public class LatLng implements Parcelable {

    /**
     * CREATOR is the static field the Parcelable contract requires for rebuilding the object from
     * a Parcel.
     */
    public static final LatLngCreator CREATOR = new LatLngCreator();

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 先写经度再写纬度，与LatLngCreator读取顺序一致
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // On the parcel, longitude comes first and latitude second.
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
    }
}
