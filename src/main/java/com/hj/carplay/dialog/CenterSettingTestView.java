/*
 * Shows five number fields in a centered pop-up. initData fills three of them from the constructor
 * strings, then replaces all five with integers read through SpUtils. On ok it checks that every
 * field is non-empty and at most 255, then sends them to xClickListener joined by underscores;
 * cancel sends an empty string. A failed check shows a toast and returns without calling the
 * listener.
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
import com.hj.carplay.utils.SpUtils;
import com.hj.carplay.utils.ToastUtils;

@SuppressLint("ViewConstructor")
public class CenterSettingTestView extends BaseCenterView {
    @BindView(R.id.kzqlxEt)
    EditText kzqlxEt;
    @BindView(R.id.qxjcEt)
    EditText qxjcEt;
    @BindView(R.id.tdjcEt)
    EditText tdjcEt;

    @BindView(R.id.yjbbEt)
    EditText yjbbEt;
    @BindView(R.id.sjbbEt)
    EditText sjbbEt;

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * tdjcfz must parse as a decimal and qxjcfz must be non-null, because initData reads both
     * before the stored values overwrite them.
     */
    private String tdjcfz;
    private String kzqlx;
    private String qxjcfz;

    public CenterSettingTestView(@NonNull Context context, String tdjcfz, String qxjcfz, String kzqlx, PopClickListener listener) {
        super(context, listener);
        this.tdjcfz = tdjcfz;
        this.kzqlx = kzqlx;
        this.qxjcfz = qxjcfz;
    }

    @Override
    public int getLayoutById() {
        return R.layout.settings_pop_layout_test;
    }

    @Override
    public void initData() {
        // Scales by ten and truncates, so "2.5" gives 25 and "2.57" also gives 25; a non-numeric
        // string throws here.
        tdjcEt.setText(String.valueOf((int) (Double.valueOf(tdjcfz) * 10)));
        tdjcEt.setSelection(tdjcEt.getText().toString().length());

        // Removes every "V", so "12V" becomes "12".
        qxjcEt.setText(qxjcfz.replace("V", ""));
        qxjcEt.setSelection(qxjcEt.getText().toString().length());
        kzqlxEt.setText(kzqlx);
        kzqlxEt.setSelection(kzqlxEt.getText().toString().length());

        // Stored system values replace the ones passed in
        int td = SpUtils.getInt(AppConfig.SYSTEM_TD, 0);
        int kz = SpUtils.getInt(AppConfig.SYSTEM_CONTROL, 0);
        int qx = SpUtils.getInt(AppConfig.SYSTEM_BIKE, 0);
        int sj = SpUtils.getInt(AppConfig.SYSTEM_SOFT_VS, 0);
        int yj = SpUtils.getInt(AppConfig.SYSTEM_HARD_VS, 0);

        // These calls discard the text written above, so the fields show the values SpUtils
        // returns, with 0 passed as the default.
        tdjcEt.setText(String.valueOf(td));
        qxjcEt.setText(String.valueOf(qx));
        kzqlxEt.setText(String.valueOf(kz));
        // These two fields are filled only from storage, never from the constructor.
        yjbbEt.setText(String.valueOf(yj));
        sjbbEt.setText(String.valueOf(sj));
    }


    @OnClick({R.id.cancel, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                xClickListener.onButtonCancel("");
                break;
            case R.id.ok:
                // An empty field gets the same toast as an out-of-range value.
                if (TextUtils.isEmpty(tdjcEt.getText()) || TextUtils.isEmpty(qxjcEt.getText()) || TextUtils.isEmpty(kzqlxEt.getText())
                        || TextUtils.isEmpty(sjbbEt.getText()) || TextUtils.isEmpty(yjbbEt.getText())) {
                    ToastUtils.showShort(R.string.input255);
                    return;
                }
                // The limit is inclusive: 255 passes and 256 fails; only the upper bound is
                // checked.
                if (Integer.valueOf(tdjcEt.getText().toString()) > 255 ||
                        Integer.valueOf(qxjcEt.getText().toString()) > 255 ||
                        Integer.valueOf(kzqlxEt.getText().toString()) > 255 || Integer.valueOf(sjbbEt.getText().toString()) > 255 ||
                        Integer.valueOf(yjbbEt.getText().toString()) > 255) {
                    ToastUtils.showShort(R.string.input255);
                    return;
                }
                // Order is td, kz, qx, sj, yj, unlike CenterSettingView's td, qx, kz; for example
                // 10, 3, 12, 1, 2 gives "10_3_12_1_2".
                String str = tdjcEt.getText().toString() + "_" + kzqlxEt.getText().toString() + "_" + qxjcEt.getText().toString()
                        + "_" + sjbbEt.getText().toString() + "_" +  yjbbEt.getText().toString();
                xClickListener.onButtonConfirm(str);
                break;
        }
    }
}
