/*
 * A LinearLayout with only the attribute constructor, so it can be created from layout XML; it
 * adds no behaviour.
 */
package com.hj.carplay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 标题栏布局
 */
public class BarLinearLayout extends LinearLayout {

    public BarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
