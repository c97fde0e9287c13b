/*
 * Checks that fully collapsing the app bar moves the tab strip from the scrolling container into
 * the pinned top container and sets the title. Expanding must reverse both, and the back icon
 * closes the screen.
 */
package com.hj.carplay.activity;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScrollImageActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void collapsingMovesTabStripToTopAndBack() {
        ScrollImageActivity activity = Robolectric.buildActivity(ScrollImageActivity.class).setup().get();
        idle();
        assertEquals(4, activity.tab.getTabCount());
        assertEquals(26, activity.recyclerView.getAdapter().getItemCount());
        assertSame(activity.containerScroll, activity.tab.getParent());

        // The false second argument skips the animation, so one idle is enough for the tab strip
        // to move.
        activity.appBarLayout.setExpanded(false, false);
        idle();
        assertSame(activity.containerTop, activity.tab.getParent());
        assertEquals("折叠效果", activity.tvTitle.getText().toString());

        activity.appBarLayout.setExpanded(true, false);
        idle();
        assertSame(activity.containerScroll, activity.tab.getParent());
        // When expanded, the title is a single space, not an empty string.
        assertEquals(" ", activity.tvTitle.getText().toString());

        activity.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
