/*
 * Looks up the login form's four views in the inflated layout, stores them in the fragment's
 * fields and clears them on unbind. Each lookup throws if its id is missing or the view has
 * another type, and the message names the field. A second unbind throws IllegalStateException,
 * because target is already null by then.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class LoginSreenFragment_ViewBinding implements Unbinder {
  private LoginSreenFragment target;

  @UiThread
  public LoginSreenFragment_ViewBinding(LoginSreenFragment target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing view stops binding and leaves the fields
    // after it unset.
    target.loginEditText = Utils.findRequiredViewAsType(source, R.id.login_edit_text, "field 'loginEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.loginErrorTextView = Utils.findRequiredViewAsType(source, R.id.login_error_text_view, "field 'loginErrorTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSreenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call stops at the check above and never
    // touches the fragment again.
    this.target = null;

    target.loginEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.loginErrorTextView = null;
  }
}
