// Stand-in for the XPopup library (com.lxj.xpopup): builds popups with their options.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * The Builder collects the dismiss, shadow and callback options, and asCustom hands them to the
 * popup through setOptions. asLoading builds its view in onCreate and returns 0 as its layout id,
 * so BasePopupView.show inflates nothing for it.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private boolean hasShadowBg = true;
        private XPopupCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            hasShadowBg = shadow;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(dismissOnTouchOutside, dismissOnBackPressed, hasShadowBg, callback);
            return popupView;
        }

        /** A spinner and the text on a dark box, built in code. */
        public BasePopupView asLoading(String text) {
            return asCustom(new CenterPopupView(context) {
                @Override
                protected int getImplLayoutId() {
                    return 0;
                }

                @Override
                protected void onCreate() {
                    LinearLayout box = new LinearLayout(getContext());
                    box.setGravity(Gravity.CENTER_VERTICAL);
                    box.setBackgroundColor(0xE0333333);
                    int pad = (int) (16 * getResources().getDisplayMetrics().density);
                    box.setPadding(pad, pad, pad, pad);
                    box.addView(new ProgressBar(getContext()));
                    TextView textView = new TextView(getContext());
                    textView.setText(text);
                    textView.setTextColor(Color.WHITE);
                    textView.setPadding(pad, 0, 0, 0);
                    box.addView(textView);
                    addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
            });
        }
    }
}
