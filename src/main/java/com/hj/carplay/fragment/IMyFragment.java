/*
 * Shows one remote image three ways when the fragment's lazyData callback runs, each through
 * GlideUtils into a view bound from the layout: as a plain circle, as a circle given 3 and a red
 * color resource, and with its corners rounded by 20.
 */
package com.hj.carplay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseFragment;
import com.hj.carplay.image.GlideUtils;

/**
 * fragment
 */

public class IMyFragment extends BaseFragment {

    String path = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1595933829377&di=59cecd2dc614111cf8dbfad6a3945dc2&imgtype=0&src=http%3A%2F%2Fimg.ewebweb.com%2Fuploads%2F20190917%2F19%2F1568719738-tBMXQwxRUG.jpg";

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;

    @Override
    protected void initData(boolean b, Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void lazyData(boolean isFirstLoad, Activity activity) {
        // All three views load the same path, so they differ only in the transformation applied.
        // initData is empty, so nothing is shown before lazyData runs.
        GlideUtils.displayCircle(activity, imageView, path);
        GlideUtils.displayCircle(activity, imageView2, path, 3, R.color.main_color_red);
        GlideUtils.displayCorners(activity, imageView3, path, 20);
    }

    @Override
    public int getLayoutById() {
        return R.layout.fragment;
    }
}
