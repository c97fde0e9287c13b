/*
 * Connects a SystemFragment to its inflated layout. The constructor stores fourteen text views in
 * the fragment's fields and sends clicks on layout1 to layout4 to its onViewClicked; unbind clears
 * those fields and listeners. The czqlx field is filled from the view with id ckqlx, matching the
 * @BindView on that field.
 */
package com.hj.carplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class SystemFragment_ViewBinding implements Unbinder {
  private SystemFragment target;

  /**
   * Only these four rows get listeners. They have no fragment fields, so these references are what
   * unbind uses to detach them.
   */
  private View layout3View;
  private View layout2View;
  private View layout1View;
  private View layout4View;

  @UiThread
  public SystemFragment_ViewBinding(final SystemFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so binding fails at
    // once when the layout and the fields disagree.
    target.sim = Utils.findRequiredViewAsType(source, R.id.sim, "field 'sim'", TextView.class);
    target.gsm = Utils.findRequiredViewAsType(source, R.id.gsm, "field 'gsm'", TextView.class);
    target.gps = Utils.findRequiredViewAsType(source, R.id.gps, "field 'gps'", TextView.class);
    target.dwzt = Utils.findRequiredViewAsType(source, R.id.dwzt, "field 'dwzt'", TextView.class);
    target.sblx = Utils.findRequiredViewAsType(source, R.id.sblx, "field 'sblx'", TextView.class);
    target.sbsysj = Utils.findRequiredViewAsType(source, R.id.sbsysj, "field 'sbsysj'", TextView.class);
    target.qjbbh = Utils.findRequiredViewAsType(source, R.id.qjbbh, "field 'qjbbh'", TextView.class);
    target.yjbbh = Utils.findRequiredViewAsType(source, R.id.yjbbh, "field 'yjbbh'", TextView.class);
    target.dcdy = Utils.findRequiredViewAsType(source, R.id.dcdy, "field 'dcdy'", TextView.class);
    target.tdjcfz = Utils.findRequiredViewAsType(source, R.id.tdjcfz, "field 'tdjcfz'", TextView.class);
    target.qxjcfz = Utils.findRequiredViewAsType(source, R.id.qxjcfz, "field 'qxjcfz'", TextView.class);
    target.czqlx = Utils.findRequiredViewAsType(source, R.id.ckqlx, "field 'czqlx'", TextView.class);
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", TextView.class);
    target.cssd = Utils.findRequiredViewAsType(source, R.id.cssd, "field 'cssd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout3, "method 'onViewClicked'");
    layout3View = view;
    // Debounced so that rapid repeat taps are dropped. All four rows call the same handler, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout2, "method 'onViewClicked'");
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout1, "method 'onViewClicked'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout4, "method 'onViewClicked'");
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemFragment target = this.target;
    // Fails fast if unbind already ran. target was nulled on that first call, so a second call
    // cannot touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references into a discarded view tree.
    target.sim = null;
    target.gsm = null;
    target.gps = null;
    target.dwzt = null;
    target.sblx = null;
    target.sbsysj = null;
    target.qjbbh = null;
    target.yjbbh = null;
    target.dcdy = null;
    target.tdjcfz = null;
    target.qxjcfz = null;
    target.czqlx = null;
    target.tcp = null;
    target.cssd = null;

    // The anonymous listeners capture the fragment, so detaching them removes the views' path back
    // to it.
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
  }
}
