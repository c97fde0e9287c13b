/*
 * Pins the splash screen's timing and routing. With the stored token set, nothing is started after
 * 400 ms of looper time, but by 500 ms the splash is finishing and has started the expected
 * screen: login for an empty token, home for the token tested.
 */
package com.hj.carplay.activity;

import android.content.Intent;
import android.os.Looper;

import com.hj.carplay.application.AppConfig;
import com.hj.carplay.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlashActivityTest {

    private void launch(String token, Class<? extends android.app.Activity> expected) {
        SpUtils.putString(AppConfig.USER_TOKEN, token);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SlashActivity slash = Robolectric.buildActivity(SlashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        // getNextStartedActivity returns null while no intent is recorded, so this check consumes
        // nothing and the later call still sees the routed intent.
        assertNull(shadowOf(slash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertTrue(slash.isFinishing());
        Intent next = shadowOf(slash).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // the screen it routes to starts as well
        Robolectric.buildActivity(expected, next).setup();
    }

    @Test
    public void withoutTokenRoutesToLogin() {
        launch("", LoginActivity.class);
    }

    @Test
    public void withTokenRoutesToMain() {
        launch("token-1", MainActivity.class);
    }
}
