/*
 * Fills ScrollImageActivity's ten annotated fields by looking up each id under a root view and
 * checking its type. No click listeners are set. The one-argument constructor uses the window
 * decor view as the root. unbind clears every field and refuses to run twice.
 */
package com.hj.carplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;
import com.hj.carplay.widget.BarLinearLayout;

public class ScrollImageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a later unbind call finds null and throws.
   */
  private ScrollImageActivity target;

  @UiThread
  public ScrollImageActivity_ViewBinding(ScrollImageActivity target) {
    // Binding against the decor view covers the whole content hierarchy set from the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScrollImageActivity_ViewBinding(ScrollImageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarLinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.containerScroll = Utils.findRequiredViewAsType(source, R.id.containerScroll, "field 'containerScroll'", FrameLayout.class);
    target.containerTop = Utils.findRequiredViewAsType(source, R.id.containerTop, "field 'containerTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollImageActivity target = this.target;
    // Guards against a double unbind, which would otherwise silently clear fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.ivBack = null;
    target.ivShare = null;
    target.barView = null;
    target.tvTitle = null;
    target.tab = null;
    target.containerScroll = null;
    target.containerTop = null;
  }
}
