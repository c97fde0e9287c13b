/*
 * Connects RegisterForgetActivity's six annotated view fields to views found under a root view.
 * Clicks on codeButton and button are routed to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity's window decor view as the root. The two clickable
 * views are kept so that unbind can detach their listeners along with clearing the fields.
 */
package com.hj.carplay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.carplay.R;

public class RegisterForgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call is detected and throws.
   */
  private RegisterForgetActivity target;

  private View codeButtonView;

  private View buttonView;

  @UiThread
  public RegisterForgetActivity_ViewBinding(RegisterForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterForgetActivity_ViewBinding(final RegisterForgetActivity target, View source) {
    this.target = target;

    View view;
    target.editTextUser = Utils.findRequiredViewAsType(source, R.id.editTextUser, "field 'editTextUser'", EditText.class);
    target.editTextCode = Utils.findRequiredViewAsType(source, R.id.editTextCode, "field 'editTextCode'", EditText.class);
    // A required lookup throws if the id is absent. The description string names both the field
    // and the click method so the error points at what needs the view.
    view = Utils.findRequiredView(source, R.id.codeButton, "field 'codeButton' and method 'onViewClicked'");
    target.codeButton = Utils.castView(view, R.id.codeButton, "field 'codeButton'", Button.class);
    codeButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
    // onViewClicked, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextPs = Utils.findRequiredViewAsType(source, R.id.editTextPs, "field 'editTextPs'", EditText.class);
    target.editTextPs2 = Utils.findRequiredViewAsType(source, R.id.editTextPs2, "field 'editTextPs2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
    buttonView = view;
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
    RegisterForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUser = null;
    target.editTextCode = null;
    target.codeButton = null;
    target.editTextPs = null;
    target.editTextPs2 = null;
    target.button = null;

    // Clearing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    codeButtonView.setOnClickListener(null);
    codeButtonView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
