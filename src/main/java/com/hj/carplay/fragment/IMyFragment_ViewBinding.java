/*
 * Binds IMyFragment's three image views from the inflated layout when constructed and releases
 * them in unbind. unbind clears target first, so a second call throws instead of nulling the
 * fields again.
 */
package com.hj.carplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class IMyFragment_ViewBinding implements Unbinder {
  private IMyFragment target;

  @UiThread
  public IMyFragment_ViewBinding(IMyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not an ImageView, so the
    // layout and these fields must stay in step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageView2 = null;
    target.imageView3 = null;
  }
}
