// Stand-in for the XPopup library (com.lxj.xpopup): a popup is a full-screen FrameLayout laid over
// the activity's content, holding the view inflated from getImplLayoutId().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * show builds the content only once, inflating getImplLayoutId() unless it is 0 and then calling
 * onCreate, and lays the popup over android.R.id.content of its context, which must be an
 * Activity. dismiss detaches it, and isShow reports whether it is attached. The callback gets
 * onShow and onDismiss. Every back key is consumed, and the popup dismisses on release when that
 * is allowed.
 */
public abstract class BasePopupView extends FrameLayout {

    int gravity = Gravity.CENTER;
    private boolean dismissOnTouchOutside = true;
    private boolean dismissOnBackPressed = true;
    private XPopupCallback callback;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    /** Called by XPopup.Builder with its options. */
    public void setOptions(boolean touchOutside, boolean backPressed, boolean shadowBg, XPopupCallback callback) {
        dismissOnTouchOutside = touchOutside;
        dismissOnBackPressed = backPressed;
        setBackgroundColor(shadowBg ? 0x80000000 : 0);
        this.callback = callback;
    }

    protected abstract int getImplLayoutId();

    /** 0: no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                LayoutParams lp = (LayoutParams) impl.getLayoutParams();
                lp.gravity = gravity;
                int max = getMaxWidth();
                if (max > 0 && (lp.width == LayoutParams.MATCH_PARENT || lp.width > max)) {
                    lp.width = max;
                }
                addView(impl, lp);
            }
            onCreate();
        }
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    /** Touches never reach the screen below; a tap beside the popup's view dismisses when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View impl = getChildAt(0);
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside && (impl == null
                || event.getX() < impl.getLeft() || event.getX() > impl.getRight()
                || event.getY() < impl.getTop() || event.getY() > impl.getBottom())) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }
}
