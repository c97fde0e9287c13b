/*
 * Dialog view with three text fields, read as an old code, a new code and a repeat of the new
 * code. On confirm it validates them and hands "old_new" to the listener, while cancel reports an
 * empty string. Construction takes either a title resource or an XButtonType. initData applies the
 * title if one was set and hides the chosen button through hideButton.
 */
package com.hj.carplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.base.BaseCenterView;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.ToastUtils;

@SuppressLint("ViewConstructor")
public class TextUpdatePsView extends BaseCenterView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titleSub)
    TextView titleSub;
    @BindView(R.id.editText1)
    EditText editText1;
    @BindView(R.id.editText2)
    EditText editText2;
    @BindView(R.id.editText3)
    EditText editText3;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.divider)
    TextView divider;
    @BindView(R.id.confirm)
    TextView confirm;
    private String strTitle;
    /**
     * Defaults to showing both buttons, so the title-resource constructor keeps both.
     */
    private XButtonType buttonType = XButtonType.SHOW_BOTH;

    public TextUpdatePsView(@NonNull Context context, int titleRes, PopClickListener listener) {
        super(context, listener);
        strTitle = context.getString(titleRes);
    }

    /**
     * No title is set here, so strTitle stays null and hideButton leaves the layout's title text
     * in place.
     */
    public TextUpdatePsView(@NonNull Context context, XButtonType type, PopClickListener listener) {
        super(context, listener);
        buttonType = type;
    }

    @Override
    public void initData() {
        hideButton(buttonType);
    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_update_ps;
    }


    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                xClickListener.onButtonCancel("");
                break;
            case R.id.confirm:
                // Inputs are trimmed, so surrounding spaces don't count toward the six characters.
                String oldStr = editText1.getEditableText().toString().trim();
                String newStr = editText2.getEditableText().toString().trim();
                String again = editText3.getEditableText().toString().trim();
                // Checks run in field order, and the first failure shows its toast and returns
                // without calling the listener. Each value must be exactly six characters.
                if (TextUtils.isEmpty(oldStr) || !(oldStr.length() == 6)) {
                    ToastUtils.showShort(getResources().getString(R.string.input_device_rePass));
                    return;
                }
                if (TextUtils.isEmpty(newStr) || !(newStr.length() == 6)) {
                    ToastUtils.showShort(getResources().getString(R.string.input_device_new_pass));
                    return;
                }
                if (TextUtils.isEmpty(again) || !(again.length() == 6)) {
                    ToastUtils.showShort(getResources().getString(R.string.input_device_new_pass_again));
                    return;
                }
                // The repeat is compared with the default before the match check, so entering the
                // default twice shows the default toast rather than a mismatch. Because a match is
                // needed to reach the listener, newStr can never be the default there either.
                if (again.equals(AppConfig.DEVICE_DEFAULT_PWD)) {
                    ToastUtils.showShort(getResources().getString(R.string.input_device_new_pass_notAllow_def));
                }else if(!newStr.equals(again)){
                    ToastUtils.showShort(getResources().getString(R.string.input_device_error));
                } else {
                    // The two values are joined with an underscore: old "123456" and new "654321"
                    // give "123456_654321".
                    xClickListener.onButtonConfirm(oldStr + "_" + newStr);
                }
                break;
        }
    }

    /**
     * 按钮显示方式
     * @param type type
     */
    private void hideButton(XButtonType type) {
        if (!TextUtils.isEmpty(strTitle)) {
            title.setText(strTitle);
        }
        // When one button is hidden, the divider is hidden too and the remaining button gets a
        // different background drawable.
        switch (type) {
            case SHOW_BOTH:
                break;
            case HIDE_CONFIRM:
                divider.setVisibility(GONE);
                confirm.setVisibility(GONE);
                cancel.setBackgroundResource(R.drawable.sel_button_bg_color_click_left_right);
                break;
            case HIDE_CANCEL:
                divider.setVisibility(GONE);
                cancel.setVisibility(GONE);
                confirm.setBackgroundResource(R.drawable.sel_button_bg_color_click_left_right);
                break;
        }
    }
}
