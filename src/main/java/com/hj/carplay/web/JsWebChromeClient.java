/*
 * Drives the page's loading UI from WebView chrome callbacks. Progress updates fill the progress
 * bar and hide it at completion through a handler. Received titles are copied to an optional title
 * bar on the UI thread when titles are enabled, and geolocation requests are answered through an
 * alert dialog. The icon hooks and the JavaScript alert, confirm and prompt hooks defer to the
 * platform defaults.
 */
package com.hj.carplay.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.hj.carplay.R;
import com.hj.carplay.utils.LogUtils;
import com.hj.carplay.widget.TitleBarView;

public class JsWebChromeClient extends WebChromeClient {


    private ProgressBar mProgressBar;
    private Activity mContext;
    /**
     * Stays null when the three-argument constructor is used, and onReceivedTitle then skips title
     * updates.
     */
    private TitleBarView mTitleView;
    private boolean mShowTitle;

    /**
     * Used when there is no title bar, so titles are never shown whatever showTitle is.
     */
    public JsWebChromeClient(Activity activity, ProgressBar progressBar, boolean showTitle) {
        this.mContext = activity;
        this.mProgressBar = progressBar;
        this.mShowTitle = showTitle;
    }

    public JsWebChromeClient(Activity activity, TitleBarView mTitleView, ProgressBar progressBar, boolean showTitle) {
        this.mContext = activity;
        this.mTitleView = mTitleView;
        this.mProgressBar = progressBar;
        this.mShowTitle = showTitle;
    }

    /**
     * Bound to the looper of the thread that builds this client. what 0 shows the bar and what 1
     * hides it, and this class only ever sends 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                    case 0:
                        mProgressBar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mProgressBar.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Hiding goes through the handler, so it happens on a later loop pass. setProgress still
        // runs, so the bar is filled to 100 before it disappears.
        if (newProgress == 100) {
            handler.sendEmptyMessage(1);
        }
        mProgressBar.setProgress(newProgress);
    }


    public void onReceivedTitle(WebView view, final String title) {
        super.onReceivedTitle(view, title);
        LogUtils.e("title=" + title);
        // All three checks must pass; a null title or a disabled title flag leaves the current
        // text in place.
        if (mTitleView != null && title != null && mShowTitle) {
            mContext.runOnUiThread(() -> mTitleView.setTitleText(title));
        }
    }

    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);

    }

    /**
     * The third invoke argument is false in both buttons, so the origin is asked again on its next
     * request.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        //询问用户，只对本次请求生效，不保存授权
        new AlertDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.web_location_ask, origin))
                .setPositiveButton(R.string.web_location_allow, (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(R.string.web_location_deny, (dialog, which) -> callback.invoke(origin, false, false))
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }


    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }


    /**
     * Returning the default result lets WebView show its own dialog for page alerts; confirm and
     * prompt below behave the same way.
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }


    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }


    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
