/*
 * addPermission must return the requested permissions not yet granted, in request order.
 * getPermissionNames must return one label per permission group, joined with "、" in first-seen
 * order. An unknown permission gets "未知", and an empty list gives an empty string.
 */
package com.hj.carplay.utils;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void filtersGrantedAndNamesEachGroupOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Only CAMERA is granted, so it alone is dropped from the three requested.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION),
                PermissionUtils.addPermission(app, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION}));

        // CAMERA appears twice, and fine and coarse location share one group, so seven permissions
        // give five labels; NFC counts as unknown.
        assertEquals("摄像头、录音、定位、日历、未知", PermissionUtils.getPermissionNames(Arrays.asList(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_CALENDAR, "android.permission.NFC")));
        assertEquals("", PermissionUtils.getPermissionNames(Collections.emptyList()));
    }
}
