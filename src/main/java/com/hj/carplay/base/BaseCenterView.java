/*
 * Base for centered popups: the layout comes from the subclass's getLayoutById, onCreate binds
 * views and then calls initData, and the width is capped at 80% of the screen width.
 */
package com.hj.carplay.base;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.DensityUtils;
import com.lxj.xpopup.core.CenterPopupView;

public abstract class BaseCenterView extends CenterPopupView {

    protected Context mContext;

    /**
     * Stays null when the popup is built with the one-argument constructor.
     */
    protected PopClickListener xClickListener;

    public BaseCenterView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    public BaseCenterView(@NonNull Context context, PopClickListener xClickListener) {
        super(context);
        this.mContext = context;
        this.xClickListener = xClickListener;
    }

    @Override
    protected int getMaxWidth() {
        // Multiplying first keeps precision: a width of 1080 gives 1080*80/100 = 864, whereas
        // dividing first would give 10*80 = 800.
        return DensityUtils.getScreenWidth(mContext) * 80 / 100;
    }

    @Override
    protected int getImplLayoutId() {
        return getLayoutById();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Bound after super.onCreate so the inflated layout is present before initData touches any
        // view.
        ButterKnife.bind(this);
        initData();
    }


    public abstract int getLayoutById();

    public abstract void initData();
}
