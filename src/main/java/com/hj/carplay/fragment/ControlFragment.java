/*
 * Control tab. On first load it fills a grid with six commands, each pairing a label and icon with
 * a command byte. A tap while a device is connected opens a confirm popup; confirming shows a
 * loading popup and writes the command over BLE. The reply handler closes the loading popup and
 * toasts the result only while MainActivity's current tab is CONTROL. A separate handler marks the
 * stored device as not connected when the link breaks.
 */
package com.hj.carplay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.hj.carplay.R;
import com.hj.carplay.activity.MainActivity;
import com.hj.carplay.adapter.CmdListAdapter;
import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.base.BaseFragment;
import com.hj.carplay.been.CmdObjectBean;
import com.hj.carplay.bluetooth.CmdBreakLinkObject;
import com.hj.carplay.bluetooth.CmdCommandObject;
import com.hj.carplay.bluetooth.CmdConstant;
import com.hj.carplay.bluetooth.CmdUtils;
import com.hj.carplay.bluetooth.DeviceUtils;
import com.hj.carplay.dialog.FmType;
import com.hj.carplay.dialog.TextCenterView;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.SpUtils;
import com.hj.carplay.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Control tab: shows the linked device and a grid of the six vehicle commands; each command is
 * confirmed in a popup and sent over BLE, and the reply's result code is shown.
 */
public class ControlFragment extends BaseFragment {

    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.tvDeviceMei)
    TextView tvDeviceMei;
    @BindView(R.id.gridView)
    GridView gridView;

    /**
     * Holds the confirm popup so its own button callbacks can dismiss it. It is replaced on every
     * tap.
     */
    BasePopupView cmdPop;

    @Override
    protected int getLayoutById() {
        return R.layout.fragment_control;
    }

    @Override
    protected void initData(boolean isFirstLoad, Activity activity, @Nullable Bundle savedInstanceState) {
        // The grid is built only on first load, so later calls keep the same adapter and click
        // listener.
        if (isFirstLoad) {
            List<CmdObjectBean> list = new ArrayList<>();
            list.add(new CmdObjectBean("启动", R.drawable.tabs_cmd_start, R.drawable.tabs_cmd_bg, CmdConstant.C_0X01));
            list.add(new CmdObjectBean("熄火", R.drawable.tabs_cmd_stop, R.drawable.tabs_cmd_bg, CmdConstant.C_0X02));
            list.add(new CmdObjectBean("寻车", R.drawable.tabs_cmd_find, R.drawable.tabs_cmd_bg, CmdConstant.C_0X03));
            list.add(new CmdObjectBean("座垫锁", R.drawable.tabs_cmd_seat, R.drawable.tabs_cmd_bg, CmdConstant.C_0X04));
            list.add(new CmdObjectBean("设防", R.drawable.tabs_cmd_fortify, R.drawable.tabs_cmd_bg, CmdConstant.C_0X05));
            list.add(new CmdObjectBean("撤防", R.drawable.tabs_cmd_disarm, R.drawable.tabs_cmd_bg, CmdConstant.C_0X06));
            gridView.setAdapter(new CmdListAdapter(activity, list));
            // position indexes list directly, so grid order follows the list above; the third
            // cell, for example, sends CmdConstant.C_0X03.
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                // Without a connected device the tap only shows a toast, and no popup opens.
                if (App.getInstance().isDeviceStatus()) {
                    showCmdPop(mContext, list.get(position).getCmd());
                } else {
                    ToastUtils.showShort("请连接设备");
                }
            });
        }
    }

    @Override
    public void lazyData(boolean isFirstLoad, Activity activity) {

    }

    /**
     * 命令确认弹窗，确认后发送命令
     */
    private void showCmdPop(Activity activity, byte cmd) {
        // Back presses and outside touches are disabled, so the popup closes only through its two
        // buttons.
        cmdPop = new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new TextCenterView(activity, DeviceUtils.getActionByString(cmd), new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object parameter) {
                        cmdPop.dismiss();
                    }

                    @Override
                    public void onButtonConfirm(Object parameter) {
                        // The confirm popup closes before the loading popup opens. The loading
                        // popup stays until a command reply arrives while this tab is current.
                        cmdPop.dismiss();
                        showLoadingPop(getActivity(), getResources().getString(R.string.send_cmd));
                        // cmd is first mapped by CmdUtils.getCmdByType, then turned into the send
                        // buffer by getSendCmd, and only then written.
                        bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByType(cmd)));
                    }

                    @Override
                    public void onItemSelect(Object params) {

                    }
                }))
                .show();
    }

    /**
     * //设置设备名称  设备MEI号
     */
    public void setDeviceData(String deviceName, String deviceMei) {
        // The views are checked for null because this can be called when the fragment's views are
        // not bound.
        if (tvDevice != null) {
            // A null or empty name falls back to AppConfig.DEVICE_DEFAULT_NAME. An empty IMEI
            // leaves the previous text in place.
            tvDevice.setText(TextUtils.isEmpty(deviceName) ? AppConfig.DEVICE_DEFAULT_NAME : deviceName);
        }
        if (tvDeviceMei != null && !TextUtils.isEmpty(deviceMei)) {
            tvDeviceMei.setText(deviceMei);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdBreakLinkObject result) {
        // On a broken link, the stored name is shown and the IMEI line is set to "( 未连接 )".
        setDeviceData(SpUtils.getDeviceName(), "( 未连接 )");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdCommandObject result) {
        // The cast requires the host to be MainActivity, since fmType is read from it.
        MainActivity mainActivity = (MainActivity) mContext;
        // Replies that arrive while another tab is current return here without closing the loading
        // popup.
        if (result == null || mainActivity == null || mainActivity.fmType != FmType.CONTROL) {
            return;
        }
        disLoadingPop();
        // Only a reply whose first byte is STEP_FOUR shows a toast, and its third byte selects the
        // text, so such a reply must hold at least three bytes.
        if (result.data[0] == CmdConstant.STEP_FOUR) {
            ToastUtils.showShort(DeviceUtils.getActionByBuf(result.data[2]));
        }
    }
}
