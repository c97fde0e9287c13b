/*
 * Checks that the account page shows the stored user name, and that its about row starts
 * AboutActivity, which stays open once built from that intent.
 */
package com.hj.carplay.activity;

import android.content.Intent;

import com.hj.carplay.R;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.hj.carplay.network.BackendHelper.click;
import static com.hj.carplay.network.BackendHelper.resetPrefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void centerShowsUserAndOpensAbout() throws Exception {
        resetPrefs();
        SpUtils.putString(AppConfig.USER_NAME, "13800138000");
        // The account label is filled from preferences during setup, so the name must be stored
        // before the activity is built.
        CenterActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
        assertEquals("13800138000", center.tvAccount.getText().toString());

        click(center.findViewById(R.id.about));
        // Robolectric only records the started intent; the test builds the activity from it by
        // hand.
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(AboutActivity.class, next).setup().get().isFinishing());
    }
}
