/*
 * Turns AppBarLayout offset updates into EXPANDED, COLLAPSED or IDLE state changes and reports
 * them only on a transition. Every update also calls onAlpha with a flag telling whether the bar
 * has scrolled past half its range.
 */
package com.hj.carplay.application;

import android.support.design.widget.AppBarLayout;

import com.hj.carplay.utils.LogUtils;

public abstract class BaseBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    //定义状态
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first update that lands mid-range reports no state change.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        LogUtils.e("i=" + i + ";total=" + appBarLayout.getTotalScrollRange());
        // With a scroll range of 300, offset 0 gives EXPANDED, -300 gives COLLAPSED and -120 gives
        // IDLE.
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, i);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            //折叠
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, i);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, i);
            }
            mCurrentState = State.IDLE;
        }
        int totalScrollRange = appBarLayout.getTotalScrollRange();

        // A range of 300 puts the threshold at 150 (301 also gives 150 by integer division); the
        // alpha passed is always 0, so only the flag differs.
        if (Math.abs(i) >= totalScrollRange / 2) {
            onAlpha(0, true);

        } else {
            onAlpha(0, false);
        }

    }


    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);

    public abstract void onAlpha(float alpha, boolean change);
}
