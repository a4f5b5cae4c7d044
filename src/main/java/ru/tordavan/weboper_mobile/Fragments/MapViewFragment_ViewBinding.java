/*
 * Binds the fragment's MapView from the inflated layout by map_view and throws if it is missing or
 * is not a MapView. unbind clears it once, and a second unbind throws IllegalStateException.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.osmdroid.views.MapView;

import ru.tordavan.weboper_mobile.R;

public class MapViewFragment_ViewBinding implements Unbinder {
  private MapViewFragment target;

  @UiThread
  public MapViewFragment_ViewBinding(MapViewFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
