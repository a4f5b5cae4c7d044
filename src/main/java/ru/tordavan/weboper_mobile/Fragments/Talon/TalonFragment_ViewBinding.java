/*
 * Binds TalonFragment's scroll view from an inflated layout, requiring it to exist as a
 * NestedScrollView, and clears it on unbind. Clearing target first makes a second unbind throw
 * IllegalStateException.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class TalonFragment_ViewBinding implements Unbinder {
  private TalonFragment target;

  @UiThread
  public TalonFragment_ViewBinding(TalonFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent, rather than on first use of the field.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
  }
}
