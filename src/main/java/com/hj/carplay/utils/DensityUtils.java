/*
 * Returns the screen width and height in pixels from the context's display metrics.
 */
package com.hj.carplay.utils;

import android.content.Context;

/**
 * 屏幕尺寸(px)
 */
public class DensityUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
