/*
 * Base for app screens: onCreate inflates the subclass layout, binds views, records the activity
 * in App, runs initData and applies the status bar mode, and onDestroy drops the record. It also
 * provides a reusable loading popup and two kinds of text popup. There are EventBus helpers,
 * keyboard hiding on finish, and a version check that shows an update dialog when the server
 * reports a different version.
 */
package com.hj.carplay.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.hj.carplay.R;
import com.hj.carplay.application.App;
import com.hj.carplay.application.AppConfig;
import com.hj.carplay.been.AppVsReceiveBean;
import com.hj.carplay.been.Result;
import com.hj.carplay.dialog.TextCenterView;
import com.hj.carplay.dialog.XButtonType;
import com.hj.carplay.listener.ButtonClickListener;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.network.BaseObserver;
import com.hj.carplay.network.HttpMethods;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public abstract class BaseActivity extends RxAppCompatActivity {

    private BasePopupView showingPop;

    /**
     * Permission prompt from showTextPop(String, ButtonClickListener); either button clears it, so
     * the next call builds a new one with fresh text.
     */
    private BasePopupView textPop;

    /**
     * onCreate applies this after initData returns, so a subclass that changes it inside initData
     * gets the new mode.
     */
    protected boolean isLightMode = true;

    protected BasePopupView updatePop;

    protected BasePopupView baseTextPop;

    public abstract int getLayoutById();

    public abstract void back(View view);

    public abstract void initData(Context context);

    /**
     * Glide loads pause while a fling settles and resume when idle or dragging.
     * Failures from Glide.with are caught so scrolling is not interrupted.
     */
    protected RecyclerView.OnScrollListener baseScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    //RecyclerView 停止滑动 恢复Recycler请求
                    try {
                        Glide.with(BaseActivity.this).resumeRequests();//恢复 Glide加载图片
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    //用户在拖动RecyclerView
                    try {
                        Glide.with(BaseActivity.this).resumeRequests();//恢复 Glide加载图片
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    //自动滑动开始
                    try {
                        Glide.with(BaseActivity.this).pauseRequests();//禁止 Glide加载图片
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(getLayoutById());//加载资源文件
        ButterKnife.bind(this);//初始化XML特性
        LogUtils.e("base onCreate activity=" + getLocalClassName());
        // Keyed by local class name, so a second live instance of the same class replaces the
        // first in App's map.
        App.getInstance().addActivity(this, getLocalClassName());//记录activity以便统一关闭
        initData(this);//初始化数据
        setStatusBar(isLightMode);
    }


    protected void setStatusBar() {
        if (isLightMode) {
            //黑色模式
            StatusBarUtil.setDarkMode(this);
        } else {
            //白色模式
            StatusBarUtil.setLightMode(this);
        }
    }

    /**
     * Stores the mode first so later no-argument setStatusBar calls keep applying it.
     */
    protected void setStatusBar(boolean isLightMode) {
        this.isLightMode = isLightMode;
        setStatusBar();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("base Destroy activity=" + getLocalClassName());
        App.getInstance().removeActivity(getLocalClassName());

    }

    @Override
    public void finish() {
        // Done before super.finish so every exit through finish closes the keyboard.
        hideSoftInput();
        super.finish();
    }

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//强制隐藏键盘
        if (imm != null) {
            // Flags of 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 描述：设置textView的值
     * 如果真实的值为空  则显示为空
     */
    public void setTextByStr(TextView tv, String tempStr) {
        // A null TextView is ignored, and null text is shown as an empty string rather than passed
        // on.
        if (tv == null)
            return;
        if (TextUtils.isEmpty(tempStr)) {
            tv.setText("");
        } else {
            tv.setText(tempStr);
        }
    }

    protected void showing() {
        showing(this, getString(R.string.loading_text));
    }

    protected void showing(int resId) {
        showing(this, getString(resId));
    }

    synchronized protected void showing(Activity activity, String text) {
        // Built only on the first call and kept, so the text of later calls is ignored; dismissing
        // hides the popup without discarding it.
        if (showingPop == null) {
            showingPop = new XPopup.Builder(activity)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .hasShadowBg(false)
                    .asLoading(text);
            showingPop.setAlpha(0.9f);
        }
        // show runs on every call, even while the popup is already visible.
        showingPop.show();
    }

    protected void dismissing() {
        if (showingPop != null)
            showingPop.dismiss();
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void register() {
        // The isRegistered check makes repeated register calls register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 验证App更新信息
     */
    protected void verifyAppVersion() {
        // The installed version name is sent to the server and also compared below with the
        // version it returns.
        String version = AppUtils.getAppVersionName();
        HttpMethods.getInstance().checkAppVersion(version, new BaseObserver<Result<AppVsReceiveBean>>() {
            @Override
            public void onResult(int state, Result<AppVsReceiveBean> result, Throwable t) {
                // Returns unless an answer arrived with the SUCCESS code.
                if (state != 1 || result == null || result.getCode() == null || !result.getCode().equals(AppConfig.SUCCESS))
                    return;
                Timber.e("onResult: %s", result.toString());
                // Only an exact string match suppresses the dialog, so a returned version that
                // differs in any character, even only in format, shows it.
                if (result.getData().getNewVersion().equals(version))
                    return;

                showUpdateAppPop(result.getData());
            }
        });
    }

    public void showUpdateAppPop(final AppVsReceiveBean data) {
        if (data == null)
            return;
        XButtonType buttonType = XButtonType.SHOW_BOTH;
        // A forceUpdate of 1 hides the cancel button. Back press and outside touch are also off,
        // so the dialog can close only through confirm when the URL is empty. Any other value
        // shows both buttons.
        if (data.getForceUpdate() == 1) {
            buttonType = XButtonType.HIDE_CANCEL;
        }
        // Each "</br>" becomes a newline; if the update text is empty, no dialog is shown.
        String updateInfo = data.getUpdateInfo().replace("</br>", "\n");
        if (TextUtils.isEmpty(updateInfo))
            return;
        updatePop = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)

                .asCustom(new TextCenterView(this, updateInfo, "立即更新", buttonType, new PopClickListener() {
                    @Override
                    public void onButtonCancel(Object streamBean) {
                        updatePop.dismiss();
                    }

                    @Override
                    public void onButtonConfirm(Object o) {
                        // With a URL, confirm opens it through ACTION_VIEW and leaves the dialog
                        // up; without one, it shows an error toast and closes the dialog.
                        if (TextUtils.isEmpty(data.getUrl())) {
                            ToastUtils.showShort(R.string.service_error);
                            updatePop.dismiss();
                        } else {
                            Uri url_view = Uri.parse(data.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, url_view);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onItemSelect(Object streamBean) {

                    }
                }));
        updatePop.show();
    }


    protected void showTextPop(Activity activity, int strId, PopClickListener listener) {
        showTextPop(activity, activity.getString(strId), listener);
    }


    protected void showTextPop(Activity activity, String text, PopClickListener listener) {
        // Built once; until disTextPop clears it, later calls ignore their new text and listener
        // and show the first popup again.
        if (baseTextPop == null) {
            baseTextPop = new XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)

                    .asCustom(new TextCenterView(activity, text, listener));
        }
        baseTextPop.show();
    }

    protected void disTextPop() {
        if (baseTextPop != null) {
            baseTextPop.dismiss();
            // Cleared so the next showTextPop builds a popup with its own text and listener.
            baseTextPop = null;
        }
    }


    protected void showTextPop(String text, final ButtonClickListener listener) {
        if (textPop == null) {
            textPop = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)

                    .asCustom(new TextCenterView(this, text + "权限已经禁用不再提示，是否去设置页面开启？", new PopClickListener() {
                        // Each button dismisses the popup, calls the listener, then clears textPop
                        // so the next call rebuilds it.
                        @Override
                        public void onButtonCancel(Object streamBean) {
                            textPop.dismiss();
                            listener.onCancel();
                            textPop = null;
                        }

                        @Override
                        public void onButtonConfirm(Object o) {
                            textPop.dismiss();
                            listener.onNext();
                            textPop = null;
                        }

                        @Override
                        public void onItemSelect(Object s) {

                        }
                    }));
        }
        // The isShow check prevents a second show while the popup is already visible.
        if (!textPop.isShow()) {
            textPop.show();
        }
    }
}
