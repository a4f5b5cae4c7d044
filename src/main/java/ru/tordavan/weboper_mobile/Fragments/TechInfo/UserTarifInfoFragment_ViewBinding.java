/*
 * Connects UserTarifInfoFragment's mRecyclerViewTariff field to the RecyclerView in an inflated
 * layout and undoes that link on unbind.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class UserTarifInfoFragment_ViewBinding implements Unbinder {
  private UserTarifInfoFragment target;

  @UiThread
  public UserTarifInfoFragment_ViewBinding(UserTarifInfoFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a RecyclerView, naming the
    // field in the error.
    target.mRecyclerViewTariff = Utils.findRequiredViewAsType(source, R.id.tech_info_tariffs_recycler_view, "field 'mRecyclerViewTariff'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTarifInfoFragment target = this.target;
    // A second unbind call is rejected, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewTariff = null;
  }
}
