/*
 * Binds TalonListFragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package ru.tordavan.weboper_mobile.Fragments.TalonLists;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leinardi.android.speeddial.SpeedDialView;

import ru.tordavan.weboper_mobile.R;

public class TalonListFragment_ViewBinding implements Unbinder {
  private TalonListFragment target;

  @UiThread
  public TalonListFragment_ViewBinding(TalonListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.TalonRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.speedDialView = Utils.findRequiredViewAsType(source, R.id.speedDial, "field 'speedDialView'", SpeedDialView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshTalonList, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalonListFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old view hierarchy be collected while the fragment itself
    // stays alive.
    target.mRecyclerView = null;
    target.speedDialView = null;
    target.mSwipeRefreshLayout = null;
    target.progressBar = null;
  }
}
