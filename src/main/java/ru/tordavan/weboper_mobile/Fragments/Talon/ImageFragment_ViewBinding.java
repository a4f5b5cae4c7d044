/*
 * Assigns ImageFragment's grid and speed-dial views by their layout ids, and nulls them again on
 * unbind.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.leinardi.android.speeddial.SpeedDialView;

import ru.tordavan.weboper_mobile.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment fragment;

  public ImageFragment_ViewBinding(ImageFragment fragment, View source) {
    this.fragment = fragment;
    fragment.gridView = butterknife.a.a_2.a(source, R.id.image_gridview, "field 'gridView'", GridView.class);
    fragment.speedDialView = butterknife.a.a_2.a(source, R.id.speedDial, "field 'speedDialView'", SpeedDialView.class);
  }

  @Override
  public void unbind() {
    ImageFragment fragment = this.fragment;
    // Clearing the fragment reference first makes a second unbind throw instead of repeating
    // silently.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.gridView = null;
    fragment.speedDialView = null;
  }
}
