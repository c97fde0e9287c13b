/*
 * Checks that a LatLng survives a round trip through an Android Parcel and its CREATOR with both
 * coordinates exact.
 */
package com.hj.carplay.application;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LatLngCreatorTest {

    @Test
    public void parcelKeepsLatitudeAndLongitude() {
        Parcel parcel = Parcel.obtain();
        new LatLng(30.5, 120.25).writeToParcel(parcel, 0);
        // Reading starts where writing ended unless the position is rewound to 0 first.
        parcel.setDataPosition(0);
        LatLng back = LatLng.CREATOR.createFromParcel(parcel);
        assertEquals(30.5, back.latitude, 0);
        assertEquals(120.25, back.longitude, 0);
    }
}
