/*
 * Butter Knife view binding for RegisterActivity. The constructor looks up the code button and the
 * four input EditTexts in the source view and assigns them to the activity's fields. unbind clears
 * the same five fields so the activity no longer holds its views. Each lookup is required, so a
 * missing id or a wrong view type fails when binding, not later during a click.
 */
package com.pellemex.futurehotelmerchant.ui.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellemex.futurehotelmerchant.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The field is typed as Button because the countdown in RegisterActivity enables the view,
    // disables it and relabels it.
    target.get_code_btn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'get_code_btn'", Button.class);
    target.phone_number_text = Utils.findRequiredViewAsType(source, R.id.phone_number_text, "field 'phone_number_text'", EditText.class);
    target.verification_number_text = Utils.findRequiredViewAsType(source, R.id.verification_number_text, "field 'verification_number_text'", EditText.class);
    target.input_password_text = Utils.findRequiredViewAsType(source, R.id.input_password_text, "field 'input_password_text'", EditText.class);
    target.confirm_password_text = Utils.findRequiredViewAsType(source, R.id.confirm_password_text, "field 'confirm_password_text'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.get_code_btn = null;
    target.phone_number_text = null;
    target.verification_number_text = null;
    target.input_password_text = null;
    target.confirm_password_text = null;
  }
}
