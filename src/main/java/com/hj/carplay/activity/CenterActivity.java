/*
 * Personal-center screen that shows the stored account name and offers a version check, a link to
 * the about screen and a confirmed logout. The logout path clears the stored token and session id
 * after a short delay. It then hands a result of -1 under the "data" extra back to the caller.
 * MainActivity.onActivityResult treats that value as the signal to reopen LoginActivity.
 */
package com.hj.carplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.carplay.R;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.base.BaseActivity;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.SpUtils;

/**
 * 类的描述：个人中心
 */
public class CenterActivity extends BaseActivity {

    @BindView(R.id.tvAccount)
    TextView tvAccount;

    @Override
    public void initData(Context context) {
        // Empty string is the default, so a missing name falls through the check below and the
        // layout's own text stays visible.
        String userName = SpUtils.getString(AppConfig.USER_NAME, "");
        if (!TextUtils.isEmpty(userName)) {
            tvAccount.setText(userName);
        }
    }

    @Override
    public void back(View view) {

    }

    @OnClick({R.id.version, R.id.about, R.id.button})
    public void onViewClicked(View view) {
        // The ids come from the @OnClick list above; any other id matches no case and is ignored.
        switch (view.getId()) {
            case R.id.version:
                /*检测版本更新*/
                verifyAppVersion();
                break;
            case R.id.about:
                /*关于*/
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.button:
                /*退出登录*/
                showTextPop(
                        this,
                        "是否确定退出登录？",
                        new PopClickListener() {
                            @Override
                            public void onButtonCancel(Object data) {
                                disTextPop();
                            }

                            @Override
                            public void onButtonConfirm(Object data) {
                                disTextPop();
                                showing(R.string.login_loading_out);
                                // The 500 ms delay lets the loading message show before the
                                // activity finishes.
                                new Handler().postDelayed(() -> {
                                    // Only the token and session id are cleared; USER_NAME and the
                                    // password hash stay stored, and LoginActivity's offline login
                                    // compares against those two.
                                    SpUtils.putString(AppConfig.USER_TOKEN, "");/*清空登录token*/
                                    SpUtils.putString(AppConfig.USER_SESSION_ID, "");/*清空登录sessionId*/
                                    /*返回登录界面*/
                                    Intent intent1 = new Intent();
                                    // The value -1 is what MainActivity.onActivityResult checks
                                    // before starting LoginActivity and finishing itself, so the
                                    // two must stay in step.
                                    intent1.putExtra("data", -1);
                                    setResult(RESULT_OK, intent1);
                                    finish();
                                }, 500);
                            }

                            @Override
                            public void onItemSelect(Object data) {

                            }
                        }
                );
                break;
        }
    }

    @Override
    public int getLayoutById() {
        return R.layout.activity_center;
    }
}
