/*
 * Base fragment that inflates and binds its layout, calls the subclass's initData when the host
 * activity is created, and calls lazyData when the page is both visible and has a view. It also
 * offers shared helpers: EventBus registration, hiding the soft keyboard, three kinds of XPopup
 * dialog, an app-settings shortcut and a scroll listener that pauses Glide. isViewCreated and
 * isVisibleToUser are set by different callbacks. So lazyData runs from onActivityCreated if the
 * page was already visible, and from setUserVisibleHint(true) each time that arrives after the
 * view exists. isInitFirst and isLazyFirst tell the subclass whether a call is the first for this
 * instance; each is cleared after its first call and is not reset later.
 */
package com.hj.carplay.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hj.carplay.R;
import com.hj.carplay.bluetooth.BleOperation;
import com.hj.carplay.dialog.TextCenterView;
import com.hj.carplay.listener.ButtonClickListener;
import com.hj.carplay.listener.PopClickListener;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; hideSoftInput and openSettings
     * return early when it is null.
     */
    protected Activity mContext;
    protected View mRootView;
    /**
     * Binding created in every onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * 权限数组
     */
    protected String[] requestPermission;
    /**
     * 视图是否已创建
     */
    protected boolean isViewCreated = false;
    /**
     * 是否用户可见
     */
    protected boolean isVisibleToUser = false;
    /**
     * 初始化数据只加载一次
     */
    protected boolean isInitFirst = true;
    /**
     * lazy数据只加载一次
     */
    protected boolean isLazyFirst = true;


    /**
     * Request code sent with the app-details settings intent, so the result can be recognised in
     * onActivityResult.
     */
    protected final int REQUEST_SETTING = 1;

    /**
     * Obtained from BleOperation.getClient with the host activity on every attach.
     */
    public BleOperation bleOperation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        this.mContext = (Activity) context;
        bleOperation = BleOperation.getClient(mContext);
        LogUtils.e("Base onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mRootView == null) {
            //避免重复加载布局
            mRootView = inflater.inflate(getLayoutById(), container, false);
        }
        // Binding runs on every call, even when the cached root view is reused, because
        // onDestroyView unbinds the previous binding.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // The flag is passed before it is cleared, so the subclass sees true only on the first
        // view creation of this instance and false when the view is created again.
        initData(isInitFirst, mContext, savedInstanceState);
        if (isInitFirst) {
            isInitFirst = false;
        }
        // This branch covers a page that became visible before its view existed; otherwise
        // setUserVisibleHint triggers lazyData.
        if (isVisibleToUser) {
            lazyData(isLazyFirst, getActivity());
            if (isLazyFirst) {
                isLazyFirst = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Runs on every switch to visible while a view exists, so lazyData can be called many
        // times; only the first call gets isLazyFirst true.
        if (isViewCreated && isVisibleToUser) {
            lazyData(isLazyFirst, mContext);
            if (isLazyFirst) {
                isLazyFirst = false;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag stops setUserVisibleHint from calling lazyData against an unbound view
        // until onActivityCreated runs again.
        isViewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    protected abstract int getLayoutById();

    protected abstract void initData(boolean isInitFirst, Activity mContext, @Nullable Bundle savedInstanceState);

    public abstract void lazyData(boolean isLazyFirst, Activity mContext);


    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The isRegistered check makes repeated register calls no-ops instead of registering twice.
     */
    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Does nothing when detached, when no view has focus, or when the input method is not active.
     */
    protected void hideSoftInput() {
        if (mContext != null) {
            View view = mContext.getCurrentFocus();
            if (view != null && view.getWindowToken() != null) { //一定要判断，否则报错
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean isSoftInputActive = imm != null && imm.isActive();
                if (isSoftInputActive) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Shared loading popup, built on the first showing call and then reused; the context and text
     * of later calls are not applied to it.
     */
    private BasePopupView showingPop;

    /**
     * dismiss loading pop
     */
    protected void dismissing() {
        if (showingPop != null) {
            showingPop.dismiss();
        }
    }

    protected void showing() {
        showing(mContext, getString(R.string.loading_text));
    }

    protected void showing(int string) {
        showing(mContext, getString(string));
    }

    protected synchronized void showing(Activity context, String text) {
        if (showingPop == null) {
            showingPop = new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(true)
                    .hasShadowBg(false)
                    .asLoading(text);
            showingPop.setAlpha(0.9f);
        }
        showingPop.show();
    }

    /**
     * Command loading popup paired with commandTimer, so it closes itself after the countdown if
     * nothing dismisses it first.
     */
    protected BasePopupView baseLoadPop;

    protected void showLoadingPop(Activity context, int stringId) {
        showLoadingPop(context, getString(stringId));
    }

    /**
     * Each call dismisses the popup before, then builds a new one and replaces baseLoadPop.
     * Showing it starts the timeout timer and dismissing it cancels the timer.
     */
    protected void showLoadingPop(Activity context, String text) {
        disLoadingPop();
        baseLoadPop = new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {
                        // Starting and cancelling the timer are tied to the popup's own show and
                        // dismiss callbacks, so the countdown covers only the time the popup is on
                        // screen.
                        commandTimer.start();
                    }

                    @Override
                    public void onDismiss() {
                        commandTimer.cancel();
                    }
                })
                .asLoading(text).show();
    }

    /**
     * Counts down 8000 ms in 1000 ms steps; onTick is empty, so only onFinish matters: after 8 s
     * the popup is dismissed and a timeout toast is shown.
     */
    private CountDownTimer commandTimer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long seconds) {

        }

        @Override
        public void onFinish() {
            disLoadingPop();
            ToastUtils.showShort(R.string.send_time_out);
        }
    };

    /**
     * The timer is cancelled here as well as in onDismiss, so the countdown stops as soon as this
     * is called; nothing happens while baseLoadPop is still null.
     */
    protected void disLoadingPop() {
        if (baseLoadPop != null) {
            baseLoadPop.dismiss();
            if (commandTimer != null) {
                commandTimer.cancel();
            }
        }
    }

    protected BasePopupView baseTextPop;

    protected void showTextPop(Activity context, int stringId, PopClickListener popClickListener) {
        showTextPop(mContext.getString(stringId), popClickListener);
    }

    protected void showTextPop(String text, PopClickListener popClickListener) {
        // While baseTextPop exists, the text and listener of later calls are ignored and the
        // existing popup is shown again; disTextPop clears it so new content can be built.
        if (baseTextPop == null) {
            baseTextPop = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new TextCenterView(mContext, text, popClickListener));
        }
        baseTextPop.show();
    }

    /**
     * Prompt popup whose message is the given text followed by a fixed suffix; each button
     * dismisses it, notifies the ButtonClickListener and clears the field.
     */
    private BasePopupView textPop;

    protected void showTextPop(String text, ButtonClickListener listener) {
        if (textPop == null) {
            textPop = new XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new TextCenterView(mContext, text + "\u6743\u9650\u5df2\u7ecf\u7981\u7528\u4e0d\u518d\u63d0\u793a\uff0c\u662f\u5426\u53bb\u8bbe\u7f6e\u9875\u9762\u5f00\u542f\uff1f", new PopClickListener() {
                        @Override
                        public void onButtonCancel(Object item) {
                            textPop.dismiss();
                            listener.onCancel();
                            // Clearing after the listener runs lets the next showTextPop call
                            // build a popup with fresh text and a fresh listener.
                            textPop = null;
                        }

                        @Override
                        public void onButtonConfirm(Object item) {
                            textPop.dismiss();
                            listener.onNext();
                            textPop = null;
                        }

                        @Override
                        public void onItemSelect(Object item) {

                        }
                    }));
        }
        // Repeated calls while the prompt is open do not call show again.
        if (!textPop.isShow()) {
            textPop.show();
        }
    }

    public void disTextPop() {
        if (baseTextPop != null) {
            baseTextPop.dismiss();
            //不置null到时候就不创建新对象，停止之后再开始就没有内容了
            baseTextPop = null;
        }
    }

    /**
     * Opens the system details page for this app's own package through a package: URI.
     */
    public void openSettings() {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + mContext.getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_SETTING);
    }

    /**
     * Pauses Glide requests while a fling settles and resumes them when the list is idle or
     * dragged; each Glide call is wrapped so an exception is printed instead of escaping the
     * scroll callback.
     */
    protected RecyclerView.OnScrollListener baseScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    try {
                        Glide.with(mContext).resumeRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case RecyclerView.SCROLL_STATE_DRAGGING:
                    try {
                        Glide.with(mContext).resumeRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case RecyclerView.SCROLL_STATE_SETTLING:
                    try {
                        Glide.with(mContext).pauseRequests();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
