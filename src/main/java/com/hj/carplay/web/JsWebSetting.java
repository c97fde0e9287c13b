/*
 * Configures a WebView for hybrid pages and lets native code call back into its scripts. Either
 * setWebSetting overload installs a new chrome client and view client, registers a JsKit bridge,
 * and enables JavaScript, DOM storage, database, cache, file access and geolocation. The overloads
 * differ only in whether the chrome client gets a title bar. jsNativeResult calls the page's
 * jsnativeresult function with quoted arguments, and getAppendUrl rewrites the __r refresh counter
 * inside a url.
 */
package com.hj.carplay.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.widget.TitleBarView;

import org.json.JSONObject;

public class JsWebSetting {


    /**
     * Must run before the url is loaded so the clients and bridge are in place; WebFragment calls
     * it just before setFragment.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebSetting(Activity mContext, WebView mWebView, TitleBarView mTitleBarView, ProgressBar progressBar, boolean isShowTitle, JsCallBack mJsBack) {
        /*init*/
        JsWebChromeClient mJsWebChromeClient = new JsWebChromeClient(mContext, mTitleBarView, progressBar, isShowTitle);
        JsWebViewClient mJsWebViewClient = new JsWebViewClient(mContext, mWebView, progressBar);
        JsKit jsKit = new JsKit(mContext, mWebView, mJsBack);
        /*settings*/
        mWebView.setWebChromeClient(mJsWebChromeClient);
        mWebView.setWebViewClient(mJsWebViewClient);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        // Page scripts reach the JsKit methods through a global object with the name shown here;
        // the name must match what the pages use.
        mWebView.addJavascriptInterface(jsKit, "协议头");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Together with the next line, this keeps pages loaded from file urls from reading other
        // files or other origins.
        settings.setAllowFileAccessFromFileURLs(false);  // 已弃用
        settings.setAllowUniversalAccessFromFileURLs(false);    // 已弃用
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        // Before API 21 the mixed content setting does not exist, so the platform default applies
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages served over https cannot load http subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Same setup as above, but without a title bar and with titles turned off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setWebSetting(Activity mContext, WebView mWebView, ProgressBar progressBar, JsCallBack mJsBack) {
         /*init*/
        JsWebChromeClient mJsWebChromeClient = new JsWebChromeClient(mContext, progressBar, false);
        JsWebViewClient mJsWebViewClient = new JsWebViewClient(mContext, mWebView, progressBar);
        JsKit jsKit = new JsKit(mContext, mWebView, mJsBack);
         /*settings*/
        mWebView.setWebChromeClient(mJsWebChromeClient);
        mWebView.setWebViewClient(mJsWebViewClient);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.addJavascriptInterface(jsKit, "协议头");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccessFromFileURLs(false);  // 已弃用
        settings.setAllowUniversalAccessFromFileURLs(false);    // 已弃用
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }


    /*JS-->Android --> JS --> Android*/
    public void jsNativeResult(Activity activity, WebView webView, String method, String _callId, Object data) {
        String url = "javascript:jsnativeresult(" + jsString(method) + "," + jsString(_callId) + "," + jsString(data) + ")";
        LogUtils.e("jsNativeResult refresh=" + url);
        if (webView != null) {
            activity.runOnUiThread(() -> webView.loadUrl(url));
        }
    }


    /*Android--->JS*/
    public void jsNativeResult(Activity activity, WebView webView, String method) {
        // Calls jsnativeresult with a single quoted argument, using the same quoting and threading
        // as the overload above.
        String url = "javascript:jsnativeresult(" + jsString(method) + ")";
        LogUtils.e("jsNativeResult refresh=" + url);
        if (webView != null) {
            activity.runOnUiThread(() -> webView.loadUrl(url));
        }
    }

    /**
     * 值转成带引号、已转义的JS字符串；% 也转义，loadUrl 不会把它当作URL编码解开
     */
    private static String jsString(Object value) {
        return JSONObject.quote(String.valueOf(value)).replace("%", "\\u0025");
    }

    /**
     * 拼接URL 跳转接口+__r 表示页面第几次刷新
     */
    public static String getAppendUrl(String url, int appendIndex) {
        try {
            if (url.contains("?__r=")) {
                // 5 is the length of "?__r=", so index points at the first character of the old
                // value.
                int index = url.indexOf("?__r=") + 5;
                int end = url.indexOf('&', index);
                // Without a following & the value runs to the end. Example: ...?__r=5&a=1 with
                // index 3 reads "5" and becomes ...?__r=3&a=1.
                String _r = url.substring(index, end < 0 ? url.length() : end);
                url = url.replace("?__r=" + _r, "?__r=" + appendIndex);
            } else if (url.contains("mobile.html?")) {
                url = url.replace("mobile.html?", "mobile.html?__r=" + appendIndex + "&");
            } else if (url.contains("mobile.html")) {
                url = url.replace("mobile.html", "mobile.html?__r=" + appendIndex + "");
            } else if (url.contains("access_token")) {
                // Places __r just before the token parameter, whether that parameter follows ? or
                // &.
                url = url.replace("access_token", "__r=" + appendIndex + "&access_token");
            }
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return url;
        }
    }

}
