/*
 * Gives BaseActivity activity_system as its layout and, in initData, adds a SystemFragment to the
 * container view.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseActivity;
import com.hj.carplay.fragment.SystemFragment;

public class SystemActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @Override
    public int getLayoutById() {
        return R.layout.activity_system;
    }

    @Override
    public void initData(Context mContext) {
        FragmentTransaction transaction = null;
        // The fragment is added only when a fragment manager is returned; commit schedules the
        // transaction rather than running it immediately.
        if (getSupportFragmentManager() != null) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, new SystemFragment());
            transaction.commit();
        }
    }

    @Override
    public void back(View v) {

    }
}
