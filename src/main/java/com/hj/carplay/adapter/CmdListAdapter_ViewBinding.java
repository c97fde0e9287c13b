/*
 * Finds CmdListAdapter's icon, text and icon background views inside a given row view and stores
 * them on the adapter; unbind clears them once. Because the fields live on the adapter, each new
 * binding overwrites the references from the previous row.
 */
package com.hj.carplay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class CmdListAdapter_ViewBinding implements Unbinder {
  private CmdListAdapter target;

  @UiThread
  public CmdListAdapter_ViewBinding(CmdListAdapter target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.iconBg = Utils.findRequiredViewAsType(source, R.id.iconBg, "field 'iconBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmdListAdapter target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.iconBg = null;
  }
}
