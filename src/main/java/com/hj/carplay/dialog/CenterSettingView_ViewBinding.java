/*
 * Connects a CenterSettingView to its inflated views. The constructor finds the three edit fields
 * and both buttons by id and gives cancel and ok debounced click listeners that call
 * onViewClicked. It keeps those two views so unbind can detach their listeners after clearing the
 * fields, and unbind may run only once.
 */
package com.hj.carplay.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class CenterSettingView_ViewBinding implements Unbinder {
  private CenterSettingView target;

  private View cancelView;
  private View okView;

  @UiThread
  public CenterSettingView_ViewBinding(CenterSettingView target) {
    // Uses the target itself as the root searched for child views.
    this(target, target);
  }

  @UiThread
  public CenterSettingView_ViewBinding(final CenterSettingView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or of the wrong type.
    target.tdjcEt = Utils.findRequiredViewAsType(source, R.id.tdjcEt, "field 'tdjcEt'", EditText.class);
    target.kzqlxEt = Utils.findRequiredViewAsType(source, R.id.kzqlxEt, "field 'kzqlxEt'", EditText.class);
    target.qxjcEt = Utils.findRequiredViewAsType(source, R.id.qxjcEt, "field 'qxjcEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing wrapper drops a tap that follows too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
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
    CenterSettingView target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tdjcEt = null;
    target.kzqlxEt = null;
    target.qxjcEt = null;
    target.cancel = null;
    target.ok = null;

    // Listeners are removed through the saved views, since the target's button fields are already
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
