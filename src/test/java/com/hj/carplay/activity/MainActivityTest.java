/*
 * Checks the home screen against a local backend that reports version 2.0. It covers the optional
 * update popup and its VIEW intent, and that a failure answer to the version request reaches no
 * RxJava error handler. It also checks that the auto-test upload sends the stored device IMEI with
 * the session id exactly once. updateText is shared with CenterActivityTest.
 */
package com.hj.carplay.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hj.carplay.R;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.been.DeviceDto;
import com.hj.carplay.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;

import static com.hj.carplay.network.BackendHelper.click;
import static com.hj.carplay.network.BackendHelper.start;
import static com.hj.carplay.network.BackendHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = start("2.0", false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The update popup's text view, once the answer has arrived. */
    static TextView updateText(Activity activity) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(found, "修复问题", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        return (TextView) found.get(0);
    }

    @Test
    public void newerServerVersionShowsUpdatePopupWhoseConfirmOpensTheUrl() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals("修复问题\n提升体验", updateText(activity).getText().toString());
        // A non-forced update keeps the cancel button visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cancel).getVisibility());
        click(activity.findViewById(R.id.confirm));
        // Confirm is expected to hand the download URL to an ACTION_VIEW intent.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost/carplay.apk", view.getDataString());
    }

    @Test
    public void failedVersionAnswerShowsNothing() throws Exception {
        // The backend is stopped first to free its port. A bare HttpServer then listens on the
        // port taken from the base_url resource, so the app's requests reach it.
        backend.stop();
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same body with code "0" and HTTP status 200, so the version
            // request fails in its content, not on the network.
            byte[] body = "{\"code\":\"0\",\"msg\":\"失败\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver go to this list instead of being thrown; comparing its
        // string with "[]" puts any collected error into the failure message.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Forty rounds of 50 ms real sleep plus 100 ms of looper time give about two seconds
            // for the server to answer and four seconds of main-thread callbacks.
            for (int i = 0; i < 40; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            }
            assertEquals("[]", errors.toString());
        } finally {
            // Resetting in finally keeps the error handler from leaking into other tests.
            RxJavaPlugins.reset();
            server.stop(0);
        }
    }

    @Test
    public void autoTestUploadReportsDeviceImeiWithSession() throws Exception {
        DeviceDto device = new DeviceDto("DXKJ", "AA:BB:CC:DD:EE:FF");
        device.setIMei("861234567890123");
        SpUtils.storeDeviceObject(device);
        SpUtils.putString(AppConfig.USER_SESSION_ID, "session-1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.testButton));
        click(activity.findViewById(R.id.upload));
        // The test polls until the backend has recorded a print, then checks its fields and that
        // exactly one arrived.
        waitFor(() -> !backend.getPrints().isEmpty());
        Map<String, String> print = backend.getPrints().get(0);
        assertEquals("861234567890123", print.get("imei"));
        assertEquals("session-1", print.get("sessionId"));
        assertEquals(1, backend.getPrints().size());
    }
}
