/*
 * Connects a TextTimerView to the views in its layout and routes clicks to it. The constructor
 * looks up each required child of source by id and stores it in the target's fields. For the
 * start, end, cancel and confirm views it also installs a debouncing click listener that calls
 * target.onViewClicked. Those four views are kept here so that unbind can detach their listeners.
 * unbind then clears every bound field and may succeed only once per binding.
 */
package com.hj.carplay.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.hj.carplay.R;

public class TextTimerView_ViewBinding implements Unbinder {
  private TextTimerView target;

  /**
   * Held only so unbind can later remove the click listener from this view, and likewise for the
   * three fields below.
   */
  private View startButton;

  private View endButton;

  private View cancelButton;

  private View confirmButton;

  @UiThread
  public TextTimerView_ViewBinding(TextTimerView target) {
    // Searches the target view's own children for the bound ids.
    this(target, target);
  }

  @UiThread
  public TextTimerView_ViewBinding(final TextTimerView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.startTv, "field 'startTv'", TextView.class);
    // findRequiredView throws if no view with this id exists, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", LinearLayout.class);
    startButton = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on a later
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Pickers and containers get no listener here; TextTimerView registers itself on the pickers
    // in initData.
    target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", WheelPicker.class);
    target.picker2 = Utils.findRequiredViewAsType(source, R.id.picker2, "field 'picker2'", WheelPicker.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.startView, "field 'startView'", LinearLayout.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end, "field 'end' and method 'onViewClicked'");
    target.end = Utils.castView(view, R.id.end, "field 'end'", LinearLayout.class);
    endButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.picker3 = Utils.findRequiredViewAsType(source, R.id.picker3, "field 'picker3'", WheelPicker.class);
    target.picker4 = Utils.findRequiredViewAsType(source, R.id.picker4, "field 'picker4'", WheelPicker.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.endView, "field 'endView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    TextTimerView target = this.target;
    // A second call fails with IllegalStateException. Because target is cleared before anything
    // else, the guard holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.startTv = null;
    target.start = null;
    target.picker1 = null;
    target.picker2 = null;
    target.startView = null;
    target.endTv = null;
    target.end = null;
    target.picker3 = null;
    target.picker4 = null;
    target.endView = null;
    target.cancel = null;
    target.confirm = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released target.
    startButton.setOnClickListener(null);
    startButton = null;
    endButton.setOnClickListener(null);
    endButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
