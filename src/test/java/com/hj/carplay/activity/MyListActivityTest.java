/*
 * Drives the list screen through simulated finger drags on its refresh layout. Dragging up at the
 * end loads ten more items, dragging down at the top replaces the list with ten fresh ones, and
 * the title bar's left button closes it. A second test checks the item decoration's spacing on a
 * three-column grid.
 */
package com.hj.carplay.activity;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseItemDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyListActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** A finger drag from fromY to toY on the refresh layout. */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    /**
     * child is an index among the on-screen children, not an adapter position.
     */
    private static String text(RecyclerView list, int child) {
        return ((TextView) list.getChildAt(child).findViewById(R.id.itemContent)).getText().toString();
    }

    @Test
    public void refreshesLoadsMoreAndGoesBack() {
        MyListActivity activity = Robolectric.buildActivity(MyListActivity.class).setup().get();
        idle();
        RecyclerView list = activity.recyclerView;
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("一句话签名0", text(list, 0));
        assertEquals(8, list.getLayoutManager().getBottomDecorationHeight(list.getChildAt(0)));

        // The end must be on screen before the upward drag, so the load-more that takes the count
        // from 20 to 30 also moves the scroll offset past the saved one.
        list.scrollToPosition(19);
        idle();
        int offset = list.computeVerticalScrollOffset();
        drag(activity.refreshView, 300, 100);
        assertEquals(30, list.getAdapter().getItemCount());
        assertTrue(list.computeVerticalScrollOffset() > offset);

        list.scrollToPosition(0);
        idle();
        drag(activity.refreshView, 100, 300);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("加载的数据0", text(list, 0));

        activity.titleBar.getButton(com.hj.carplay.widget.TitleBarView.ButtonType.left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridWithoutEdgesGivesEveryColumnTheSameSpacing() {
        MyListActivity activity = Robolectric.buildActivity(MyListActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        idle();
        BaseItemDecoration decoration = new BaseItemDecoration(activity, null, 30, R.color.transparent);
        decoration.setIncludeEdge(false);
        Rect offsets = new Rect();
        for (int i = 0; i < 3; i++) {
            decoration.getItemOffsets(offsets, list.getChildAt(i), list, new RecyclerView.State());
            // The expected 20 equals 30 × (3 − 1) / 3: without edges, the two inner gaps of 30 are
            // shared out so that each column gets the same total.
            assertEquals(20, offsets.left + offsets.right);
        }
    }
}
