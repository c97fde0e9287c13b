/*
 * Turns a view's click stream into throttled callbacks on an RxClickListener. throttleFirst passes
 * the first click and drops further clicks during the following second, after which the next click
 * passes again. With a null listener, passing clicks do nothing.
 */
package com.hj.carplay.utils;

import android.view.View;

import com.hj.carplay.listener.RxClickListener;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * desc: 防止快速点中
 */
public class RxViewUtils {

    public static void click(View view, final RxClickListener listener){
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (listener != null){
                            listener.onNext();
                        }
                    }
                });
    }

}
