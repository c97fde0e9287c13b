/*
 * Butter Knife binding for MyListActivity that assigns the title bar, the RecyclerView and the
 * swipe layout from the layout and clears them on unbind. No click handlers are bound.
 */
package com.hj.carplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;
import com.hj.carplay.widget.TitleBarView;
import com.king.view.superswiperefreshlayout.SuperSwipeRefreshLayout;

public class MyListActivity_ViewBinding implements Unbinder {
  private MyListActivity target;

  @UiThread
  public MyListActivity_ViewBinding(MyListActivity target) {
    // Uses the window decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyListActivity_ViewBinding(MyListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SuperSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshView = null;
  }
}
