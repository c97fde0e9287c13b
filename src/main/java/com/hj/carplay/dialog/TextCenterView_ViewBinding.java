/*
 * Binds TextCenterView's content, cancel, divider and confirm views. cancel and confirm are both
 * fields and click targets, so each is found once, cast, and given a debouncing listener that
 * calls onViewClicked.
 */
package com.hj.carplay.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class TextCenterView_ViewBinding implements Unbinder {
  private TextCenterView target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public TextCenterView_ViewBinding(TextCenterView target) {
    // Passing the view as its own source means the ids are searched among its children.
    this(target, target);
  }

  @UiThread
  public TextCenterView_ViewBinding(final TextCenterView target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The description names both the field and the method, so a missing cancel view reports both
    // uses in the error.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    // castView checks the type separately and throws IllegalStateException when cancel is not a
    // TextView.
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextCenterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws.
    this.target = null;

    target.content = null;
    target.cancel = null;
    target.divider = null;
    target.confirm = null;

    // Listeners are removed through the kept views, because target.cancel and target.confirm were
    // nulled just above.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
