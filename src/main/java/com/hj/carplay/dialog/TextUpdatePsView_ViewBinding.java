/*
 * Connects a TextUpdatePsView to its layout's children by id. Clicks on cancel and confirm go to
 * target.onViewClicked through debouncing listeners. Every lookup is required, so a missing id
 * fails at construction. unbind clears every field and both listeners, and throws if called a
 * second time.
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

public class TextUpdatePsView_ViewBinding implements Unbinder {
  private TextUpdatePsView target;

  private View cancelButton;

  private View confirmButton;

  @UiThread
  public TextUpdatePsView_ViewBinding(TextUpdatePsView target) {
    // Searches the target view's own children for the bound ids.
    this(target, target);
  }

  @UiThread
  public TextUpdatePsView_ViewBinding(final TextUpdatePsView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.titleSub, "field 'titleSub'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.editText2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.editText3, "field 'editText3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound without a listener; hideButton only changes its visibility.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmButton = view;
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
    TextUpdatePsView target = this.target;
    // Clearing target before the rest makes this guard reject any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleSub = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.cancel = null;
    target.divider = null;
    target.confirm = null;

    // Removing the listeners keeps the held views from calling back into a released target.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
