/*
 * Static helpers for Robolectric tests that talk to a local Backend. start() clears cached
 * preferences and binds the server to base_url's port. waitFor() and click() run the main looper
 * until work posted by the app has been handled. register() performs the app's two-step sign-up
 * through HttpMethods, reading the verification code back from the backend in between.
 */
package com.hj.carplay.network;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.hj.carplay.R;
import com.hj.carplay.been.BaseRequestBean;
import com.hj.carplay.been.GetCodeBean;
import com.hj.carplay.been.RegisterBean;
import com.hj.carplay.been.Result;
import com.hj.carplay.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the backend stand-in on the port of the app's base_url setting, lets
 * network answers reach the main looper, and registers users through the app's own calls.
 */
public final class BackendHelper {

    private BackendHelper() {
    }

    /** SpUtils keeps the preferences of an earlier test's application: start from this one's. */
    public static void resetPrefs() throws Exception {
        Field field = SpUtils.class.getDeclaredField("preferences");
        field.setAccessible(true);
        field.set(null, null);
    }

    public static Backend start(String version, boolean force) throws Exception {
        resetPrefs();
        // base_url must name an explicit port, because otherwise Uri.getPort gives -1, which
        // InetSocketAddress rejects with IllegalArgumentException.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        // The server listens as soon as it is built; the caller releases the port with stop().
        return new Backend(port, version, force, "修复问题</br>提升体验", "http://localhost/carplay.apk");
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to ten seconds. The condition is checked first, so one that is
        // already true returns at once, and each round idles the main looper so that callbacks
        // posted from network threads can run and change it.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void click(View view) {
        // Idling after the click runs whatever the click posted before the test looks at the
        // result.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void register(Backend backend, String phone, String password) throws InterruptedException {
        List<Result> results = new ArrayList<>();
        // One observer serves both calls and appends each result, so the list size tells which
        // answer has arrived.
        BaseObserver<Result> observer = new BaseObserver<Result>() {
            @Override
            public void onResult(int state, Result result, Throwable e) {
                results.add(result);
            }
        };
        // codeType 1 asks for a registration code; Backend.getCode refuses it for a phone that
        // already has a password.
        HttpMethods.getInstance().getCode(new BaseRequestBean(new BaseRequestBean.RequestBodyBean(new GetCodeBean(phone, 1))), null, observer);
        waitFor(() -> results.size() == 1);
        HttpMethods.getInstance().register(new BaseRequestBean(new BaseRequestBean.RequestBodyBean(
                new RegisterBean(backend.lastCode(phone), phone, password))), null, observer);
        waitFor(() -> results.size() == 2);
        // "1" is Backend's success code; if the call failed, the second result can be null, and
        // this line then throws NullPointerException instead of an assertion failure.
        assertEquals("1", results.get(1).getCode());
    }
}
