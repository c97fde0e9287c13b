// Stand-in for the SuperSwipeRefreshLayout library (com.king.view.superswiperefreshlayout): hosts
// one scrolling child; pulling down at its top reports TOP, pulling up at its end reports BOTTOM,
// as the direction allows. While refreshing, a bar in the scheme colour shows at that edge.
package com.king.view.superswiperefreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A pull is decided on the first move past the touch slop, from the allowed direction and whether
 * the child can still scroll that way. Once a pull is found, onInterceptTouchEvent takes the
 * gesture from the child, and the child follows at half the finger's distance. A release at least
 * 64 dp from the down point starts refreshing and reports the pull. No new pull is found until
 * setRefreshing(false).
 */
public class SuperSwipeRefreshLayout extends FrameLayout {

    public enum Direction {
        TOP, BOTTOM, BOTH
    }

    public interface OnRefreshListener {
        void onRefresh(Direction direction);
    }

    private final Paint paint = new Paint();
    private final float density = getResources().getDisplayMetrics().density;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private Direction direction = Direction.TOP;
    private OnRefreshListener listener;
    private boolean refreshing;
    private Direction pull;
    private Direction refreshed;
    private float downY;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public void setColorSchemeColors(int... colors) {
        paint.setColor(colors[0]);
    }

    private Direction pullFor(float dy) {
        View child = getChildAt(0);
        if (refreshing || child == null) {
            return null;
        }
        if (dy > touchSlop && direction != Direction.BOTTOM && !child.canScrollVertically(-1)) {
            return Direction.TOP;
        }
        if (dy < -touchSlop && direction != Direction.TOP && !child.canScrollVertically(1)) {
            return Direction.BOTTOM;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == null) {
            pull = pullFor(ev.getY() - downY);
        }
        return pull != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == null) {
                    pull = pullFor(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull != null && Math.abs(dy) >= 64 * density) {
                    refreshed = pull;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh(pull);
                    }
                }
                pull = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                pull = null;
                break;
        }
        View child = getChildAt(0);
        if (child != null) {
            child.setTranslationY(pull == null ? 0 : dy / 2);
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            float top = refreshed == Direction.BOTTOM ? getHeight() - 4 * density : 0;
            canvas.drawRect(0, top, getWidth(), top + 4 * density, paint);
        }
    }
}
