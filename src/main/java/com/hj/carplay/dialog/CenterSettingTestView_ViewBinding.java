/*
 * Connects a CenterSettingTestView to its inflated views. The constructor finds the five edit
 * fields and both buttons by id and stores them in the target's package-private fields. It gives
 * cancel and ok debounced click listeners that call onViewClicked and keeps those two views for
 * unbind. unbind nulls the fields, then detaches the listeners, and may run only once.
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

public class CenterSettingTestView_ViewBinding implements Unbinder {
  private CenterSettingTestView target;

  private View cancelView;
  private View okView;

  @UiThread
  public CenterSettingTestView_ViewBinding(CenterSettingTestView target) {
    // Uses the target itself as the root searched for child views.
    this(target, target);
  }

  @UiThread
  public CenterSettingTestView_ViewBinding(final CenterSettingTestView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or of the wrong type, so the
    // layout must contain all five edit fields.
    target.tdjcEt = Utils.findRequiredViewAsType(source, R.id.tdjcEt, "field 'tdjcEt'", EditText.class);
    target.kzqlxEt = Utils.findRequiredViewAsType(source, R.id.kzqlxEt, "field 'kzqlxEt'", EditText.class);
    target.qxjcEt = Utils.findRequiredViewAsType(source, R.id.qxjcEt, "field 'qxjcEt'", EditText.class);
    target.sjbbEt = Utils.findRequiredViewAsType(source, R.id.sjbbEt, "field 'sjbbEt'", EditText.class);
    target.yjbbEt = Utils.findRequiredViewAsType(source, R.id.yjbbEt, "field 'yjbbEt'", EditText.class);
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
    CenterSettingTestView target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tdjcEt = null;
    target.kzqlxEt = null;
    target.qxjcEt = null;
    target.sjbbEt = null;
    target.yjbbEt = null;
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
