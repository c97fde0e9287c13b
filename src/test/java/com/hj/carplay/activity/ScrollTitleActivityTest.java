/*
 * Checks the title-pinning screen right after setup, with no looper idling: four tabs with the
 * fourth labelled as expected, 26 list rows and its title text. It also checks that the back icon
 * finishes the screen.
 */
package com.hj.carplay.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScrollTitleActivityTest {

    @Test
    public void showsTabsAndLettersAndGoesBack() {
        ScrollTitleActivity activity = Robolectric.buildActivity(ScrollTitleActivity.class).setup().get();
        assertEquals(4, activity.tab.getTabCount());
        assertEquals("发现好店", activity.tab.getTabAt(3).getText().toString());
        assertEquals(26, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("标题置顶", activity.tvTitle.getText().toString());
        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
