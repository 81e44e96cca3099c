/*
 * Butter Knife view binding for UpdateActivity. The constructor looks up the three password
 * EditTexts in the source view and writes them into the activity's fields, and unbind nulls those
 * fields again. The layout id confirm_password_text is bound to the field cofim_password_text.
 */
package com.pellemex.futurehotelmerchant.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellemex.futurehotelmerchant.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText, so a layout change fails at bind time.
    target.old_password_text = Utils.findRequiredViewAsType(source, R.id.old_password_text, "field 'old_password_text'", EditText.class);
    target.new_password_text = Utils.findRequiredViewAsType(source, R.id.new_password_text, "field 'new_password_text'", EditText.class);
    target.cofim_password_text = Utils.findRequiredViewAsType(source, R.id.confirm_password_text, "field 'cofim_password_text'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_password_text = null;
    target.new_password_text = null;
    target.cofim_password_text = null;
  }
}
