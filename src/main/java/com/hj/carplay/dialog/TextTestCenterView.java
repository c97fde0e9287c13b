/*
 * Popup body for an automatic test run. It shows the device address once in initData; the caller
 * then updates the step text and progress through setContent and setPercent, while the buttons
 * report to the PopClickListener.
 */
package com.hj.carplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseCenterView;
import com.hj.carplay.listener.PopClickListener;

/**
 * Auto test panel: the device, the current step and the progress. Pause, start and upload send
 * "1", "2" and "4" to onButtonConfirm; cancel sends "".
 */
@SuppressLint("ViewConstructor")
public class TextTestCenterView extends BaseCenterView {

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.percent)
    TextView percent;
    private String deviceAddress;

    public TextTestCenterView(@NonNull Context context, String deviceAddress, PopClickListener listener) {
        super(context, listener);
        this.deviceAddress = deviceAddress;
    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_text_test;
    }

    @Override
    public void initData() {
        // deviceAddress fills the placeholder of dialogs_device.
        address.setText(mContext.getString(R.string.dialogs_device, deviceAddress));
    }

    /**
     * waitMillis is how long the test waits before its next step
     */
    public void setContent(String text, long waitMillis) {
        content.setText(text);
    }

    /**
     * Like setContent, this writes straight to a bound view, so calling it before binding or after
     * unbind hits a null field.
     */
    public void setPercent(String text) {
        percent.setText(text);
    }

    @OnClick({R.id.pause, R.id.start, R.id.upload, R.id.cancel})
    public void onViewClicked(View view) {
        // Pause, start and upload share onButtonConfirm and differ only in the string, so the
        // listener must switch on the parameter. Cancel alone uses onButtonCancel.
        switch (view.getId()) {
            case R.id.pause:
                xClickListener.onButtonConfirm("1");
                break;
            case R.id.start:
                xClickListener.onButtonConfirm("2");
                break;
            case R.id.upload:
                xClickListener.onButtonConfirm("4");
                break;
            case R.id.cancel:
                xClickListener.onButtonCancel("");
                break;
        }
    }
}
