/*
 * Home container holding three fragment pages in a pager, switched by three tab buttons that also
 * record the selected tab in fmType. It checks the app version shortly after setup. It listens for
 * a -1 result under the "data" extra, which CenterActivity sends on logout, and in that case
 * returns to LoginActivity. A back press needs a second press within two seconds to close the
 * screen.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseActivity;
import com.hj.carplay.base.FragmentAdapter;
import com.hj.carplay.bluetooth.CmdCommandObject;
import com.hj.carplay.dialog.FmType;
import com.hj.carplay.fragment.ControlFragment;
import com.hj.carplay.fragment.HomeFragment;
import com.hj.carplay.fragment.SettingsFragment;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.widget.MyViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    /**
     * List order fixes the page indices: 0 home, 1 control, 2 settings; the setCurrentItem calls
     * in onViewClicked depend on it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    public ControlFragment controlFragment = null;

    public HomeFragment homeFragment = null;

    /**
     * Tracks the tab last chosen through onViewClicked; it starts as HOME to match page 0 and is
     * public so other code can read it.
     */
    public FmType fmType = FmType.HOME;

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long exitAppTime;

    @Override
    public void initData(Context context) {
        homeFragment = new HomeFragment();
        controlFragment = new ControlFragment();
        fragments.add(homeFragment);/*主页*/
        fragments.add(controlFragment);/*控制*/
        fragments.add(new SettingsFragment());/*我的*/
        //设置page
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        //检测版本更新
        new Handler().postDelayed(() -> verifyAppVersion(), 500);
    }

    @OnClick({R.id.rbControl, R.id.rbHome, R.id.rbSetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbControl:
                fmType = FmType.CONTROL;
                // Passing false switches pages without the scroll animation.
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rbHome:
                fmType = FmType.HOME;
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rbSetting:
                fmType = FmType.SETTINGS;
                viewPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }
    }


    /**
     * Runs on the main thread for each CmdCommandObject posted while this activity is registered;
     * the body is empty, so such events currently change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdCommandObject object) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("main onActivityResult");
        // Results that carry no intent are ignored; only an intent whose "data" extra is -1
        // triggers the return to login, and the default 0 does not.
        if (data != null) {
            int fromReceive = data.getIntExtra("data", 0);
            if (fromReceive == -1) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register() runs on every start, while its counterpart unregister() runs only in
        // onDestroy.
        register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: the first press at time T shows the hint and stores T; a press at T+1500 ms
            // finishes; a press at T+2500 ms shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitAppTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                exitAppTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key so the default handling does not also close the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back(View view) {

    }

    @Override
    public int getLayoutById() {
        return R.layout.activity_main;
    }
}
