/*
 * System status page for a connected device. On init it sends status command C_0X18 and shows a
 * loading dialog, but only when App reports a device connected. onGetMessage, delivered on the
 * main thread, closes the dialog and fills the text views from the reply bytes. Tapping layout1 to
 * layout3 opens a settings dialog whose confirmation sends a settings command; a successful C_0X1A
 * reply re-requests status to refresh the screen. layout4 opens a test dialog that only stores
 * five integers in preferences.
 */
package com.hj.carplay.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.base.BaseFragment;
import com.hj.carplay.bluetooth.CmdCommandObject;
import com.hj.carplay.bluetooth.CmdConstant;
import com.hj.carplay.bluetooth.CmdUtils;
import com.hj.carplay.dialog.CenterSettingTestView;
import com.hj.carplay.dialog.CenterSettingView;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.utils.SpUtils;
import com.hj.carplay.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统fragment
 */

public class SystemFragment extends BaseFragment {

    /**
     * Text views filled from the status reply; note that czqlx is bound to the view with id ckqlx.
     */
    @BindView(R.id.sim)
    TextView sim;
    @BindView(R.id.gsm)
    TextView gsm;
    @BindView(R.id.gps)
    TextView gps;
    @BindView(R.id.dwzt)
    TextView dwzt;
    @BindView(R.id.sblx)
    TextView sblx;
    @BindView(R.id.sbsysj)
    TextView sbsysj;
    @BindView(R.id.qjbbh)
    TextView qjbbh;
    @BindView(R.id.yjbbh)
    TextView yjbbh;
    @BindView(R.id.dcdy)
    TextView dcdy;
    @BindView(R.id.tdjcfz)
    TextView tdjcfz;
    @BindView(R.id.qxjcfz)
    TextView qxjcfz;
    @BindView(R.id.ckqlx)
    TextView czqlx;
    @BindView(R.id.tcp)
    TextView tcp;
    @BindView(R.id.cssd)
    TextView cssd;

    /**
     * Dialog references kept so each dialog's own button callbacks can dismiss it; each is
     * reassigned whenever its dialog is opened again.
     */
    BasePopupView settingPop;
    BasePopupView settingPopTest;

