/*
 * Assigns each bound TitleBarView field by finding its id in a source view and casting it to the
 * field's type, and clears those fields again on unbind. ButterKnife.bind in TitleBarView.initView
 * creates it, and unbind may succeed only once.
 */
package com.hj.carplay.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class TitleBarView_ViewBinding implements Unbinder {
  private TitleBarView target;

  @UiThread
  public TitleBarView_ViewBinding(TitleBarView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public TitleBarView_ViewBinding(TitleBarView target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // appears in that error message.
    target.buttonReturn = Utils.findRequiredViewAsType(source, R.id.buttonReturn, "field 'buttonReturn'", TextView.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", TextView.class);
    target.buttonMenu = Utils.findRequiredViewAsType(source, R.id.buttonMenu, "field 'buttonMenu'", TextView.class);
    target.buttonMenuSub = Utils.findRequiredViewAsType(source, R.id.buttonMenuSub, "field 'buttonMenuSub'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBarView target = this.target;
    // A second unbind reaches this check after target was nulled, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any TitleBarView setter that touches these fields throws NullPointerException.
    target.buttonReturn = null;
    target.buttonClose = null;
    target.buttonMenu = null;
    target.buttonMenuSub = null;
    target.titleText = null;
    target.titleView = null;
  }
}
