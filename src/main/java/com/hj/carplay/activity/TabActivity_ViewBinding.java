/*
 * Binds TabActivity's title bar, tab strip and view pager to their views in the activity layout
 * and clears them on unbind. A missing or mistyped view fails when the binding is constructed, and
 * a second unbind throws IllegalStateException.
 */
package com.hj.carplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;
import com.hj.carplay.widget.MyViewPager;
import com.hj.carplay.widget.TabSlidingLayout;
import com.hj.carplay.widget.TitleBarView;

public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity_ViewBinding(TabActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabSlidingLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    target.titleBar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
