/*
 * Opens TabActivity and takes the WebView of the first ViewPager page, along with the JavaScript
 * interface it registered. It then calls the interface's methods as page script would:
 * commandnative stores a labelled value in SpUtils, and getnative reads one back. Each answer is
 * seen as the last javascript: URL loaded. A second test checks how JsWebSetting.getAppendUrl sets
 * the __r counter in a URL.
 */
package com.hj.carplay.web;

import android.os.Looper;
import android.webkit.WebView;

import com.hj.carplay.R;
import com.hj.carplay.activity.TabActivity;
import com.hj.carplay.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hj.carplay.network.BackendHelper.resetPrefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeHelperTest {

    @Test
    public void pageStoresAndReadsNativeValues() throws Exception {
        resetPrefs();
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // "android:switcher:<viewPagerId>:<position>" is the tag FragmentPagerAdapter gives its
        // fragments, so this finds page 0 once the looper has run.
        WebView web = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
                .getView().findViewById(R.id.webView);
        // Looks up the interface by the name it was registered under, then casts it to JsKit.
        JsKit bridge = (JsKit) shadowOf(web).getJavascriptInterface("协议头");

        // A command stores the value with the label as its key, then answers with the label only.
        bridge.commandnative("{\"id\":\"7\",\"label\":\"city\",\"value\":\"杭州\"}");
        assertEquals("杭州", SpUtils.getString("city"));
        assertEquals("javascript:jsnativeresult(\"city\")", shadowOf(web).getLastLoadedUrl());

        bridge.getnative("{\"id\":\"8\",\"label\":\"read\",\"value\":\"city\"}");
        // A read answers with the label, the request id and the stored value, in that order.
        assertEquals("javascript:jsnativeresult(\"read\",\"8\",\"杭州\")", shadowOf(web).getLastLoadedUrl());

        // Quotes and percent signs in a value stay inside the script's string.
        bridge.commandnative("{\"id\":\"9\",\"label\":\"note\",\"value\":\"他说\\\"好\\\" 100%25\"}");
        bridge.getnative("{\"id\":\"10\",\"label\":\"read\",\"value\":\"note\"}");
        assertEquals("javascript:jsnativeresult(\"read\",\"10\",\"他说\\\"好\\\" 100\\u002525\")", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void refreshCounterIsReplacedOrInserted() {
        // An existing __r value is replaced, 3 becoming 12, and the other parameters keep their
        // place.
        assertEquals("https://h/mobile.html?__r=12&a=1", JsWebSetting.getAppendUrl("https://h/mobile.html?__r=3&a=1", 12));
        // Without __r, the counter is inserted first after '?', ahead of access_token.
        assertEquals("https://h/p?__r=2&access_token=t", JsWebSetting.getAppendUrl("https://h/p?access_token=t", 2));
    }
}
