/*
 * Binds ControlFragment's device name, IMEI text and command grid from the fragment's root view,
 * and clears them in unbind.
 */
package com.hj.carplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class ControlFragment_ViewBinding implements Unbinder {
  private ControlFragment target;

  /**
   * There is no one-argument constructor here, so the caller must pass the inflated root as
   * source.
   */
  @UiThread
  public ControlFragment_ViewBinding(ControlFragment target, View source) {
    this.target = target;

    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tvDevice, "field 'tvDevice'", TextView.class);
    target.tvDeviceMei = Utils.findRequiredViewAsType(source, R.id.tvDeviceMei, "field 'tvDeviceMei'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlFragment target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevice = null;
    target.tvDeviceMei = null;
    target.gridView = null;
  }
}
