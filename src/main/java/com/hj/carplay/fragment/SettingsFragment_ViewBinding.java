/*
 * Connects a SettingsFragment to its inflated layout. The constructor looks up switches, layouts
 * and text views by id and stores them in the fragment's fields. It also sends clicks from button7
 * to button13, checkPass and four layout rows to the fragment's single onViewClicked. unbind
 * reverses this by nulling the fragment's fields and detaching every click listener it set.
 * Construct it only once the layout exists, and call unbind at most once.
 */
package com.hj.carplay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which also marks the bindings as
   * cleared.
   */
  private SettingsFragment target;

  /**
   * Views that carry a click listener, kept so unbind can detach it. The layout rows have no
   * matching fragment field, so these references are the only handle to them here.
   */
  private View button7View;
  private View button8View;
  private View button9View;
  private View button10View;
  private View button11View;
  private View button12View;
  private View button13View;
  private View checkPassView;
  private View layout1View;
  private View layout3View;
  private View layout4View;
  private View layout5View;

  /**
   * Every required lookup throws if the id is missing from source or the view has another type. A
   * layout change that drops or retypes a view therefore fails here, at bind time.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Reused scratch reference: for each clickable view it holds the raw view long enough to cast
    // it into the field, remember it for unbind and attach the listener.
    View view;
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Switch.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Switch.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Switch.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Switch.class);
    target.fortify = Utils.findRequiredViewAsType(source, R.id.fortify, "field 'fortify'", LinearLayout.class);
    target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Switch.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", LinearLayout.class);
    // The description names both the field and the handler, so a lookup failure says which binding
    // needs the view.
    view = Utils.findRequiredView(source, R.id.button7, "field 'button7' and method 'onViewClicked'");
    target.button7 = Utils.castView(view, R.id.button7, "field 'button7'", LinearLayout.class);
    button7View = view;
    // DebouncingOnClickListener suppresses rapid repeat taps. Every clickable view forwards to the
    // same onViewClicked, so the handler must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button8, "field 'button8' and method 'onViewClicked'");
    target.button8 = Utils.castView(view, R.id.button8, "field 'button8'", LinearLayout.class);
    button8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button9, "field 'button9' and method 'onViewClicked'");
    target.button9 = Utils.castView(view, R.id.button9, "field 'button9'", LinearLayout.class);
    button9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From button10 on, the views are cast to TextView instead of LinearLayout; each cast has to
    // match the type of the fragment field it fills.
    view = Utils.findRequiredView(source, R.id.button10, "field 'button10' and method 'onViewClicked'");
    target.button10 = Utils.castView(view, R.id.button10, "field 'button10'", TextView.class);
    button10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button11, "field 'button11' and method 'onViewClicked'");
    target.button11 = Utils.castView(view, R.id.button11, "field 'button11'", TextView.class);
    button11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button12, "field 'button12' and method 'onViewClicked'");
    target.button12 = Utils.castView(view, R.id.button12, "field 'button12'", TextView.class);
    button12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button13, "field 'button13' and method 'onViewClicked'");
    target.button13 = Utils.castView(view, R.id.button13, "field 'button13'", TextView.class);
    button13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // settings is bound as a field only and gets no click listener.
    target.settings = Utils.findRequiredViewAsType(source, R.id.settings, "field 'settings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkPass, "field 'checkPass' and method 'onViewClicked'");
    target.checkPass = Utils.castView(view, R.id.checkPass, "field 'checkPass'", LinearLayout.class);
    checkPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These rows are click targets only: the fragment has no field for them, so the message names
    // just the method.
    view = Utils.findRequiredView(source, R.id.layout1, "method 'onViewClicked'");
    layout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "method 'onViewClicked'");
    layout3View = view;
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
    view = Utils.findRequiredView(source, R.id.layout5, "method 'onViewClicked'");
    layout5View = view;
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
    SettingsFragment target = this.target;
    // Reads target into a local and checks it first, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call is rejected by the check
    // above.
    this.target = null;

    // Nulling the fragment's view fields drops its references into the view tree, so a discarded
    // layout is not reached through the fragment.
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.fortify = null;
    target.button5 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.button6 = null;
    target.button7 = null;
    target.button8 = null;
    target.button9 = null;
    target.button10 = null;
    target.button11 = null;
    target.button12 = null;
    target.button13 = null;
    target.settings = null;
    target.checkPass = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the fragment; the stored view references are then dropped too.
    button7View.setOnClickListener(null);
    button7View = null;
    button8View.setOnClickListener(null);
    button8View = null;
    button9View.setOnClickListener(null);
    button9View = null;
    button10View.setOnClickListener(null);
    button10View = null;
    button11View.setOnClickListener(null);
    button11View = null;
    button12View.setOnClickListener(null);
    button12View = null;
    button13View.setOnClickListener(null);
    button13View = null;
    checkPassView.setOnClickListener(null);
    checkPassView = null;
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;
  }
}
