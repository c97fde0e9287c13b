// Stand-in for the XPopup library (com.lxj.xpopup): popup show/dismiss callback.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
