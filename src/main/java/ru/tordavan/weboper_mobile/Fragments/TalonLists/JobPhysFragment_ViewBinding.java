/*
 * Binds JobPhysFragment's four view fields to views found by id in its layout, and later clears
 * them. The constructor does the lookups and type checks, failing on a missing id or a wrong type.
 * unbind nulls the same fields and works only once; a repeat call throws.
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

public class JobPhysFragment_ViewBinding implements Unbinder {
  private JobPhysFragment target;

  @UiThread
  public JobPhysFragment_ViewBinding(JobPhysFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has the wrong class, and names the quoted field in
    // the error text.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.TalonRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshTalonList, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.speedDialView = Utils.findRequiredViewAsType(source, R.id.speedDial, "field 'speedDialView'", SpeedDialView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobPhysFragment target = this.target;
    // target is nulled on the first unbind, so a repeat call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be garbage-collected while the fragment
    // instance survives.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.speedDialView = null;
    target.progressBar = null;
  }
}
