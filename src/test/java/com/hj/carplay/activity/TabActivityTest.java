/*
 * Checks the tabbed web screen: tabs built from its JSON, and each page's WebView loading its URL
 * only when its tab is selected. It also covers the page title updating that page's own title bar,
 * a geolocation prompt answered through a dialog, and a horizontal swipe that leaves the pager
 * where it is.
 */
package com.hj.carplay.activity;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hj.carplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    /** The page's WebView, from the fragment FragmentPagerAdapter keeps at that position. */
    static WebView web(TabActivity activity, int position) {
        // The tag only resolves for a page the pager has already created; for any other position,
        // page is null.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return page.getView().findViewById(R.id.webView);
    }

    static String title(ViewGroup titleBar) {
        return ((TextView) titleBar.findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void tabsFollowJsonAndPagesLoadWhenShown() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab layout's first child holds one view per tab, so its eight children are the eight
        // tabs.
        ViewGroup strip = (ViewGroup) activity.tab.getChildAt(0);
        assertEquals(8, strip.getChildCount());
        assertEquals("有声小说", title(activity.titleBar));
        assertEquals("https://www.ximalaya.com/", shadowOf(web(activity, 0)).getLastLoadedUrl());

        strip.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("百度地图", title(activity.titleBar));
        // Page 1 exists as a neighbour of the current page but has loaded nothing, since it was
        // never shown.
        assertNull(shadowOf(web(activity, 1)).getLastLoadedUrl());
        WebView web = web(activity, 2);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://map.baidu.com/", shadow.getLastLoadedUrl());
        assertNotNull(shadow.getJavascriptInterface("协议头"));

        shadow.getWebChromeClient().onReceivedTitle(web, "地图首页");
        // The page's own title bar, reached through the WebView's parent, takes the received
        // title.
        assertEquals("地图首页", title((ViewGroup) ((ViewGroup) web.getParent()).findViewById(R.id.titleBar)));

        // A page asking for the location gets it only once the user allows, and only this time.
        List<String> answers = new ArrayList<>();
        shadow.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://map.baidu.com",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        assertTrue(answers.isEmpty());
        // Only the dialog's positive button answers the prompt, with allow true and retain false.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[https://map.baidu.com true false]", answers.toString());

        // A leftward swipe of 290 pixels is dispatched, and the pager is expected to stay on page
        // 2.
        long t = SystemClock.uptimeMillis();
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
    }
}
