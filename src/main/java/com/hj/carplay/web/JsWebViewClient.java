/*
 * Shows the progress bar when a page starts loading and hides it when loading finishes; a null bar
 * skips both steps. Every other callback defers to WebViewClient, and overriding urls are only
 * logged before the default decision, so the WebView loads each navigation itself.
 */
package com.hj.carplay.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.hj.carplay.utils.LogUtils;

public class JsWebViewClient extends WebViewClient {
    private ProgressBar mProgressBar;


    public JsWebViewClient(Activity activity, WebView mWebView, ProgressBar progressBar) {
        this.mProgressBar = progressBar;
    }


    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        super.onPageStarted(view, url, favicon);
    }


    /**
     * This also runs after failed loads, so the bar does not stay visible when an error occurs.
     */
    public void onPageFinished(WebView view, String url) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.e("Override url=%s", url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * This request-based error callback is available only from API 23; earlier versions use the
     * overload above.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }
}
