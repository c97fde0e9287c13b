/*
 * Lets the user change device settings over Bluetooth from the settings tab and keeps the screen
 * in step with the device's replies. A switch flip, list pick, time pick or password entry builds
 * a command with CmdUtils, and send writes it through bleOperation behind a loading popup. What
 * the command would change is held in the pending fields until onGetMessage runs. That method gets
 * replies on the main thread through the event bus, reads the reply's command and result bytes,
 * and then updates text, adapters or stored values, or flips a refused switch back. The quiet flag
 * lets code set a switch without sending a command.
 */
package com.hj.carplay.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.activity.MainActivity;
import com.hj.carplay.activity.SystemActivity;
import com.hj.carplay.adapter.PrintListAdapter;
import com.hj.carplay.application.App;
import com.hj.carplay.base.BaseFragment;
import com.hj.carplay.bluetooth.CmdCommandObject;
import com.hj.carplay.bluetooth.CmdConstant;
import com.hj.carplay.bluetooth.CmdUtils;
import com.hj.carplay.bluetooth.DeviceUtils;
import com.hj.carplay.dialog.CenterListView;
import com.hj.carplay.dialog.FmType;
import com.hj.carplay.dialog.TextTimerView;
import com.hj.carplay.dialog.TextUpdatePsView;
import com.hj.carplay.dialog.XButtonType;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.SpUtils;
import com.hj.carplay.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings tab: the device's on/off functions, sensitivity, fortify and quiet times, fingerprints
 * and password. A shown value changes only once the device accepts the command.
 */
public class SettingsFragment extends BaseFragment {

