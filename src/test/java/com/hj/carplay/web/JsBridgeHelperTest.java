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
        WebView web = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
                .getView().findViewById(R.id.webView);
        JsKit bridge = (JsKit) shadowOf(web).getJavascriptInterface("协议头");

        bridge.commandnative("{\"id\":\"7\",\"label\":\"city\",\"value\":\"杭州\"}");
        assertEquals("杭州", SpUtils.getString("city"));
        assertEquals("javascript:jsnativeresult(\"city\")", shadowOf(web).getLastLoadedUrl());

        bridge.getnative("{\"id\":\"8\",\"label\":\"read\",\"value\":\"city\"}");
        assertEquals("javascript:jsnativeresult(\"read\",\"8\",\"杭州\")", shadowOf(web).getLastLoadedUrl());
    }
}
