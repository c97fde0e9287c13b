/*
 * Exposes a bridge object to page JavaScript. getnative and commandnative pass their raw string
 * argument straight to one JsBridgeHelper built in the constructor, and test only logs its
 * argument.
 */
package com.hj.carplay.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import timber.log.Timber;

public class JsKit {

    private JsBridgeHelper bridgeHelper;

    public JsKit(Activity activity, WebView mWebView, JsCallBack mJsBack) {
        bridgeHelper = new JsBridgeHelper(activity, mWebView, mJsBack);
    }

    /**
     * On API 17 and later, page scripts can reach only the methods carrying this annotation.
     */
    @JavascriptInterface
    public void getnative(String objectStr) {
        bridgeHelper.getNative(objectStr);
    }

    @JavascriptInterface
    public void commandnative(String objectStr) {
        bridgeHelper.commandNative(objectStr);
    }

    @JavascriptInterface
    public void test(String strJs) {
       Timber.e("android alert=%s",strJs);
    }
}
