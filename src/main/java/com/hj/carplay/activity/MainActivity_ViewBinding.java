/*
 * Butter Knife binding for MainActivity: it assigns the view pager and sends clicks on the
 * control, home and settings tabs to onViewClicked, which switches pages. The three tab views are
 * stored so unbind can remove their listeners.
 */
package com.hj.carplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.carplay.R;
import com.hj.carplay.widget.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View controlView;

  private View homeView;

  private View settingView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up from the window decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks viewPager or it is not a MyViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.rbControl, "method 'onViewClicked'");
    controlView = view;
    // Debouncing drops a second tab click that arrives before the first one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbHome, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbSetting, "method 'onViewClicked'");
    settingView = view;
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
    MainActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // Removing the listeners drops their reference back to the activity; the tab views themselves
    // are not fields on the activity, so only the pager is nulled there.
    controlView.setOnClickListener(null);
    controlView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
