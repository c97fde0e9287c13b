/*
 * Runs the home screen of a Bluetooth device controller. It shows connection state and battery,
 * lets the user search, connect and disconnect, confirms single commands, and runs a stepped
 * auto-test. Work moves through EventBus events: a link event sends a verify command, and the
 * command reply then refreshes the screen, requests hardware parameters, asks for the password
 * again, completes a password change or feeds the auto-test. Search, link and command events are
 * acted on only while MainActivity.fmType is HOME. The handlers share curPass, objectDevice and
 * the running, autoTest and stepIndex test state.
 */
package com.hj.carplay.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.activity.CenterActivity;
import com.hj.carplay.activity.MainActivity;
import com.hj.carplay.adapter.CheckListAdapter;
import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.base.BaseFragment;
import com.hj.carplay.been.AutoCmdBean;
import com.hj.carplay.been.DeviceDto;
import com.hj.carplay.been.Result;
import com.hj.carplay.bluetooth.CmdBreakLinkObject;
import com.hj.carplay.bluetooth.CmdCommandObject;
import com.hj.carplay.bluetooth.CmdConstant;
import com.hj.carplay.bluetooth.CmdLinkObject;
import com.hj.carplay.bluetooth.CmdSearchResultObject;
import com.hj.carplay.bluetooth.CmdUtils;
import com.hj.carplay.bluetooth.DeviceUtils;
import com.hj.carplay.dialog.CenterListView;
import com.hj.carplay.dialog.EditCenterView;
import com.hj.carplay.dialog.FmType;
import com.hj.carplay.dialog.TextCenterView;
import com.hj.carplay.dialog.TextTestCenterView;
import com.hj.carplay.dialog.TextUpdatePsView;
import com.hj.carplay.listener.ButtonClickListener;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.network.BaseObserver;
import com.hj.carplay.network.HttpMethods;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.utils.PermissionUtils;
import com.hj.carplay.utils.RxViewUtils;
import com.hj.carplay.utils.SpUtils;
import com.hj.carplay.utils.SystemUtils;
import com.hj.carplay.utils.ToastUtils;
import com.inuker.bluetooth.library.search.SearchResult;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.button)
    Button button;

    @BindView(R.id.tvDevice)
    TextView tvDevice;
    @BindView(R.id.tvDeviceMei)
    TextView tvDeviceMei;

    @BindView(R.id.testButton)
    Button testButton;

    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;


    /**
     * Reassigned on every showCmdPop call; the dialog's callbacks dismiss through this field, so
     * they act on the most recently built dialog.
     */
    BasePopupView cmdPop;
    private BasePopupView searchPop;
    private CheckListAdapter searchAdapter;
    /**
     * Search result the user picked in the search dialog. It is cleared each time that dialog
     * opens and is used to link, and to disconnect after a locked or cancelled password prompt.
     */
    private SearchResult objectDevice;

    private BasePopupView testPopup;
    private TextTestCenterView textTestCenterView;
    private BasePopupView errorTimePop;

    /**
     * Built on first use and then reused, so its listener and title are fixed by the first call.
     */
    private BasePopupView forceUpdatePsPop;
    /**
     * Password most recently sent to the device for verification or update. It is written to
     * SpUtils only after the device reports success, in refreshIndexData or in the C_0X1D branch.
     */
    private String curPass = "";


    /**
     * Auto-test steps run in list order. stepIndex is the index of the next step and also the
     * number of steps already finished.
     */
    private List<AutoCmdBean> cmdList = CmdUtils.getAutoCmdList();
    /**
     * True while a test step has been sent and the user has not paused or cancelled; autoTest()
     * advances only while it is set.
     */
    private boolean running = false;
    /**
     * Set by Start and cleared only by a successful final parameter check; while it is set, every
     * command reply not returned early is also passed to autoTest().
     */
    private boolean autoTest = false;
    private int stepIndex = 0;

    @Override
    protected int getLayoutById() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData(boolean isFirstLoad, Activity activity, @Nullable Bundle savedInstanceState) {

    }

    /**
     * Runs on every lazy load: it reconnects or asks for Bluetooth and refreshes the labels. The
     * permission list and the click handlers are set only on the first load, so listeners are
     * bound once.
     */
    @Override
    public void lazyData(boolean isFirstLoad, Activity activity) {
        // 蓝牙权限
        if (SystemUtils.isBluetoothEnabled()) {
            autoConnect();
        } else {
            //打开蓝牙
            SystemUtils.openBluetooth();
            ToastUtils.showShort(R.string.please_open_ble);
        }

        // If the app flag says connected but no device with an address is stored, checkButton
        // falls back to the disconnected layout and clears the flag.
        checkButton(App.getInstance().isDeviceStatus(), SpUtils.getDeviceObject());
        if (isFirstLoad) {
            // 定位权限
            requestPermission = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            testButton.setVisibility(View.GONE);
            // Drawable alpha runs from 0 to 255, so 150 makes the header background about 59%
            // opaque.
            header.getBackground().setAlpha(150);
            String userName = SpUtils.getString(AppConfig.USER_NAME, "");
            if (!TextUtils.isEmpty(userName)) {
                tvAccount.setText(userName);
            }
            //个人中心
            RxViewUtils.click(header, () -> activity.startActivityForResult(new Intent(activity, CenterActivity.class), 1000));
            //连接设备
            RxViewUtils.click(button, () -> {
                // When connected, the user must confirm before disconnecting. Otherwise Bluetooth
                // must be on before the permission flow, which opens the search dialog once fine
                // location is granted.
                if (App.getInstance().isDeviceStatus()) {
                    showTextPop("断开连接？", new PopClickListener() {
                        @Override
                        public void onButtonCancel(Object parameter) {
                            disTextPop();
                        }

                        @Override
                        public void onButtonConfirm(Object parameter) {
                            disTextPop();
                            DeviceDto device = SpUtils.getDeviceObject();
                            if (device != null) {
                                // Disconnects by the stored device's address, not by objectDevice,
                                // so it also works after an automatic reconnect.
                                bleOperation.disconnect(device.getAddress());
                            }
                            // Resets the flag and the labels at once, without waiting for the
                            // CmdBreakLinkObject event.
                            checkButton(false, null);
                        }

                        @Override
                        public void onItemSelect(Object params) {

                        }
                    });
                } else {
                    // 蓝牙权限
                    if (SystemUtils.isBluetoothEnabled()) {
                        requestPermission();
                    } else {
                        //打开蓝牙
                        SystemUtils.openBluetooth();
                        ToastUtils.showShort(R.string.please_open_ble);
                    }
                }
            });
            //查询状态
            RxViewUtils.click(testButton, () -> showAutoTest(getActivity()));
        }


    }


    /**
     * Runs only when not connected and a device with an address is stored. It shows a loading
     * dialog and starts a search with true, where the manual search dialog passes false; the
     * connection then proceeds through the event handlers.
     */
    private void autoConnect() {
        if (!App.getInstance().isDeviceStatus()) {
            DeviceDto device = SpUtils.getDeviceObject();
            if (device != null && !TextUtils.isEmpty(device.getAddress())) {
                showLoadingPop(mContext, R.string.device_auto_ing);
                bleOperation.searchDevice(true);
            }

        }
    }


    @OnClick({R.id.button1, R.id.button2})
    public void onViewClicked(View view) {
        if (App.getInstance().isDeviceStatus()) {
            byte cmd = 0;
            switch (view.getId()) {
                case R.id.button1:
                    cmd = CmdConstant.C_0X01;
                    break;
                case R.id.button2:
                    cmd = CmdConstant.C_0X02;
                    break;
            }
            showCmdPop(mContext, cmd);
        } else {
            ToastUtils.showShort("请连接设备");
        }
    }


    /**
     * 命令确认弹窗，确认后发送命令
     */
    private void showCmdPop(Activity activity, byte cmd) {
        // The confirm text comes from the command byte. On confirm the command is framed by
        // getSendCmd and written, and the reply reaches onGetMessage(CmdCommandObject), which
        // hides the loading dialog.
        String action = DeviceUtils.getActionByString(cmd);

        cmdPop = new XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new TextCenterView(activity, action, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object parameter) {
                        cmdPop.dismiss();
                    }

                    @Override
                    public void onButtonConfirm(Object parameter) {
                        cmdPop.dismiss();
                        showLoadingPop(getActivity(), getResources().getString(R.string.send_cmd));
                        bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByType(cmd)));
                    }

                    @Override
                    public void onItemSelect(Object params) {

                    }
                }))
                .show();
    }

    /**
     * 设置连接状态
     *
     * @param status
     * @param deviceDto
     */
    final void checkButton(boolean status, DeviceDto deviceDto) {
        if (status) {
            if (deviceDto != null && !TextUtils.isEmpty(deviceDto.getAddress())) {
                // 设备名
                tvDeviceMei.setText("(" + deviceDto.getIMei() + ")");
                button.setText("断开连接");
                String deviceName = SpUtils.getDeviceName();
                if (!TextUtils.isEmpty(deviceName)) {
                    tvDevice.setText(deviceName);
                } else {
                    tvDevice.setText(AppConfig.DEVICE_DEFAULT_NAME);
                }

                // 电量
                String dc = SpUtils.getDeviceBattery();
                if (!TextUtils.isEmpty(dc)) {
                    text1.setText(dc);
                }
            } else {
                // Clears the app-wide flag as well, so the flag and the labels agree when no
                // usable device is stored.
                App.getInstance().setDeviceStatus(false);
                button.setText("连接");
                tvDevice.setText(AppConfig.DEVICE_DEFAULT_NAME);
                tvDeviceMei.setText("( 未连接 )");
                // 电量
                text1.setText("0");
                text2.setText("0");
                text3.setText("0");
                // Requires the host context to be a MainActivity; controlFragment may be null, so
                // it is checked before use.
                MainActivity mainActivity = (MainActivity) mContext;
                if (mainActivity != null && mainActivity.controlFragment != null) {
                    mainActivity.controlFragment.setDeviceData(SpUtils.getDeviceName(), "( 未连接 )");
                }
            }
        } else {
            App.getInstance().setDeviceStatus(false);
            button.setText("连接");
            tvDevice.setText(AppConfig.DEVICE_DEFAULT_NAME);
            tvDeviceMei.setText("( 未连接 )");
            // 电量
            text1.setText("0");
            text2.setText("0");
            text3.setText("0");
        }

    }


    /**
     * //设置设备名称  设备MEI号
     *
     * @param deviceName
     * @param deviceMei
     */
    public void setDeviceData(String deviceName, String deviceMei) {
        if (tvDevice != null) {
            if (!TextUtils.isEmpty(deviceName)) {
                tvDevice.setText(deviceName);
            } else {
                tvDevice.setText(AppConfig.DEVICE_DEFAULT_NAME);
            }
        }
        if (tvDeviceMei != null && !TextUtils.isEmpty(deviceMei)) {
            tvDeviceMei.setText(deviceMei);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister() in onDestroy, so the @Subscribe handlers below receive events
        // from onStart until the fragment is destroyed.
        register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdSearchResultObject result) {
        LogUtils.e("设备搜索监听");
        MainActivity mainActivity = (MainActivity) mContext;
        if (result == null || mainActivity.fmType != FmType.HOME) {
            return;
        }

        // searchAdapter exists only after showSearchPop has run, so results from the auto-connect
        // search are not listed. Only devices named DEVICE_DEFAULT_NAME are added.
        if (searchAdapter != null) {
            SearchResult mSearchResult = result.searchResult;
            if (mSearchResult != null && AppConfig.DEVICE_DEFAULT_NAME.equals(mSearchResult.getName())) {
                searchAdapter.addDevice(mSearchResult);
                LogUtils.e("搜索出 name=" + mSearchResult.getName());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdLinkObject result) {
        MainActivity mainActivity = (MainActivity) mContext;
        if (result == null || mainActivity.fmType != FmType.HOME) {
            return;
        }
        LogUtils.e("hj home onGetMessage CmdLinkObject");
        SearchResult searchResult = result.searchResult;
        if (searchResult != null && !TextUtils.isEmpty(searchResult.getAddress())) {
            LogUtils.e("hj home onGetMessage address=" + searchResult.getAddress());
            // curPass is loaded before verification, so a successful reply can compare it in
            // refreshIndexData and store it again. The parameterless verify command is sent, and
            // its reply is handled in the C_0X1C branch below.
            curPass = SpUtils.getDevicePs();
            bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByVerifyDevice()));
        }
    }

    /**
     * Not filtered by fmType, so a disconnect resets this screen whichever page is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdBreakLinkObject result) {
        // 设备断开连接
        App.getInstance().setDeviceStatus(false);
        checkButton(false, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CmdCommandObject result) {
        MainActivity mainActivity = (MainActivity) mContext;
        if (result == null || mainActivity == null || mainActivity.fmType != FmType.HOME) {
            return;
        }
        LogUtils.e("hj HomeFragment onGetMessage CmdCommandObject");
        LogUtils.e("主页页面");
        // Reply layout: res[0] is the header and must equal STEP_FOUR, res[1] is the command and
        // res[2] the result code. The C_0X1C branch also reads res[4] and res[5], and the C_0X19
        // branch res[12] and the IMEI bytes.
        byte[] res = result.data;
        // The loading dialog is hidden before the header check, so any reply, even one that is
        // then ignored, closes the spinner.
        disLoadingPop();
        // 判断请求头部
        if (res[0] != CmdConstant.STEP_FOUR) {
            return;
        }
        byte cmd = res[1];
        byte code = res[2];
        boolean isSuccess = code == CmdConstant.DR_SUCCESS;
        LogUtils.e("hj 1 isSuccess=" + isSuccess + ";code=" + code);
        // After a successful verify, a device whose version reaches DEVICE_VERSION is shown at
        // once with the voltage from res[4] and the default IMEI; an older device gets a C_0X19
        // hardware parameter request, and that reply fills the screen. A wrong password opens the
        // retry prompt, and a locked password disconnects the chosen device.
        if (cmd == CmdConstant.C_0X1C) {
            LogUtils.e("hj 验证密码");
            if (isSuccess) {
                ToastUtils.showShort(DeviceUtils.getActionByBuf(code));
                LogUtils.e("hj 设备版本:" + CmdUtils.calcVersion(res[5]));
                // 版本号满足要求时直接刷新，否则再请求硬件参数
                if (CmdUtils.calcVersion(res[5]) >= AppConfig.DEVICE_VERSION) {
                    refreshIndexData(mainActivity, res, CmdUtils.calcVoltage(res[4]), AppConfig.DEVICE_DEFAULT_IMEI_NUM);
                    // Returning here means this reply is not forwarded to autoTest().
                    return;
                } else {
                    showLoadingPop(mContext, getResources().getString(R.string.get_ble_data));
                    bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByType(CmdConstant.C_0X19)));
                }
            } else {
                if (code == CmdConstant.DR_PWD_ERROR) {
                    LogUtils.e("hj HomeFragment commandReceiveResult 4");
                    checkErrorConnect();
                } else if (code == CmdConstant.DR_PWD_LOCKED) {
                    LogUtils.e("hj HomeFragment commandReceiveResult 5");
                    if (objectDevice != null) {
                        bleOperation.disconnect(objectDevice.getAddress());
                    }
                    ToastUtils.showShort(DeviceUtils.getActionByBuf(code));
                }
            }
        } else if (cmd == CmdConstant.C_0X19) {
            LogUtils.e("hj 获取硬件参数");
            // Masking with 0xFF turns the signed byte into 0 to 255; a byte of -56 becomes 200
            // rather than a negative voltage.
            refreshIndexData(mainActivity, res, res[12] & 0xFF, DeviceUtils.getImei(res));
        } else if (cmd == CmdConstant.C_0X11) {
            disLoadingPop();
            if (isSuccess) {
                // 发送修改密码指令

                byte[] temp = new byte[CmdConstant.CONTENT_LENGTH];
                temp[0] = CmdConstant.C_0X1D;
                temp[1] = 0x00;
                temp[2] = 0x00;

                bleOperation.writeBuf(CmdUtils.getSendCmd(temp));

                showLoadingPop(getActivity(), getResources().getString(R.string.device_rePass_ing));
            } else {
                ToastUtils.showShort(R.string.handle_fail);
            }

        } else if (cmd == CmdConstant.C_0X1D) {
            disLoadingPop();
            if (isSuccess) {
                // This is the only place a user-chosen new password is persisted, after the device
                // confirms C_0X1D.
                SpUtils.storeDevicePs(curPass);
                LogUtils.e("hj home 到这里才真正修改密码成功");
                ToastUtils.showShort(getResources().getString(R.string.device_rePass_success));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.device_rePass_fail));
            }
        } else {
            // Covers every command without a branch of its own, including those sent from
            // showCmdPop, with a generic success or failure toast.
            ToastUtils.showShort(isSuccess ? R.string.handle_success : R.string.handle_fail);
        }

        // Auto-test replies, failures included, pass through the branches above first and are then
        // handed to autoTest().
        if (autoTest) {
            autoTest(isSuccess, res);
        }

    }

    /**
     * 搜索设备
     */
    private void showSearchPop(Activity activity) {
        LogUtils.e("hj home showSearchPop");
        // Each open starts from no selection and an empty new adapter, so results from an earlier
        // search are not shown.
        objectDevice = null;
        searchAdapter = new CheckListAdapter(activity);
        searchPop = new XPopup.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(new CenterListView(activity, R.string.home_search, R.string.home_link, searchAdapter, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object parameter) {
                        searchPop.dismiss();
                        bleOperation.stopSearch();
                    }

                    @Override
                    public void onButtonConfirm(Object parameter) {

                        // Confirm needs a selection. If already connected it only stops the
                        // search; otherwise it starts the link, and the link event continues with
                        // verification.
                        if (objectDevice == null) {
                            ToastUtils.showShort(R.string.please_choice_device);
                        } else {
                            if (App.getInstance().isDeviceStatus()) {
                                bleOperation.stopSearch();
                                searchPop.dismiss();
                            } else {
                                searchPop.dismiss();
                                showLoadingPop(getActivity(), getResources().getString(R.string.checking));
                                bleOperation.linkDevice(objectDevice);
                            }
                        }

                    }

                    @Override
                    public void onItemSelect(Object params) {
                        int position = (int) params;
                        // The position indexes the adapter's own list, which holds only results
                        // that passed the name filter.
                        objectDevice = searchAdapter.getmItemList().get(position);
                        LogUtils.e("设备信息=" + objectDevice.getAddress());
                    }
                }))
                .show();
        // The search starts 200 ms after the dialog is shown and runs on the UI thread.
        new Handler().postDelayed(() -> activity.runOnUiThread(() -> bleOperation.searchDevice(false)), 200);
    }

    private void showErrorTimePop(Context context, int tips) {
        // A confirm or a cancel (which also disconnects) clears the dialog, so the next failure
        // builds a new one with a fresh tips value.
        if (errorTimePop == null) {
            errorTimePop = new XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new EditCenterView(context, R.string.please_input_pass, R.string.please_input_pass, tips, new PopClickListener() {
                        @Override
                        public void onButtonCancel(Object parameter) {
                            if (objectDevice != null) {
                                bleOperation.disconnect(objectDevice.getAddress());
                            }
                            errorTimePop.dismiss();
                            errorTimePop = null;
                        }

                        @Override
                        public void onButtonConfirm(Object parameter) {
                            errorTimePop.dismiss();
                            errorTimePop = null;
                            // 输入密码
                            String parameterString = parameter.toString();
                            byte[] parameterBytes = parameterString.getBytes();
                            curPass = parameterString;
                            bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByVerifyDevice(parameterBytes)));
                        }

                        @Override
                        public void onItemSelect(Object params) {

                        }
                    }));
        }

        errorTimePop.show();

    }

    /**
     * While the stored count is from 0 to below DEVICE_PS_ERROR_TIMES, the prompt shows the
     * remaining tries and the count goes up by one, keeping the stored error time. With a limit of
     * 5 and a count of 2, the prompt shows 3 and 3 is stored. Otherwise, including a negative
     * count, the count resets to 0 with a time 60 000 ms ahead, and the chosen device is
     * disconnected.
     */
    private void checkErrorConnect() {
        int count = SpUtils.getDeviceErrorCount();
        if (count >= 0 && count < AppConfig.DEVICE_PS_ERROR_TIMES) {
            showErrorTimePop(mContext, AppConfig.DEVICE_PS_ERROR_TIMES - count);
            count++;
            SpUtils.storeDeviceErrorTime(count, SpUtils.getDeviceErrorTime());
        } else {
            //禁止1分钟后测试
            SpUtils.storeDeviceErrorTime(0, System.currentTimeMillis() + 60 * 1000);
            if (objectDevice != null) {
                bleOperation.disconnect(objectDevice.getAddress());
            }
        }
    }

    /**
     * 强制修改密码
     */
    private void showForceUpdatePassPop() {
        if (forceUpdatePsPop == null) {
            forceUpdatePsPop = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new TextUpdatePsView(mContext, R.string.text_14, new PopClickListener() {
                        @Override
                        public void onButtonCancel(Object parameter) {
                            forceUpdatePsPop.dismiss();
                        }

                        @Override
                        public void onButtonConfirm(Object parameter) {
                            // The dialog returns the old and new password joined by "_". items[0]
                            // must match the stored password, or the dialog stays open with an
                            // error toast. items[1] becomes curPass, which is stored only when the
                            // C_0X1D reply succeeds.
                            if (parameter != null) {
                                String pass = parameter.toString();
                                String[] items = pass.split("_");
                                String oldPass = items[0];
                                if (!oldPass.equals(SpUtils.getDevicePs())) {
                                    ToastUtils.showShort(R.string.oldPass_error);
                                    return;
                                }
                                curPass = items[1];
                                forceUpdatePsPop.dismiss();
                                bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByUpdatePassword(curPass)));
                                showLoadingPop(getActivity(), getResources().getString(R.string.send_cmd));
                            }
                        }

                        @Override
                        public void onItemSelect(Object params) {

                        }
                    }));
        }
        forceUpdatePsPop.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("hj home onActivityResult");
        // REQUEST_SETTING is the request code of the settings screen opened after a permanent
        // denial, so returning from it asks for the permissions again.
        if (requestCode == REQUEST_SETTING) {
            LogUtils.e("hj home onActivityResult settings");
            // 设置页面返回，重新请求权限
            requestPermission();
        }
    }


    @SuppressLint("CheckResult")
    public void requestPermission() {
        // Uses the location list set on the first lazyData call. requestEach emits one result per
        // permission, and the search dialog opens only for the fine-location grant, so it opens at
        // most once per request.
        new RxPermissions(this).requestEach(requestPermission)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(permission -> {
            if (permission.granted) {
                if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showSearchPop(mContext);
                }
            } else {
                // A denial without a rationale is a permanent "don't ask again" denial, so the
                // user is offered the app settings; a plain denial does nothing.
                if (!permission.shouldShowRequestPermissionRationale) {
                    // 拒绝授权
                    showTextPop(PermissionUtils.getPermissionName(permission.name), new ButtonClickListener() {
                        @Override
                        public void onNext() {
                            openSettings();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });
    }

    private void showAutoTest(Activity context) {
        DeviceDto deviceDtoTemp = SpUtils.getDeviceObject();
        // The stored address is shown only while connected; otherwise the placeholder text stays.
        String deviceAddress = "未连接设备";
        if (App.getInstance().isDeviceStatus()) {
            if (deviceDtoTemp != null && deviceDtoTemp.getAddress() != null) {
                deviceAddress = deviceDtoTemp.getAddress();
            }
        }
        testPopup = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(textTestCenterView = new TextTestCenterView(context, deviceAddress, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object parameter) {
                        // Cancel resets the step and stops the run but leaves autoTest unchanged;
                        // with running false, later success replies return early in autoTest().
                        stepIndex = 0;
                        running = false;
                        testPopup.dismiss();
                    }

                    @Override
                    public void onButtonConfirm(Object parameter) {
                        // "1" pauses, "2" starts or resumes, "3" does nothing and "4" sends the
                        // print request.
                        String param = (String) parameter;
                        if (param.equals("1")) {
                            if (running) {
                                textTestCenterView.setContent("已暂停!", 1500);
                            }
                            running = false;
                            LogUtils.e("点击了暂停");
                        }
                        if (param.equals("2")) {
                            // 连接设备
                            if (!App.getInstance().isDeviceStatus()) {
                                ToastUtils.showShort("请连接设备");
                                return;
                            }
                            autoTest = true;
                            LogUtils.e("点击了开始");
                            // A second Start while a step is in flight is ignored, so two commands
                            // are never queued from here.
                            if (!running) {
                                running = true;
                                // Start resumes at stepIndex, so pausing and starting again
                                // continues at the same step. Only a cancel resets it to 0.
                                // Commands 0x13 and 0x14 are sent with a random number from
                                // getFingerRanNum, and all others by type alone.
                                if (stepIndex < cmdList.size()) {
                                    AutoCmdBean current = cmdList.get(stepIndex);
                                    if (current.getCmd() == CmdConstant.C_0X13 || current.getCmd() == CmdConstant.C_0X14) {
                                        int random = CmdUtils.getFingerRanNum(current.getCmd());
                                        bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByEight(current.getCmd(), random)));
                                    } else {
                                        bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByType(current.getCmd())));
                                    }

                                    textTestCenterView.setContent(current.getName() + "...", 1500);
                                    textTestCenterView.setPercent("0.00%");
                                }
                            } else {
                                LogUtils.e("已经在测试中，请不要重复点击开始");
                            }
                        }
                        if (param.equals("3")) {
                        }
                        if (param.equals("4")) {
                            print();
                        }
                    }

                    @Override
                    public void onItemSelect(Object params) {

                    }
                }));
        testPopup.show();
    }


    /**
     * Stops on a failed step, or ends the run at the 0x18 parameter check. Only a "success" result
     * from that check counts as a finished run, turns auto mode off and prints. After a successful
     * step, the next command is sent after that step's waitMillis delay. While paused, a success
     * reply does not advance stepIndex.
     */
    public void autoTest(boolean success, byte[] result) {
        byte cmd = result[1];
        // The C_0X18 check ends the run whether it passes or fails; any other failed step just
        // stops with an error message, leaving stepIndex on that step so Start retries it.
        if (!success || cmd == CmdConstant.C_0X18) {
            if (CmdConstant.C_0X18 == cmd) {
                String autoResult = CmdUtils.checkDeviceParams(result);
                LogUtils.e("checkResult" + autoResult);
                textTestCenterView.setContent(CmdUtils.getAutoCmdName(cmd) + ":" + autoResult, 1500);
                if (!"success".equals(autoResult)) {
                    running = false;
                } else {
                    // stepIndex is raised before setPercent, so on the final step it equals the
                    // list size and shows "100%".
                    stepIndex++;
                    setPercent();
                    autoTest = false;
                    running = false;
                    LogUtils.e("执行完成");
                    textTestCenterView.setContent("执行完成", 1500);
                    print();
                }
            } else {
                textTestCenterView.setContent(CmdUtils.getAutoCmdName(cmd) + "异常,请排查！", 1500);
                running = false;
            }
        } else {
            if (!running) {
                return;
            }
            stepIndex++;
            setPercent();
            // When the last listed step succeeds without being C_0X18, nothing more is sent and
            // autoTest stays set.
            if (stepIndex < cmdList.size()) {
                AutoCmdBean next = cmdList.get(stepIndex);
                LogUtils.e("执行[" + CmdUtils.getAutoCmdName(cmd) + "]完成!" + "准备执行:[" + CmdUtils.getAutoCmdName(next.getCmd()) + "]");
                textTestCenterView.setContent(next.getName() + next.getRemark() + "...", next.getWaitMillis());
                // next is captured at scheduling time, so the delayed send uses the step chosen
                // here; its reply comes back through the command handler.
                new Handler().postDelayed(() -> {
                    if (next.getCmd() == CmdConstant.C_0X13 || next.getCmd() == CmdConstant.C_0X14) {
                        int random = CmdUtils.getFingerRanNum(next.getCmd());
                        bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByEight(next.getCmd(), random)));
                    } else {
                        bleOperation.writeBuf(CmdUtils.getSendCmd(CmdUtils.getCmdByType(next.getCmd())));
                    }

                    LogUtils.e("响应后执行 stepIndex=" + stepIndex);
                }, next.getWaitMillis());
            }
        }

    }

    @SuppressLint("DefaultLocale")
    private void setPercent() {
        if (textTestCenterView == null) {
            return;
        }
        // At stepIndex 0 the label is left as set by Start. With 3 of 8 steps done, 300 / 8.0 =
        // 37.5 is shown as "37.50%", and the decimal separator follows the default locale.
        if (stepIndex > 0) {
            if (stepIndex == cmdList.size()) {
                textTestCenterView.setPercent("100%");
            } else {
                double f1 = (float) (stepIndex * 100) / cmdList.size();
                String percent = String.format("%.2f", f1) + "%";
                textTestCenterView.setPercent(percent);
            }

        }
    }

    private void print() {
        // Only a code of 1 is treated as a delivered response; a response whose code differs from
        // AppConfig.SUCCESS shows the server message, and every other outcome is silent.
        HttpMethods.getInstance().print(new BaseObserver<Result>() {
            @Override
            public void onResult(int code, Result response, Throwable t) {
                if (code == 1) {
                    if (!AppConfig.SUCCESS.equals(response.getCode())) {
                        ToastUtils.showShort(response.getMsg());
                    }
                }
            }
        });
    }


    /**
     * 刷新主页基本信息
     *
     * @param mainActivity
     * @param res
     * @param voltage
     * @param imeiMei
     */
    private void refreshIndexData(MainActivity mainActivity, byte[] res, int voltage, String imeiMei) {
        // Marks the device connected first, so checkButton(true, ...) below shows the connected
        // layout instead of resetting it.
        App.getInstance().setDeviceStatus(true);
        button.setText("断开连接");
        LogUtils.e("hj HomeFragment commandReceiveResult cmd == CmdConstant.C_0X19");
        disLoadingPop();
        // 保存设备id
        DeviceDto deviceDto = SpUtils.getDeviceObject();
        // Without a stored device the IMEI is not saved and the name labels are not refreshed;
        // only the flag, button, battery and password handling run.
        if (deviceDto != null) {
            LogUtils.e("hj 连接成功后回调保存类型参数 时间=" + System.currentTimeMillis());
            deviceDto.setIMei(imeiMei);
            SpUtils.storeDeviceMei(imeiMei);
            SpUtils.storeDeviceObject(deviceDto);
            // checkButton shows the previously stored battery in text1; the new voltage is stored
            // and written to text1 just after, so the fresh value wins.
            checkButton(true, deviceDto);
            if (mainActivity.controlFragment != null) {
                mainActivity.controlFragment.setDeviceData(SpUtils.getDeviceName(), "(" + deviceDto.getIMei() + ")");
            }
        }
        // 电量
        SpUtils.storeDeviceBattery(String.valueOf(voltage));
        text1.setText(String.valueOf(voltage));
        text2.setText("0");
        text3.setText("0");

        // 自动判断密码是否123456 强制修改密码
        if (AppConfig.DEVICE_DEFAULT_PWD.equals(curPass)) {
            showForceUpdatePassPop();
            LogUtils.e("hj home 密码为123456强制修改");
        } else {
            LogUtils.e("hj home 密码不为123456强制修改");
            SpUtils.storeDevicePs(curPass);
        }
    }

}
