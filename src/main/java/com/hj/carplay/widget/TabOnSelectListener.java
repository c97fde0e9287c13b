/*
 * Callbacks for taps on a TabSlidingLayout tab.
 */
package com.hj.carplay.widget;

/**
 * TabSlidingLayout 的点击回调
 */
public interface TabOnSelectListener {

    void onTabSelect(int position);

    /**
     * 点击的是当前已选中的tab
     */
    void onTabReselect(int position);
}
