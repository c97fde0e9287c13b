/*
 * Connects ScrollTitleActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view, while the two-argument one
 * searches any root view it is given. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails at construction when an id is absent or the view has
 * another type. unbind must follow construction and may run only once; a second call throws.
 */
package com.hj.carplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.carplay.R;
import com.hj.carplay.widget.BarLinearLayout;

public class ScrollTitleActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ScrollTitleActivity target;

  @UiThread
  public ScrollTitleActivity_ViewBinding(ScrollTitleActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScrollTitleActivity_ViewBinding(ScrollTitleActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.barView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'barView'", BarLinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollTitleActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity it no
    // longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call sees null and throws.
    this.target = null;

    // Dropping every view reference lets the activity's views be released.
    target.recyclerView = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.ivBack = null;
    target.ivShare = null;
    target.barView = null;
    target.tvTitle = null;
    target.tab = null;
  }
}
