/*
 * Base for bottom popups: the popup library inflates the layout returned by the subclass's
 * getLayoutById, then onCreate binds views and calls initData. xClickListener stays null when the
 * one-argument constructor is used.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.hj.carplay.listener.PopClickListener;
import com.lxj.xpopup.core.BottomPopupView;

public abstract class BaseBottomView extends BottomPopupView {


    protected PopClickListener xClickListener;


    public BaseBottomView(@NonNull Context context, PopClickListener xClickListener) {
        super(context);

        this.xClickListener = xClickListener;
    }

    public BaseBottomView(@NonNull Context context) {
        super(context);

    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutById();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Bound after super.onCreate so the inflated views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        initData();
    }


    public abstract int getLayoutById();

    public abstract void initData();
}
