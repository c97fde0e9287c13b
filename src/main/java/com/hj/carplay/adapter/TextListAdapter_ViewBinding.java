/*
 * Stores TextListAdapter's check icon and its address and name texts, all found inside the source
 * view, then nulls them in unbind.
 */
package com.hj.carplay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;

/**
 * Binds the row views of hj_pop_item_text_check; the caller passes the row as source.
 */
public class TextListAdapter_ViewBinding implements Unbinder {
  private TextListAdapter target;

  @UiThread
  public TextListAdapter_ViewBinding(TextListAdapter target, View source) {
    this.target = target;

    // A required lookup fails fast: if the source lacks an id or holds the wrong view type,
    // binding throws IllegalStateException with this field description.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextListAdapter target = this.target;
    // Once target has been cleared, any further unbind throws instead of touching the adapter.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.address = null;
    target.name = null;
  }
}
