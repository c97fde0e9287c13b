/*
 * Shows three number fields in a centered pop-up, filled from the constructor strings in initData.
 * On ok it sends them to xClickListener as one underscore-joined string, once each is non-empty
 * and at most 255; otherwise it shows a toast and returns. Cancel sends an empty string.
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
import com.hj.carplay.base.BaseCenterView;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.ToastUtils;

@SuppressLint("ViewConstructor")
public class CenterSettingView extends BaseCenterView {
  @BindView(R.id.kzqlxEt)
  EditText kzqlxEt;
  @BindView(R.id.qxjcEt)
  EditText qxjcEt;
  @BindView(R.id.tdjcEt)
  EditText tdjcEt;
  @BindView(R.id.cancel)
  TextView cancel;
  @BindView(R.id.ok)
  TextView ok;
  /**
   * tdjcfz must parse as a decimal and qxjcfz must be non-null, or initData throws.
   */
  private String tdjcfz;
  private String kzqlx;
  private String qxjcfz;

  public CenterSettingView(@NonNull Context context,String tdjcfz,String qxjcfz,String kzqlx, PopClickListener listener) {
    super(context, listener);
    this.tdjcfz = tdjcfz;
    this.kzqlx = kzqlx;
    this.qxjcfz = qxjcfz;
  }
  @Override
  public int getLayoutById() {
    return R.layout.settings_pop_layout;
  }

  @Override
  public void initData() {
    // Scales by ten and truncates, so "1.5" gives 15; a non-numeric string throws.
    tdjcEt.setText(String.valueOf((int)(Double.valueOf(tdjcfz)*10)));
    tdjcEt.setSelection(tdjcEt.getText().toString().length());

    // Removes every "V", so "12V" becomes "12".
    qxjcEt.setText(qxjcfz.replace("V",""));
    qxjcEt.setSelection(qxjcEt.getText().toString().length());
    kzqlxEt.setText(kzqlx);
    kzqlxEt.setSelection(kzqlxEt.getText().toString().length());
  }


  @OnClick({R.id.cancel, R.id.ok})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancel:
        xClickListener.onButtonCancel("");
        break;
      case R.id.ok:
        // Empty and over-limit input share one toast; 255 passes, 256 fails, and only the upper
        // bound is checked.
        if (TextUtils.isEmpty(tdjcEt.getText()) || TextUtils.isEmpty(qxjcEt.getText()) || TextUtils.isEmpty(kzqlxEt.getText())) {
          ToastUtils.showShort(R.string.input255);
          return;
        }
        if (Integer.valueOf(tdjcEt.getText().toString())>255 ||
                Integer.valueOf(qxjcEt.getText().toString())>255 ||
                Integer.valueOf(kzqlxEt.getText().toString())>255){
          ToastUtils.showShort(R.string.input255);
          return;
        }
        // Order here is td, qx, kz, so 15, 12 and 3 give "15_12_3".
        String str = tdjcEt.getText().toString() + "_" + qxjcEt.getText().toString() + "_" + kzqlxEt.getText().toString();
        xClickListener.onButtonConfirm(str);
        break;
    }
  }
}
