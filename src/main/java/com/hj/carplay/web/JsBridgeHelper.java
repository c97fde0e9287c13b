/*
 * Serves the web page's read and write requests by keeping strings in SpUtils and reporting back
 * through JsWebSetting. Both methods parse the page's JSON into a JsObjectDto and do nothing if
 * that yields null.
 */
package com.hj.carplay.web;

import android.app.Activity;
import android.webkit.WebView;

import com.hj.carplay.utils.SpUtils;

/**
 * JsKit 收到网页调用后在这里处理，结果通过 jsnativeresult 回传网页
 */
public class JsBridgeHelper {

    private Activity activity;
    private WebView webView;
    private JsWebSetting jsWebSetting = new JsWebSetting();

    public JsBridgeHelper(Activity activity, WebView webView, JsCallBack jsCallBack) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * 网页取值：回传本地以 value 为键保存的值
     */
    public void getNative(String json) {
        JsObjectDto dto = ObjectUrls.getJsObjectDto(json);
        if (dto == null) return;
        // value holds the key to read, and the reply carries the request's label and id so the
        // page can match it.
        jsWebSetting.jsNativeResult(activity, webView, dto.getLabel(), dto.getId(), SpUtils.getString(dto.getValue()));
    }

    /**
     * 网页存值：以 label 为键保存 value，并通知网页
     */
    public void commandNative(String json) {
        JsObjectDto dto = ObjectUrls.getJsObjectDto(json);
        if (dto == null) return;
        // Here label is the key and value is the data, the other way round from getNative.
        SpUtils.putString(dto.getLabel(), dto.getValue());
        jsWebSetting.jsNativeResult(activity, webView, dto.getLabel());
    }
}
