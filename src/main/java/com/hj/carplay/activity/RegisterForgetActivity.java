/*
 * One screen serves both registration and password reset, chosen by the "type" intent extra: 1
 * means register and any other value means reset. The code button checks the phone number,
 * disables itself and starts a countdown, then requests a verification code of type 1 or 2. If the
 * request fails or the server does not answer with success, the countdown is cancelled and the
 * button is restored. The submit button validates the phone, code and both password fields, shows
 * a loading popup and calls register or getPass. On success it stores the user name and a password
 * hash, blanks the stored plain password and finishes. initData must run before either button,
 * because both read flag.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.hj.carplay.R;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.base.BaseActivity;
import com.hj.carplay.been.BaseRequestBean;
import com.hj.carplay.been.GetCodeBean;
import com.hj.carplay.been.RegisterBean;
import com.hj.carplay.been.Result;
import com.hj.carplay.network.BaseObserver;
import com.hj.carplay.network.HttpMethods;
import com.hj.carplay.utils.SpUtils;
import com.hj.carplay.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import timber.log.Timber;

public class RegisterForgetActivity extends BaseActivity {

    @BindView(R.id.editTextUser)
    EditText editTextUser;
    @BindView(R.id.editTextCode)
    EditText editTextCode;
    @BindView(R.id.codeButton)
    Button codeButton;
    @BindView(R.id.editTextPs)
    EditText editTextPs;
    @BindView(R.id.editTextPs2)
    EditText editTextPs2;
    @BindView(R.id.button)
    TextView button;

    /**
     * Mode read from the "type" extra in initData; getCode and ok both branch on it.
     */
    private int flag;

    @Override
    public void back(View view) {

    }

    @Override
    public int getLayoutById() {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Context context) {
        // A missing extra gives 0, so the screen falls into password-reset mode.
        flag = getIntent().getIntExtra("type", 0);
        if (flag == 1) {
            button.setText(getResources().getString(R.string.register));
            editTextPs.setHint(getResources().getString(R.string.please_input_pass));
            editTextPs2.setHint(getResources().getString(R.string.please_input_pass_again));
        } else {
            button.setText(getResources().getString(R.string.forget));
        }
    }

    @OnClick({R.id.codeButton, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.codeButton:
                getCode();
                break;
            case R.id.button:
                ok();
                break;
            default:
                break;
        }
    }

    /**
     * Counts 121000 ms in 1000 ms ticks, and integer division turns the remaining milliseconds
     * into whole seconds; for example, 120999 ms shows as "120 s". The field is nulled in
     * onDestroy.
     */
    CountDownTimer countDownTimer = new CountDownTimer(121000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeButton.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            // Besides running at the natural end, this is called by hand from the getCode callback
            // to restore the button early.
            codeButton.setEnabled(true);
            codeButton.setText(getResources().getString(R.string.get_code));
        }
    };

    /**
     * The phone must pass RegexUtils.isMobileSimple before anything is sent; otherwise only a
     * toast is shown.
     */
    private void getCode() {
        if (!RegexUtils.isMobileSimple(editTextUser.getText())) {
            ToastUtils.showShort(getResources().getString(R.string.please_input_username_sure));
            return;
        }
        // The button is disabled and the countdown started before the response arrives, so
        // repeated taps cannot send duplicate requests while one is pending.
        codeButton.setEnabled(false);
        countDownTimer.start();
        int codeType;
        // The server code type is 1 for registration and 2 for reset, mirroring flag.
        if (flag == 1) {
            codeType = 1;
        } else {
            codeType = 2;
        }
        BaseRequestBean baseRequestBean = new BaseRequestBean(new BaseRequestBean.RequestBodyBean(new GetCodeBean(editTextUser.getText().toString(), codeType)));
        Timber.e(baseRequestBean.toString());
        HttpMethods.getInstance().getCode(baseRequestBean, this, new BaseObserver<Result>() {
            @Override
            public void onResult(int status, Result result, Throwable e) {
                if (1 == status) {
                    Timber.e(result.getMsg());
                    // A successful send returns here and leaves the countdown running, so the
                    // button stays disabled until the countdown ends.
                    if (result.getCode().equals(AppConfig.SUCCESS)) {
                        ToastUtils.showShort(getResources().getString(R.string.get_code_succeed));
                        return;
                    }
                    ToastUtils.showShort(result.getMsg());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.visit_fail));
                }
                //验证码没有发出：停止倒计时，可以重新获取
                countDownTimer.cancel();
                // CountDownTimer.cancel does not invoke onFinish, so it is called directly to
                // re-enable the button and reset its label.
                countDownTimer.onFinish();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure: phone format, non-empty code,
     * password length, then password match. Only after all pass is a request sent.
     */
    private void ok() {

        if (!RegexUtils.isMobileSimple(editTextUser.getText())) {
            ToastUtils.showShort(R.string.please_input_username_sure);
            return;
        }
        if (TextUtils.isEmpty(editTextCode.getText())) {
            ToastUtils.showShort(R.string.please_input_code);
            return;
        }
        // An empty field or one shorter than 8 characters is rejected; for example, "abc12345" (8
        // characters) passes this check.
        if (TextUtils.isEmpty(editTextPs.getText()) || TextUtils.isEmpty(editTextPs2.getText())
                || editTextPs.getText().length() < 8 || editTextPs2.getText().length() < 8) {
            ToastUtils.showShort(R.string.please_input_pass_8_16);
            return;
        }
        // Compared as Strings so that matching is by text content.
        if (!editTextPs.getText().toString().equals(editTextPs2.getText().toString())) {
            ToastUtils.showShort(R.string.please_input_pass_error);
            return;
        }
        // The loading popup and the disabled button block resubmission. Each callback below
        // re-enables the button and dismisses the popup before looking at the outcome.
        BasePopupView loadingPopup = new XPopup.Builder(this).asLoading(getResources().getString(R.string.waiting)).show();
        button.setEnabled(false);
        // Both branches send the same RegisterBean payload (code, user, password) and differ only
        // in the endpoint and the messages.
        if (flag == 1) {
            HttpMethods.getInstance().register(new BaseRequestBean(new BaseRequestBean.RequestBodyBean(new RegisterBean(
                            editTextCode.getText().toString(), editTextUser.getText().toString(), editTextPs.getText().toString()))), this,
                    new BaseObserver<Result>() {
                        @Override
                        public void onResult(int status, Result result, Throwable e) {
                            button.setEnabled(true);
                            loadingPopup.dismiss();
                            if (1 == status) {
                                if (result.getCode().equals(AppConfig.SUCCESS)) {
                                    SpUtils.putString(AppConfig.USER_NAME, editTextUser.getText().toString());
                                    //只存密码哈希供离线登录；明文只在登录时勾选记住密码才保存
                                    SpUtils.putString(AppConfig.USER_PWD_HASH, SpUtils.userPsHash(editTextUser.getText().toString(), editTextPs.getText().toString()));
                                    // Blanking USER_PWD means a plain password remembered from an
                                    // earlier login does not outlive this change.
                                    SpUtils.putString(AppConfig.USER_PWD, "");
                                    ToastUtils.showShort(getResources().getString(R.string.register_ok));
                                    finish();
                                } else {
                                    ToastUtils.showShort(result.getMsg());
                                }
                            } else {
                                // On a network failure the registration path shows the throwable's
                                // own message, while the reset path at its matching line shows the
                                // generic visit_fail text.
                                ToastUtils.showShort(e.getMessage());
                                Timber.e(e.toString());
                            }
                        }
                    });

        } else {
            HttpMethods.getInstance().getPass(new BaseRequestBean(new BaseRequestBean.RequestBodyBean(new RegisterBean(
                            editTextCode.getText().toString(), editTextUser.getText().toString(), editTextPs.getText().toString()))), this,
                    new BaseObserver<Result<String>>() {
                        @Override
                        public void onResult(int status, Result<String> result, Throwable e) {
                            button.setEnabled(true);
                            loadingPopup.dismiss();
                            if (status == 1) {
                                if (result.getCode().equals(AppConfig.SUCCESS)) {
                                    SpUtils.putString(AppConfig.USER_NAME, editTextUser.getText().toString());
                                    //只存密码哈希供离线登录；明文只在登录时勾选记住密码才保存
                                    SpUtils.putString(AppConfig.USER_PWD_HASH, SpUtils.userPsHash(editTextUser.getText().toString(), editTextPs.getText().toString()));
                                    SpUtils.putString(AppConfig.USER_PWD, "");
                                    ToastUtils.showShort(getResources().getString(R.string.get_pass_success));
                                    finish();
                                } else {
                                    ToastUtils.showShort(result.getMsg());
                                }
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.visit_fail));
                                Timber.e(e.toString());
                            }
                        }
                    });

        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so that no further onTick touches codeButton after the
        // activity is gone.
        countDownTimer.cancel();
        countDownTimer = null;
        super.onDestroy();
    }

}
