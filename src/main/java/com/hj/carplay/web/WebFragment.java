/*
 * Fragment that shows one url in its WebView. The url is stored through setParams. Each time
 * lazyData reports the fragment visible, the back buttons are shown, the WebView is configured
 * with titles on and no JavaScript callback, and the stored url is loaded.
 */
package com.hj.carplay.web;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.hj.carplay.R;
import com.hj.carplay.base.BaseFragment;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.widget.TitleBarView;

public class WebFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    WebView webView;

    private String mUrl;
    private JsWebSetting jsWebSetting = new JsWebSetting();


    @Override
    public void lazyData(boolean isVisibleToUser, Activity activity) {
        if (isVisibleToUser) {
            titleBar.setButtonVisibility(TitleBarView.ButtonType.left, View.VISIBLE);
            titleBar.setButtonVisibility(TitleBarView.ButtonType.left_sub, View.VISIBLE);
            // Runs on every visible transition, so the clients and bridge are installed again and
            // the page reloads each time the fragment is shown.
            jsWebSetting.setWebSetting(getActivity(), webView, titleBar, progressBar, true, null);
            setFragment(mUrl);
        }
    }


    @Override
    protected int getLayoutById() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initData(boolean isVisibleToUser, Activity activity, @Nullable Bundle savedInstanceState) {

    }


    /**
     * Returns this so it can be chained after construction. It must be called before the first
     * visible lazyData, or mUrl is still null when setFragment runs.
     */
    public WebFragment setParams(String url) {
        this.mUrl = url;
        return this;
    }

    public void setFragment(String newUrl) {
        LogUtils.e("setFragment url=" + newUrl);
        // Requires the views to be bound already; calling it before the layout is inflated finds
        // webView null.
        webView.loadUrl(newUrl);
    }
}
