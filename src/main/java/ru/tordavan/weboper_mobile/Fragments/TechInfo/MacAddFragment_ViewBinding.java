/*
 * Binds MacAddFragment's button and text field to their views by id and clears both references on
 * unbind.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class MacAddFragment_ViewBinding implements Unbinder {
  private MacAddFragment target;

  @UiThread
  public MacAddFragment_ViewBinding(MacAddFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view has
    // the wrong type.
    target.macAddButton = Utils.findRequiredViewAsType(source, R.id.mac_add_button, "field 'macAddButton'", Button.class);
    target.macEditText = Utils.findRequiredViewAsType(source, R.id.mac_edit_text, "field 'macEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MacAddFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.macAddButton = null;
    target.macEditText = null;
  }
}
