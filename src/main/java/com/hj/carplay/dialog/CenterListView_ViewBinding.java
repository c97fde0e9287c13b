/*
 * Connects a CenterListView to its inflated views. The constructor finds each required view by id,
 * casts it into the matching package-private field, and gives the subtitle, cancel and confirm
 * views debounced click listeners that all call onViewClicked. It keeps those three views so
 * unbind can detach their listeners after clearing the fields, and unbind may run only once.
 */
package com.hj.carplay.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class CenterListView_ViewBinding implements Unbinder {
  private CenterListView target;

  private View titleSubView;
  private View cancelView;
  private View confirmView;

  @UiThread
  public CenterListView_ViewBinding(CenterListView target) {
    // Uses the target itself as the root searched for child views.
    this(target, target);
  }

  @UiThread
  public CenterListView_ViewBinding(final CenterListView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or of the wrong type, so
    // the layout must hold every bound view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleSub, "field 'titleSub' and method 'onViewClicked'");
    target.titleSub = Utils.castView(view, R.id.titleSub, "field 'titleSub'", TextView.class);
    titleSubView = view;
    // The debouncing wrapper drops a tap that follows too quickly after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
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
    CenterListView target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleSub = null;
    target.listView = null;
    target.cancel = null;
    target.divider = null;
    target.confirm = null;

    // Listeners are removed through the saved views, since the target's fields are already null
    // here.
    titleSubView.setOnClickListener(null);
    titleSubView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
