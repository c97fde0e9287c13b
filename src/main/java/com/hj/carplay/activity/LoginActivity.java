/*
 * Login screen that validates a phone-number account and a password, then calls the login service.
 * A success response stores the credentials, token and session id, then opens MainActivity. When
 * the request ends in the network-error state, it falls back to an offline check against the
 * stored name and password hash. onResume refills the fields from storage when "remember password"
 * is on. The plain password is saved only when that box is ticked.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.hj.carplay.R;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.base.BaseActivity;
import com.hj.carplay.been.BaseRequestBean;
import com.hj.carplay.been.LoginBean;
import com.hj.carplay.been.LoginReceiveBean;
import com.hj.carplay.been.Result;
import com.hj.carplay.network.BaseObserver;
import com.hj.carplay.network.HttpMethods;
import com.hj.carplay.utils.SpUtils;
import com.hj.carplay.utils.ToastUtils;

/**
 * 类的描述：登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.editTextUser)
    EditText editTextUser;
    @BindView(R.id.editTextPs)
    EditText editTextPs;
    @BindView(R.id.checkBox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.button)
    TextView button;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.register)
    TextView register;

    @Override
    public void initData(Context context) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        /*这里实现记住密码功能*/
        checkBox.setChecked(SpUtils.getBoolean(AppConfig.USER_REMEMBER_PWD, true));
        if (checkBox.isChecked()){
            editTextUser.setText(SpUtils.getString(AppConfig.USER_NAME));
            // When the last login had "remember password" unticked, USER_PWD was saved as an empty
            // string, so this clears the password field.
            editTextPs.setText(SpUtils.getString(AppConfig.USER_PWD));
        }
    }

    @Override
    public void back(View view) {

    }

    @OnClick({R.id.button, R.id.forget, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button:
                /*登录事件*/
                login();
                break;
            case R.id.forget:
                /*忘记密码*/
                Intent intent = new Intent(LoginActivity.this, RegisterForgetActivity.class);
                // RegisterForgetActivity reads "type": 0 opens the forgot-password flow and 1
                // opens registration.
                intent.putExtra("type", 0);/*跳转去忘记密码*/
                startActivity(intent);
                break;
            case R.id.register:
                /*立即注册*/
                Intent intent1 = new Intent(LoginActivity.this, RegisterForgetActivity.class);
                intent1.putExtra("type", 1);/*跳转去注册*/
                startActivity(intent1);
                break;
        }
    }

    /**
     * 登录事件
     */
    private void login() {
        String uerName = editTextUser.getText().toString();
        String uerPs = editTextPs.getText().toString();
        /*判读用户名是否符合手机号码规则*/
        if (!RegexUtils.isMobileSimple(uerName)) {
            ToastUtils.showShort(getResources().getString(R.string.please_input_username_sure));
            return;
        }

        // Only a lower bound is checked: a 7-character password is rejected and an 8-character one
        // passes on to the request.
        if (TextUtils.isEmpty(uerPs) || uerPs.length() < 8) {
            ToastUtils.showShort(getResources().getString(R.string.please_input_pass_8_16));
            return;
        }
        // The loading state is dismissed at the start of onResult, whatever state the request ends
        // in.
        showing(R.string.login_loading);
        HttpMethods.getInstance().login(
                new BaseRequestBean(new BaseRequestBean.RequestBodyBean(new LoginBean(uerName, uerPs))),
                this,
                new BaseObserver<Result<LoginReceiveBean>>() {
                    @Override
                    public void onResult(int state, Result<LoginReceiveBean> result, Throwable e) {
                        dismissing();
                        button.setEnabled(true);
                        // State 1 means the request completed and still needs the server code
                        // checked; state 3 is the network-failure path; any other state shows the
                        // failure text plus e's message.
                        if (state == 1) {
                            // A completed request whose code is not AppConfig.SUCCESS shows the
                            // server message and stays on this screen without touching storage.
                            if (!AppConfig.SUCCESS.equals(result.getCode())) {
                                ToastUtils.showShort(result.getMsg());
                                return;
                            }
                            LoginReceiveBean loginReceiveBean = result.getData();
                            /*刷新 存储的用户数据*/
                            refreshUserCache(uerName, uerPs, loginReceiveBean, checkBox.isChecked());
                            /*直接进入home*/
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            LoginActivity.this.startActivity(intent);
                            finish();
                        } else if (state == 3) {
                            /*网络异常情况下，加入这段逻辑*/
                            if (noNetworkLogin(uerName, uerPs)) {
                                ToastUtils.showShort(getResources().getString(R.string.login_success));
                                /*直接进入home*/
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                LoginActivity.this.startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.user_error));
                            }
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.visit_fail) + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 每次登录成功后：刷新存储的用户参数
     *
     * @param uerName       登录成功后的用户名
     * @param uerPs         登录成功后的用户密码
     * @param bean          得到的tonken和sessionId
     * @param isRemeberPass 是否记住密码
     */
    private void refreshUserCache(String uerName, String uerPs, LoginReceiveBean bean, boolean isRemeberPass) {
        //每次都比较 有没有修改用户名密码
        String username_last = SpUtils.getString(AppConfig.USER_NAME);
        // The stored hash, not the plain password, is what a changed account or password is
        // detected against and what offline login later checks.
        String password_last = SpUtils.getString(AppConfig.USER_PWD_HASH);
        String passwordHash = SpUtils.userPsHash(uerName, uerPs);
        // Both values are rewritten together when either differs, so the stored name and hash
        // always describe the same account.
        if (!uerName.equals(username_last) || !passwordHash.equals(password_last)) {
            SpUtils.putString(AppConfig.USER_NAME, uerName);
            SpUtils.putString(AppConfig.USER_PWD_HASH, passwordHash);
        }
        //密码明文只在记住密码时保存，用于下次回填
        SpUtils.putString(AppConfig.USER_PWD, isRemeberPass ? uerPs : "");
        //无论如何都刷新 记住密码的boolean值
        SpUtils.putBoolean(AppConfig.USER_REMEMBER_PWD, isRemeberPass);
        //Token登录凭证
        SpUtils.putString(AppConfig.USER_TOKEN, bean.getToken());
        //SessionId 用户Id
        SpUtils.putString(AppConfig.USER_SESSION_ID, bean.getSessionId());

    }

    /**
     * 网络异常情况下，使用登录
     */
    private boolean noNetworkLogin(String uerName, String uerPs) {
        // Returns true only when the typed name equals the stored one and hashing the typed name
        // and password together gives the stored hash. Because the name is part of the hash input,
        // the right password under a different name does not match.
        String username_last = SpUtils.getString(AppConfig.USER_NAME);
        String password_last = SpUtils.getString(AppConfig.USER_PWD_HASH);
        return uerName.equals(username_last) && SpUtils.userPsHash(uerName, uerPs).equals(password_last);
    }

    @Override
    public int getLayoutById() {
        return R.layout.activity_login;
    }
}
