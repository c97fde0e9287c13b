/*
 * Shows the about screen: it only supplies the activity_about layout, and its data setup and back
 * handler do nothing.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.view.View;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseActivity;

/**
 * 类的描述：关于我们
 */
public class AboutActivity extends BaseActivity {
    @Override
    public void initData(Context context) {

    }

    @Override
    public void back(View view) {

    }


    @Override
    public int getLayoutById() {
        return R.layout.activity_about;
    }
}