    /**
     * button1 to button5 all go to onSwitchChanged, which picks the command by view id. The rows
     * layout1 and layout3 to layout5 toggle them, so a tap on a row takes the same path as a flip.
     */
    @BindView(R.id.button1)
    Switch button1;
    @BindView(R.id.button2)
    Switch button2;
    @BindView(R.id.button3)
    Switch button3;
    @BindView(R.id.button4)
    Switch button4;
    @BindView(R.id.fortify)
    LinearLayout fortify;
    @BindView(R.id.button5)
    Switch button5;
    /**
     * textView5, textView6 and textView7 show sensitivity, fortify time and quiet time.
     * onGetMessage fills them only on a successful 0x10, 0x12 or 0x0F reply.
     */
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.button6)
    LinearLayout button6;
    @BindView(R.id.button7)
    LinearLayout button7;
    @BindView(R.id.button8)
    LinearLayout button8;
    @BindView(R.id.button9)
    LinearLayout button9;
    @BindView(R.id.button10)
    TextView button10;
    @BindView(R.id.button11)
    TextView button11;
    @BindView(R.id.button12)
    TextView button12;
    @BindView(R.id.button13)
    TextView button13;
    @BindView(R.id.settings)
    TextView settings;
    @BindView(R.id.checkPass)
    LinearLayout checkPass;

    /**
     * The popup now open. Each popup's callbacks dismiss it through this field, so it is replaced
     * whenever a new popup is built.
     */
    private BasePopupView settingPop;
    /**
     * Created once on first load and kept across later initData calls, so marks set by changeP
     * after a 0x13 or 0x14 success stay with the adapter.
     */
    private PrintListAdapter carPrintAdapter;
    private PrintListAdapter seatPrintAdapter;

    /**
     * What the command that is out changes once accepted: a switch (set back when refused), a list
     * position or fingerprint slot, a quiet time, or the new device password.
     */
    private Switch pendingSwitch;
    /**
     * List index or fingerprint slot as picked, before showPrintPop adds its first offset.
     * onGetMessage reads it back to show the text or mark the slot.
     */
    private int pendingPosition;
    /**
     * Bytes from the time popup, kept so a 0x0F success can turn the same value into the
     * quiet-time text.
     */
    private byte[] pendingTime;
    /**
     * Held until a 0x1D success stores it as the device password. A failure leaves the stored
     * password as it was.
     */
    private String newPass = "";
    /**
     * Set while a switch is changed by code, so that no command goes out.
     */
    private boolean quiet = false;

    @Override
    protected int getLayoutById() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initData(boolean isFirstLoad, Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the first load creates the adapters; later loads keep the ones holding fingerprint
        // marks.
        if (isFirstLoad) {
            carPrintAdapter = new PrintListAdapter(activity, 1);
            seatPrintAdapter = new PrintListAdapter(activity, 2);
        }
        // The listener is set on each load; setting it again on the same switches replaces the old
        // one.
        CompoundButton.OnCheckedChangeListener listener = this::onSwitchChanged;
        button1.setOnCheckedChangeListener(listener);
        button2.setOnCheckedChangeListener(listener);
        button3.setOnCheckedChangeListener(listener);
        button4.setOnCheckedChangeListener(listener);
        button5.setOnCheckedChangeListener(listener);
    }

    @Override
    public void lazyData(boolean isFirstLoad, Activity activity) {
        // Shows the stored fortify state without sending a command for it.
        setQuietly(button5, SpUtils.getCanFortify());
    }

    private void setQuietly(Switch view, boolean checked) {
        // setChecked calls the listener at once, so onSwitchChanged sees quiet set and returns;
        // the flag is cleared right after. If the state does not change, no callback fires at all.
        quiet = true;
        view.setChecked(checked);
        quiet = false;
    }

    private void onSwitchChanged(CompoundButton view, boolean isChecked) {
        if (quiet) {
            return;
        }
        // With no device connected the flip is undone quietly, so the switch keeps showing its
        // earlier state.
        if (!App.getInstance().isDeviceStatus()) {
            ToastUtils.showShort("请连接设备");
            setQuietly((Switch) view, !isChecked);
            return;
        }
        byte[] content;
        // Each of button1 to button4 has an on and an off command; for example, button1 on sends
        // 0x07 and off sends 0x08. Any other id, which here is button5, sends the fortify command
        // with 1 for on and 0 for off.
        switch (view.getId()) {
            case R.id.button1:
                content = CmdUtils.getCmdByType(isChecked ? CmdConstant.C_0X07 : CmdConstant.C_0X08);
                break;
            case R.id.button2:
                content = CmdUtils.getCmdByType(isChecked ? CmdConstant.C_0X09 : CmdConstant.C_0X0A);
                break;
            case R.id.button3:
                content = CmdUtils.getCmdByType(isChecked ? CmdConstant.C_0X0B : CmdConstant.C_0X0C);
                break;
            case R.id.button4:
                content = CmdUtils.getCmdByType(isChecked ? CmdConstant.C_0X0D : CmdConstant.C_0X0E);
                break;
            default:
                content = CmdUtils.getSwFortifyOver((byte) (isChecked ? 1 : 0));
                break;
        }
        // send clears pendingSwitch, so the switch is recorded after it. If it were set before, it
        // would be lost and a refusal could not flip it back.
        send(content);
        pendingSwitch = (Switch) view;
    }

    private void send(byte[] content) {
        // Commands other than switch flips must not leave an older switch pending, or a refusal
        // would flip that switch.
        pendingSwitch = null;
        showLoadingPop(mContext, R.string.send_cmd);
        // getSendCmd wraps the content into the frame that writeBuf sends. The loading popup stays
        // until a reply reaches onGetMessage.
        bleOperation.writeBuf(CmdUtils.getSendCmd(content));
    }

    @OnClick({R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12,
            R.id.button13, R.id.checkPass, R.id.layout1, R.id.layout3, R.id.layout4, R.id.layout5})
    public void onViewClicked(View view) {
        // Row taps and the system page skip the connection check here: a toggled switch runs
        // through onSwitchChanged, which checks the connection itself.
        switch (view.getId()) {
            case R.id.layout1:
                button1.toggle();
                return;
            case R.id.layout3:
                button3.toggle();
                return;
            case R.id.layout4:
                button4.toggle();
                return;
            case R.id.layout5:
                button5.toggle();
                return;
            case R.id.button13:
                startActivity(new Intent(mContext, SystemActivity.class));
                return;
        }
        if (!App.getInstance().isDeviceStatus()) {
            ToastUtils.showShort("请连接设备");
            return;
        }
        // The rest need a connected device. button12 sends 0x16 at once, and the text for its
        // reply comes from DeviceUtils.getActionByBuf.
        switch (view.getId()) {
            case R.id.button7:
                showListPop(R.string.tabs_shaking, DeviceUtils.initShaking(), CmdConstant.C_0X10);
                break;
            case R.id.button8:
                showListPop(R.string.tabs_fortify_time, DeviceUtils.initFortifyTime(), CmdConstant.C_0X12);
                break;
            case R.id.button9:
                showTimePop();
                break;
            case R.id.button10:
                // Car fingerprints are numbered from 1 and seat fingerprints from 6, so seat slot
                // 0 goes out as 6.
                showPrintPop(R.string.car_fingerprint, carPrintAdapter, CmdConstant.C_0X13, 1);
                break;
            case R.id.button11:
                showPrintPop(R.string.zd_fingerprint, seatPrintAdapter, CmdConstant.C_0X14, 6);
                break;
            case R.id.button12:
                send(CmdUtils.getCmdByType(CmdConstant.C_0X16));
                break;
            case R.id.checkPass:
                showUpdatePassPop();
                break;
        }
    }

    /**
     * 震动灵敏度 (0x10) or 设防时间 (0x12): the picked position is sent.
     */
    private void showListPop(int title, List<String> data, byte cmd) {
        settingPop = new XPopup.Builder(mContext)
                .asCustom(new CenterListView(mContext, title, data, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object parameter) {
                        settingPop.dismiss();
                    }

                    @Override
                    public void onButtonConfirm(Object parameter) {

                    }

                    @Override
                    public void onItemSelect(Object params) {
                        // The popup closes before sending. 0x10 has its own builder, while 0x12
                        // uses getCmdByEight with the index; for example, the third fortify time
                        // goes out as 0x12 with 2.
                        settingPop.dismiss();
                        pendingPosition = (int) params;
                        send(cmd == CmdConstant.C_0X10 ? CmdUtils.getCmdByShaking(pendingPosition)
                                : CmdUtils.getCmdByEight(cmd, pendingPosition));
                    }
                }))
                .show();
    }

    /**
     * Fingerprint slots: slot p is registered as number p + first; the list stays open to show it.
     */
    private void showPrintPop(int title, PrintListAdapter adapter, byte cmd, int first) {
        settingPop = new XPopup.Builder(mContext)
                .asCustom(new CenterListView(mContext, title, title, adapter, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object parameter) {
                        settingPop.dismiss();
                    }

                    @Override
                    public void onButtonConfirm(Object parameter) {

                    }

                    @Override
                    public void onItemSelect(Object params) {
                        // There is no dismiss here, so more slots can be set while the list is
                        // open. Each pick replaces pendingPosition, so a late reply marks the last
                        // slot picked.
                        pendingPosition = (int) params;
                        send(CmdUtils.getCmdByEight(cmd, pendingPosition + first));
                    }
                }))
                .show();
    }

    /**
     * 免打扰时间
     */
    private void showTimePop() {
        settingPop = new XPopup.Builder(mContext)
                .asCustom(new TextTimerView(mContext, R.string.tabs_quiet_time, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object parameter) {
                        settingPop.dismiss();
                    }

                    @Override
                    public void onButtonConfirm(Object parameter) {
                        settingPop.dismiss();
                        // The picked time arrives as a byte array and is kept as is for the 0x0F
                        // reply.
                        pendingTime = (byte[]) parameter;
                        send(CmdUtils.getCmdByQuietTime(pendingTime));
                    }

                    @Override
                    public void onItemSelect(Object params) {

                    }
                }))
                .show();
    }

    /**
     * 修改设备密码: the new password is stored only after the device confirms 0x1D.
     */
    private void showUpdatePassPop() {
        // Back and outside taps do not close it, so only cancel or a correct old password ends it.
        settingPop = new XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new TextUpdatePsView(mContext, XButtonType.SHOW_BOTH, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object parameter) {
                        settingPop.dismiss();
                    }

                    @Override
                    public void onButtonConfirm(Object parameter) {
                        // The view hands back the old and new password joined by an underscore;
                        // for example, "1234_5678" gives old 1234 and new 5678. On a wrong old
                        // password the popup stays open for another try.
                        String[] items = parameter.toString().split("_");
                        if (!items[0].equals(SpUtils.getDevicePs())) {
                            ToastUtils.showShort(R.string.oldPass_error);
                            return;
                        }
                        settingPop.dismiss();
                        newPass = items[1];
                        send(CmdUtils.getCmdByUpdatePassword(newPass));
                    }

                    @Override
                    public void onItemSelect(Object params) {

                    }
                }))
                .show();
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
    public void onGetMessage(CmdCommandObject result) {
        // Replies reach every registered subscriber; this one acts only while its activity shows
        // the settings tab.
        MainActivity mainActivity = (MainActivity) mContext;
        if (result == null || mainActivity == null || mainActivity.fmType != FmType.SETTINGS) {
            return;
        }
        byte[] res = result.data;
        // Any reply that gets this far closes the loading popup, even one that is not a STEP_FOUR
        // frame and is then ignored.
        disLoadingPop();
        if (res[0] != CmdConstant.STEP_FOUR) {
            return;
        }
        // Byte 1 names the command being answered and byte 2 holds its result code.
        byte cmd = res[1];
        boolean isSuccess = res[2] == CmdConstant.DR_SUCCESS;
        if (cmd == CmdConstant.C_0X11) {
            if (isSuccess) {
                // A successful 0x11 is followed by a second command: a block of CONTENT_LENGTH
                // bytes whose first byte is 0x1D and the rest zero. Its reply is handled by the
                // 0x1D branch below.
                byte[] temp = new byte[CmdConstant.CONTENT_LENGTH];
                temp[0] = CmdConstant.C_0X1D;
                bleOperation.writeBuf(CmdUtils.getSendCmd(temp));
                showLoadingPop(mContext, R.string.device_rePass_ing);
            } else {
                ToastUtils.showShort(R.string.handle_fail);
            }
        } else if (cmd == CmdConstant.C_0X1D) {
            if (isSuccess) {
                SpUtils.storeDevicePs(newPass);
                ToastUtils.showShort(R.string.device_rePass_success);
            } else {
                ToastUtils.showShort(R.string.device_rePass_fail);
            }
        } else if (cmd == CmdConstant.C_0X16) {
            // 0x16 shows a message built from the result byte, whether or not it equals
            // DR_SUCCESS.
            ToastUtils.showShort(DeviceUtils.getActionByBuf(res[2]));
        } else if (!isSuccess) {
            if (pendingSwitch != null) {
                // The user's flip already changed the switch, so flipping it back quietly restores
                // the earlier state.
                setQuietly(pendingSwitch, !pendingSwitch.isChecked());
            }
            ToastUtils.showShort(R.string.handle_fail);
        } else {
            // Each reply fills its view from the pending value held at send; for example, a 0x12
            // success with pendingPosition 2 shows the third fortify time entry.
            switch (cmd) {
                case CmdConstant.C_0X0F:
                    textView7.setText(DeviceUtils.getQuietTimeString(pendingTime));
                    break;
                case CmdConstant.C_0X10:
                    textView5.setText(DeviceUtils.getShaking(mContext, pendingPosition));
                    break;
                case CmdConstant.C_0X12:
                    textView6.setText(DeviceUtils.initFortifyTime().get(pendingPosition));
                    break;
                case CmdConstant.C_0X13:
                    carPrintAdapter.changeP(pendingPosition, 1);
                    break;
                case CmdConstant.C_0X14:
                    seatPrintAdapter.changeP(pendingPosition, 1);
                    break;
                case CmdConstant.C_0X1E:
                    // button5 already shows the accepted state, so that state is stored for
                    // lazyData to restore.
                    SpUtils.storeCanFortify(button5.isChecked());
                    break;
            }
            ToastUtils.showShort(R.string.handle_success);
        }
        // Cleared after every handled reply, so a later reply cannot flip a switch from an earlier
        // command.
        pendingSwitch = null;
    }
}
