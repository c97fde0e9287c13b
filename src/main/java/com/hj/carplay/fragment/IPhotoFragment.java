/*
 * Photo page whose layout holds one image view but whose only behavior is logging. It subscribes
 * to the event bus between onStart and onDestroy and writes a log line on the main thread whenever
 * a command event or a link event is posted.
 */
package com.hj.carplay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseFragment;
import com.hj.carplay.bluetooth.CmdCommandObject;
import com.hj.carplay.bluetooth.CmdLinkObject;
import com.hj.carplay.utils.LogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IPhotoFragment extends BaseFragment {

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void initData(boolean b, Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void lazyData(boolean isFirstLoad, Activity activity) {

    }

    @Override
    protected int getLayoutById() {
        return R.layout.fragment_photo;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onDestroy; onGetMessage is only called while the subscription
        // is in place.
        register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    /**
     * Both handlers are named onGetMessage; the event bus tells them apart by their parameter
     * types. This one logs a fixed text and ignores the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdCommandObject objectEvent) {
        LogUtils.e("photo data=");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdLinkObject objectEvent) {
        LogUtils.e("连接监听 data=" + objectEvent.linkResult);
    }

}
