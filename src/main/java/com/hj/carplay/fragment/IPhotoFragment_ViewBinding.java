/*
 * Binds IPhotoFragment's single ImageView from the given root view and clears the field again on
 * unbind.
 */
package com.hj.carplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class IPhotoFragment_ViewBinding implements Unbinder {
  private IPhotoFragment target;

  @UiThread
  public IPhotoFragment_ViewBinding(IPhotoFragment target, View source) {
    this.target = target;

    // A missing image id, or a view that is not an ImageView, throws IllegalStateException during
    // binding.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IPhotoFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
