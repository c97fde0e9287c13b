/*
 * Binds the address, content and percent texts of TextTestCenterView and routes taps on pause,
 * start, upload and cancel to its onViewClicked. unbind clears the three fields and detaches all
 * four listeners.
 */
package com.hj.carplay.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class TextTestCenterView_ViewBinding implements Unbinder {
  private TextTestCenterView target;

  private View pauseView;
  private View startView;
  private View uploadView;
  private View cancelView;

  @UiThread
  public TextTestCenterView_ViewBinding(TextTestCenterView target) {
    // The view is its own root, so the lookups search its own children.
    this(target, target);
  }

  @UiThread
  public TextTestCenterView_ViewBinding(final TextTestCenterView target, View source) {
    this.target = target;

    View view;
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    // The four buttons are bound only as click targets. Each is fetched without a cast, and its
    // view is kept in a field solely for unbind.
    view = Utils.findRequiredView(source, R.id.pause, "method 'onViewClicked'");
    pauseView = view;
    // Each button gets its own listener, but ButterKnife's debounce flag is static. A tap on one
    // button therefore briefly ignores taps on every other button too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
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
    TextTestCenterView target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.content = null;
    target.percent = null;

    // After these four detach calls, the popup's buttons no longer reach target.
    pauseView.setOnClickListener(null);
    pauseView = null;
    startView.setOnClickListener(null);
    startView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
