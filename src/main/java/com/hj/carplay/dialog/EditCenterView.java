/*
 * Popup body with a title, a text field and a tries-left line. The constructor only stores the
 * values, initData puts them on the bound views, and each button reports to the PopClickListener.
 */
package com.hj.carplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseCenterView;
import com.hj.carplay.listener.PopClickListener;

/**
 * Password entry showing how many tries are left. Cancel sends "", confirm sends the entered text.
 */
@SuppressLint("ViewConstructor")
public class EditCenterView extends BaseCenterView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tips)
    TextView tips;
    private int titleRes;
    private int hintRes;
    private int triesLeft;

    /**
     * titleRes and hintRes must be string resource ids, because initData passes them to setText
     * and setHint.
     */
    public EditCenterView(@NonNull Context context, int titleRes, int hintRes, int triesLeft, PopClickListener listener) {
        super(context, listener);
        this.titleRes = titleRes;
        this.hintRes = hintRes;
        this.triesLeft = triesLeft;
    }

    @Override
    public int getLayoutById() {
        return R.layout.dialog_edit_center;
    }

    @Override
    public void initData() {
        title.setText(titleRes);
        editText.setHint(hintRes);
        // triesLeft fills the format argument of dialogs_tries_left, so a value of 3 shows that
        // string with 3 in place of its placeholder.
        tips.setText(mContext.getString(R.string.dialogs_tries_left, triesLeft));
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                xClickListener.onButtonCancel("");
                break;
            case R.id.confirm:
                // After trimming, a blank entry still confirms with "", the same value cancel
                // sends. The listener must tell the two apart by which method is called.
                xClickListener.onButtonConfirm(editText.getText().toString().trim());
                break;
        }
    }
}
