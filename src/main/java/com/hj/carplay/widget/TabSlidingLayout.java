/*
 * Builds a scrollable row of text tabs from a ViewPager's page titles and keeps the row in step
 * with the pager. setViewPager must be called before any other use: it creates one TextView per
 * page, wires taps to switch pages or report a reselect, and listens for page changes.
 * updateTabSelection colours the current tab and scrolls it to the middle, both after taps and
 * after pages are changed by code.
 */
package com.hj.carplay.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hj.carplay.R;

/**
 * 可横向滑动的tab栏：每页一个标题，跟随ViewPager标出当前页
 */
public class TabSlidingLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private TabOnSelectListener listener;

    public TabSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        // All tabs go into one horizontal LinearLayout, since a HorizontalScrollView holds a
        // single child.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabsContainer.removeAllViews();
        // 15 dp converted to pixels, for example 45 px at density 3.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        // The pager needs its adapter set first; the tab count and titles are read from it once
        // here.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(pager.getAdapter().getPageTitle(i));
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(padding, 0, padding, 0);
            tabView.setOnClickListener(v -> {
                // Tapping the current tab only reports a reselect. Otherwise the page jumps
                // without animation and onTabSelect follows.
                if (viewPager.getCurrentItem() == position) {
                    if (listener != null) listener.onTabReselect(position);
                    return;
                }
                viewPager.setCurrentItem(position, false);
                if (listener != null) listener.onTabSelect(position);
            });
            tabsContainer.addView(tabView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection();
            }
        });
        updateTabSelection();
    }

    public void setOnTabSelectListener(TabOnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 当前页标蓝并滚到中间，其余为默认文字颜色
     */
    private void updateTabSelection() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tabView = (TextView) tabsContainer.getChildAt(i);
            tabView.setTextColor(ContextCompat.getColor(getContext(), i == current ? R.color.main_color_blue : R.color.text_color));
        }
        View currentTab = tabsContainer.getChildAt(current);
        if (currentTab != null) {
            // Scrolls so the tab sits in the middle. With a 400 px wide view and a 100 px tab at
            // left 500, the target is 500 - 150 = 350, which puts the tab's centre at 550, that is
            // 350 + 200.
            smoothScrollTo(currentTab.getLeft() - (getWidth() - currentTab.getWidth()) / 2, 0);
        }
    }
}
