/*
 * Exercises the account page in two ways. Its version row fetches an update from a local backend.
 * Logout, reached from the home header, clears the stored login, returns RESULT_OK to the home
 * screen, and makes both home and a fresh splash route to the login screen.
 */
package com.hj.carplay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hj.carplay.R;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import backend.Backend;

import static com.hj.carplay.network.BackendHelper.click;
import static com.hj.carplay.network.BackendHelper.resetPrefs;
import static com.hj.carplay.network.BackendHelper.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CenterActivityTest {

    @Test
    public void versionRowShowsForcedUpdateWithoutCancel() throws Exception {
        // The test expects this backend setup to offer a newer version marked as forced, which
        // hides the popup's cancel button.
        Backend backend = start("2.0", true);
        try {
            CenterActivity activity = Robolectric.buildActivity(CenterActivity.class).setup().get();
            click(activity.findViewById(R.id.version));
            assertEquals("修复问题\n提升体验", MainActivityTest.updateText(activity).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.cancel).getVisibility());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void logoutFromHomeHeaderClearsLoginAndReturnsToLogin() throws Exception {
        resetPrefs();
        SpUtils.putString(AppConfig.USER_TOKEN, "token");
        SpUtils.putString(AppConfig.USER_SESSION_ID, "session");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.header));
        // The header opens the account page for a result; the recorded request is kept so the
        // result can be delivered back to that same request.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CenterActivity.class.getName(), forResult.intent.getComponent().getClassName());

        CenterActivity center = Robolectric.buildActivity(CenterActivity.class, forResult.intent).setup().get();
        click(center.findViewById(R.id.button));
        click(center.findViewById(R.id.confirm));
        // Logout completes on the main looper after the confirm click, so looper time is advanced
        // before the stored values are checked.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals("", SpUtils.getString(AppConfig.USER_TOKEN));
        assertEquals("", SpUtils.getString(AppConfig.USER_SESSION_ID));
        assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());

        // Robolectric does not route results between activities, so the account page's result code
        // and data are handed to the home screen by hand.
        shadowOf(main).receiveResult(forResult.intent, shadowOf(center).getResultCode(), shadowOf(center).getResultIntent());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity slash = Robolectric.buildActivity(SlashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(slash).getNextStartedActivity().getComponent().getClassName());
    }
}
