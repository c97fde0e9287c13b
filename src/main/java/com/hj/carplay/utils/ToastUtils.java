/*
 * Shows short toasts on the application context. showShort(CharSequence) skips null or empty text,
 * while showTest shows whatever text it gets and showShort(int) takes a string resource id.
 */
package com.hj.carplay.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.hj.carplay.application.App;

/**
 * 吐司工具类
 */

public class ToastUtils {

    public static void showShort(int res) {
        Toast.makeText(App.getContext(), res, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showTest(CharSequence text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