    @Override
    protected void initData(boolean b, Activity activity, @Nullable Bundle bundle) {
        // When no device is connected, nothing is sent and no loading dialog appears. The dialog
        // opened here stays until a step-four reply reaches onGetMessage.
        if (App.getInstance().isDeviceStatus()) {
            bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByType(CmdConstant.C_0X18)));
            showLoadingPop(activity, getResources().getString(R.string.send_cmd));
        }
    }

    @Override
    public void lazyData(boolean isFirstLoad, Activity activity) {

    }

    /**
     * 设置弹框，确认后发送设置命令
     */
    private void showSettingPop(Context context, String lastTd, String lastQx, String lastCz) {
        // Back presses and outside touches cannot close the dialog, so it ends only through cancel
        // or confirm.
        settingPop = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new CenterSettingView(context, lastTd, lastQx, lastCz, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object cancel) {
                        settingPop.dismiss();
                    }

                    @Override
                    public void onItemSelect(Object select) {

                    }

                    @Override
                    public void onButtonConfirm(Object confirm) {
                        settingPop.dismiss();
                        // confirm is expected as three underscore-separated integers, e.g.
                        // "30_5_2" becomes bytes 30, 5 and 2. The cast keeps only the low 8 bits,
                        // so 300 would become 44. Fewer than three parts throws
                        // ArrayIndexOutOfBoundsException, and non-digits throw
                        // NumberFormatException.
                        String[] spl = confirm.toString().split("_");
                        byte[] cmd = new byte[3];
                        cmd[0] = (byte) Integer.parseInt(spl[0]);
                        cmd[1] = (byte) Integer.parseInt(spl[1]);
                        cmd[2] = (byte) Integer.parseInt(spl[2]);
                        bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdBySettings(cmd)));
                        // This loading dialog is dismissed when the next step-four reply arrives
                        // in onGetMessage.
                        showLoadingPop(getActivity(), getResources().getString(R.string.send_cmd));
                    }
                }));
        settingPop.show();
    }

    /**
     * 测试界面使用的弹框显示
     */
    private void showSettingTestPop(Context context, String lastTd, String lastQx, String lastCz) {
        settingPopTest = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new CenterSettingTestView(context, lastTd, lastQx, lastCz, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object cancel) {
                        settingPopTest.dismiss();
                    }

                    @Override
                    public void onItemSelect(Object select) {

                    }

                    @Override
                    public void onButtonConfirm(Object confirm) {
                        settingPopTest.dismiss();
                        // Five underscore-separated integers are parsed and stored in preferences
                        // under the SYSTEM_* keys. Unlike the settings dialog, nothing is sent to
                        // the device.
                        String[] spl = confirm.toString().split("_");
                        int td = Integer.parseInt(spl[0]);
                        int control = Integer.parseInt(spl[1]);
                        int bike = Integer.parseInt(spl[2]);
                        int softVs = Integer.parseInt(spl[3]);
                        int hardVs = Integer.parseInt(spl[4]);
                        SpUtils.putInt(AppConfig.SYSTEM_TD, td);
                        SpUtils.putInt(AppConfig.SYSTEM_CONTROL, control);
                        SpUtils.putInt(AppConfig.SYSTEM_BIKE, bike);
                        SpUtils.putInt(AppConfig.SYSTEM_SOFT_VS, softVs);
                        SpUtils.putInt(AppConfig.SYSTEM_HARD_VS, hardVs);
                    }
                }));
        settingPopTest.show();
    }

    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4})
    public void onViewClicked(View view) {
        // layout1 to layout3 share one dialog. Each opening passes the values currently shown, so
        // the dialog starts from the last status read.
        switch (view.getId()) {
            case R.id.layout1:
            case R.id.layout2:
            case R.id.layout3:
                showSettingPop(mContext, tdjcfz.getText().toString(),qxjcfz.getText().toString(),czqlx.getText().toString());
                break;
            case R.id.layout4:
                showSettingTestPop(mContext,tdjcfz.getText().toString(),qxjcfz.getText().toString(),czqlx.getText().toString());
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The event bus subscription runs from onStart to onDestroy; replies only reach
        // onGetMessage during that span.
        register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdCommandObject objectEvent) {
        LogUtils.e("hj system onGetMessage");
        // Only step-four replies, normal or test, are handled. data[1] then names the command
        // being answered, and the bytes from data[2] on carry its result.
        if (objectEvent.data[0] == CmdConstant.STEP_FOUR || objectEvent.data[0] == CmdConstant.STEP_TEST_FOUR) {
            disLoadingPop();
            // a status byte of 0 means the command succeeded
            boolean success = objectEvent.data[2] == CmdConstant.DR_SUCCESS;
            if (objectEvent.data[1] == CmdConstant.C_0X18) {
                // Every byte is masked with 0xff to read it unsigned, e.g. byte -56 becomes 200.
                // For this command data[2] is the SIM state, where 1 shows zc and anything else
                // shows yc.
                sim.setText((objectEvent.data[2] & 0xff) == 0x01 ? R.string.zc : R.string.yc);
                gsm.setText(String.valueOf((objectEvent.data[3] & 0xff)));
                gps.setText(String.valueOf((objectEvent.data[4] & 0xff)));
                dwzt.setText((objectEvent.data[5] & 0xff) == 0x01 ? R.string.location_state_success : R.string.location_state_fail);
                // Shown with one decimal place: a raw 45 displays as 4.5.
                tdjcfz.setText(String.valueOf(((objectEvent.data[6] & 0xff) / 10.0)));
                sblx.setText(String.valueOf((objectEvent.data[7] & 0xff)));
                czqlx.setText(String.valueOf((objectEvent.data[8] & 0xff)));
                // Two bytes combined big-endian: data[9]=0x01 and data[10]=0x2C give 256+44 = 300.
                sbsysj.setText(String.valueOf((((objectEvent.data[9] & 0xff) << 8) | (objectEvent.data[10] & 0xff))));
                qjbbh.setText(String.valueOf((objectEvent.data[11] & 0xff)));
                dcdy.setText((objectEvent.data[12] & 0xff) + "V");
                qxjcfz.setText((objectEvent.data[13] & 0xff) + "V");
                yjbbh.setText(String.valueOf((objectEvent.data[14] & 0xff)));
                tcp.setText(getResources().getString((objectEvent.data[15] & 0xff) == 0 ? R.string.discon : R.string.connect));
            } else if (objectEvent.data[1] == CmdConstant.C_0X1A) {
                // After a settings reply, success triggers a fresh C_0X18 request so the screen
                // shows the device's current values. Failure only shows a toast and leaves the old
                // values in place.
                if (success) {
                    bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByType(CmdConstant.C_0X18)));
                    showLoadingPop(mContext,R.string.update_data);
                } else {
                    ToastUtils.showShort(R.string.handle_fail);
                }
            }
        }
    }

    @Override
    protected int getLayoutById() {
        return R.layout.fragment_system;
    }
}
