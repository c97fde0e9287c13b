/*
 * Dialog view that lets the user pick a start time and an end time, each as an hour and a minute
 * on two wheel pickers, and reports them as a four-byte array. initData fills the pickers with
 * "00"–"23" and "00"–"59" and registers this view as their selection listener. Each selection
 * rewrites one half of the HH:MM text in startTv or endTv. The start and end rows switch which
 * picker pair is visible. Confirm parses both texts back into numbers for the listener, and cancel
 * reports an empty string.
 */
package com.hj.carplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.hj.carplay.R;
import com.hj.carplay.base.BaseCenterView;
import com.hj.carplay.listener.PopClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class TextTimerView extends BaseCenterView implements WheelPicker.OnItemSelectedListener{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.startTv)
    TextView startTv;
    @BindView(R.id.start)
    LinearLayout start;
    @BindView(R.id.picker1)
    WheelPicker picker1;
    @BindView(R.id.picker2)
    WheelPicker picker2;
    @BindView(R.id.startView)
    LinearLayout startView;
    @BindView(R.id.endTv)
    TextView endTv;
    @BindView(R.id.end)
    LinearLayout end;
    @BindView(R.id.picker3)
    WheelPicker picker3;
    @BindView(R.id.picker4)
    WheelPicker picker4;
    @BindView(R.id.endView)
    LinearLayout endView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Resolved from the resource id at construction and shown in title only when non-empty.
     */
    private String strTitle;
    /**
     * initData fills this with "00" to "23" for the hour pickers.
     */
    private List<String> hourData = new ArrayList<>();
    /**
     * initData fills this with "00" to "59", and picker2 and picker4 share it.
     */
    private List<String> minuteData = new ArrayList<>();

    public TextTimerView(@NonNull Context context, int titleRes, PopClickListener listener) {
        super(context, listener);
        strTitle = context.getString(titleRes);
    }

    @Override
    public void initData() {
        picker1.setOnItemSelectedListener(this);
        picker2.setOnItemSelectedListener(this);
        picker3.setOnItemSelectedListener(this);
        picker4.setOnItemSelectedListener(this);
        if (!TextUtils.isEmpty(strTitle)) {
            title.setText(strTitle);
        }
        // Single digits are zero-padded so each entry is two characters: i = 7 gives "07" and i =
        // 15 gives "15". onItemSelected pastes these strings straight into the HH:MM text.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourData.add("0" + i);
            } else {
                hourData.add(i + "");
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteData.add("0" + i);
            } else {
                minuteData.add(i + "");
            }
        }

        // The same hour and minute lists back both picker pairs, so start and end offer identical
        // ranges.
        picker1.setData(hourData);
        picker2.setData(minuteData);
        picker3.setData(hourData);
        picker4.setData(minuteData);
    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_laba_setting;
    }

    @OnClick({R.id.cancel, R.id.confirm, R.id.end, R.id.start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                xClickListener.onButtonCancel("");
                break;
            case R.id.confirm:

                // The order is start hour, start minute, end hour, end minute, so "08:30" to
                // "17:05" gives {8, 30, 17, 5}. Each text must hold digits on both sides of a
                // colon. Values up to 59 fit in a byte unchanged.
                byte[] bytes = new byte[]{(byte) Integer.valueOf(startTv.getText().toString().split(":")[0]).intValue(),
                        (byte) Integer.valueOf(startTv.getText().toString().split(":")[1]).intValue(),
                        (byte) Integer.valueOf(endTv.getText().toString().split(":")[0]).intValue(),
                        (byte) Integer.valueOf(endTv.getText().toString().split(":")[1]).intValue()};
                xClickListener.onButtonConfirm(bytes);
                break;
            // Switching rows only swaps which picker pair is visible; the chosen times stay in the
            // two text views.
            case R.id.end:
                startView.setVisibility(View.GONE);
                endView.setVisibility(View.VISIBLE);
                break;
            case R.id.start:
                startView.setVisibility(View.VISIBLE);
                endView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Each picker replaces only its own half of the text and keeps the other half. With
        // startTv at "08:30", choosing "12" on picker1 gives "12:30". The text must already
        // contain a colon, or index 1 of the split fails.
        switch (picker.getId()) {
            case R.id.picker1:
                startTv.setText(data + ":" + startTv.getText().toString().split(":")[1]);
                break;
            case R.id.picker2:
                startTv.setText(startTv.getText().toString().split(":")[0] + ":" + data);
                break;
            case R.id.picker3:
                endTv.setText(data + ":" + endTv.getText().toString().split(":")[1]);
                break;
            case R.id.picker4:
                endTv.setText(endTv.getText().toString().split(":")[0] + ":" + data);
                break;
        }

    }
}
