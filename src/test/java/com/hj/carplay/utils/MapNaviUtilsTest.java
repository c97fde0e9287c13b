/*
 * Tests of MapNaviUtils: converting GCJ-02 coordinates to BD-09 and back, and the Baidu Map
 * direction URI with and without an origin. It also covers the checks for an installed package or
 * a browser, using Robolectric's package manager and its record of started activities.
 */
package com.hj.carplay.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.hj.carplay.activity.AboutActivity;
import com.hj.carplay.application.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapNaviUtilsTest {

    @Test
    public void convertsBetweenGcj02AndBd09() {
        LatLng gcj = new LatLng(30.2741, 120.1551);
        LatLng bd = MapNaviUtils.gcj02TObd09(gcj);
        // For this point, BD-09 lies about 0.006 degree north and 0.0065 degree east of GCJ-02,
        // checked to within 0.001 degree.
        assertEquals(gcj.latitude + 0.006, bd.latitude, 0.001);
        assertEquals(gcj.longitude + 0.0065, bd.longitude, 0.001);
        LatLng back = MapNaviUtils.bd09TOgcj02(bd);
        // The reverse conversion is only approximate; 0.00002 degree is roughly two metres of
        // latitude.
        assertEquals(gcj.latitude, back.latitude, 0.00002);
        assertEquals(gcj.longitude, back.longitude, 0.00002);
    }

    @Test
    public void baiduRouteOmitsOriginWithoutOne() {
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // An origin of 0, 0 counts as none: no origin part is written, and the URI keeps "&&"
        // before destination.
        MapNaviUtils.openBaiDuNavi(activity, 0, 0, "起点", 30.2741, 120.1551, "西湖");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The expected URI is built from the same conversion, so the doubles print exactly as
        // MapNaviUtils writes them.
        LatLng bd = MapNaviUtils.gcj02TObd09(new LatLng(30.2741, 120.1551));
        assertEquals(MapNaviUtils.PN_BAI_DU_MAP, intent.getPackage());
        assertEquals("baidumap://map/direction?mode=driving&&destination=latlng:" + bd.latitude + "," + bd.longitude + "|name:西湖",
                intent.getDataString());

        // A real origin is also converted to BD-09 and named with its label before the
        // destination.
        MapNaviUtils.openBaiDuNavi(activity, 30.2, 120.1, "起点", 30.2741, 120.1551, "西湖");
        LatLng origin = MapNaviUtils.gcj02TObd09(new LatLng(30.2, 120.1));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
                .contains("mode=driving&origin=latlng:" + origin.latitude + "," + origin.longitude + "|name:起点&destination="));
    }

    @Test
    public void checksInstalledPackagesAndBrowsers() {
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Robolectric's package manager knows no map app until installPackage adds one.
        assertFalse(MapNaviUtils.isInstallPackage(activity, MapNaviUtils.PN_QQ_MAP));
        PackageInfo map = new PackageInfo();
        map.packageName = MapNaviUtils.PN_QQ_MAP;
        shadowOf(activity.getPackageManager()).installPackage(map);
        assertTrue(MapNaviUtils.isInstallPackage(activity, MapNaviUtils.PN_QQ_MAP));

        String url = "http://example.org/";
        // With nothing able to view the URL, openBrowser shows a toast and starts nothing.
        MapNaviUtils.openBrowser(activity, url);
        assertEquals("请下载浏览器", ShadowToast.getTextOfLatestToast());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        // Once one activity resolves ACTION_VIEW for the URL, openBrowser starts a chooser that
        // wraps an intent for that same URL.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        MapNaviUtils.openBrowser(activity, url);
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // in order.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }
}
