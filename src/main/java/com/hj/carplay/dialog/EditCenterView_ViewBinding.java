/*
 * ButterKnife binding for EditCenterView. It looks up the title, edit text and tips views, wires
 * cancel and confirm clicks to onViewClicked, and undoes both in unbind.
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

public class EditCenterView_ViewBinding implements Unbinder {
  private EditCenterView target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public EditCenterView_ViewBinding(EditCenterView target) {
    // The view is its own root, so it is both the target and the search source.
    this(target, target);
  }

  @UiThread
  public EditCenterView_ViewBinding(final EditCenterView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // cancel is bound only for clicks, so it needs no cast. Its view is kept in a field just so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debouncing listener until
    // the main thread has run its next posted message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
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
    EditCenterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.title = null;
    target.editText = null;
    target.tips = null;

    // The anonymous listeners capture target, so removing them stops the buttons from holding onto
    // the popup.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
