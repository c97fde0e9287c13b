/*
 * Popup body showing a message with cancel and confirm buttons. An XButtonType picks which buttons
 * remain, confirm's label can be replaced, and initData applies both once the views are bound.
 */
package com.hj.carplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseCenterView;
import com.hj.carplay.listener.PopClickListener;

/**
 * A message with cancel and confirm buttons. Either button sends "".
 */
@SuppressLint("ViewConstructor")
public class TextCenterView extends BaseCenterView {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.divider)
    TextView divider;
    @BindView(R.id.confirm)
    TextView confirm;
    private String text;
    private String confirmText;
    /**
     * Defaults to SHOW_BOTH, which the three-argument constructor keeps.
     */
    private XButtonType buttonType = XButtonType.SHOW_BOTH;

    public TextCenterView(@NonNull Context context, String text, PopClickListener listener) {
        super(context, listener);
        this.text = text;
    }

    /**
     * type must not be null, since switching on a null enum in initData throws
     * NullPointerException.
     */
    public TextCenterView(@NonNull Context context, String text, String confirmText, XButtonType type, PopClickListener listener) {
        super(context, listener);
        this.text = text;
        this.confirmText = confirmText;
        buttonType = type;
    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_text_center;
    }

    @Override
    public void initData() {
        content.setText(text);
        // A null or empty confirmText keeps the label the layout gives confirm. The three-argument
        // constructor always leaves it null.
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        switch (buttonType) {
            // SHOW_BOTH leaves both buttons and the divider exactly as the layout defines them.
            case SHOW_BOTH:
                break;
            // HIDE_CANCEL and HIDE_CONFIRM mirror each other: each hides the divider and one
            // button, and gives the remaining button the sel_button_bg_color_click_left_right
            // background.
            case HIDE_CANCEL:
                divider.setVisibility(GONE);
                cancel.setVisibility(GONE);
                confirm.setBackgroundResource(R.drawable.sel_button_bg_color_click_left_right);
                break;
            case HIDE_CONFIRM:
                divider.setVisibility(GONE);
                confirm.setVisibility(GONE);
                cancel.setBackgroundResource(R.drawable.sel_button_bg_color_click_left_right);
                break;
        }
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // Both buttons pass "", so the listener can tell them apart only by which method
                // it receives.
                xClickListener.onButtonCancel("");
                break;
            case R.id.confirm:
                xClickListener.onButtonConfirm("");
                break;
        }
    }
}
