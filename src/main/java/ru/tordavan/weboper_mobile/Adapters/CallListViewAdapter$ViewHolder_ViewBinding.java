/*
 * Binds the number TextView of a call-list row holder to its row view once, in the constructor,
 * and clears it again in unbind, which may run only once because a second call throws.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class CallListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallListViewAdapter.ViewHolder target;

  @UiThread
  public CallListViewAdapter$ViewHolder_ViewBinding(CallListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row layout has no call_list_item_number view or that
    // view is not a TextView.
    target.number = Utils.findRequiredViewAsType(source, R.id.call_list_item_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
  }
}
