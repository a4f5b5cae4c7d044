/*
 * Assigns FullScreenImageFragment's image view and both rotate buttons by their layout ids, and
 * nulls them again on unbind. The string passed with each id names the field being bound.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import me.relex.photodraweeview.PhotoDraweeView;

import ru.tordavan.weboper_mobile.R;

public class FullScreenImageFragment_ViewBinding implements Unbinder {
  private FullScreenImageFragment fragment;

  public FullScreenImageFragment_ViewBinding(FullScreenImageFragment fragment, View source) {
    this.fragment = fragment;
    fragment.photoDraweeView = butterknife.a.a_2.a(source, R.id.full_screen_image_view, "field 'photoDraweeView'", PhotoDraweeView.class);
    fragment.rotateLeftButton = butterknife.a.a_2.a(source, R.id.rotate_left_button, "field 'rotateLeftButton'", ImageButton.class);
    fragment.rotateRightButton = butterknife.a.a_2.a(source, R.id.rotate_right_button, "field 'rotateRightButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FullScreenImageFragment fragment = this.fragment;
    // Unbinding works only once: the fragment reference is cleared first, so a repeated call
    // throws rather than touching a fragment it no longer holds.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.photoDraweeView = null;
    fragment.rotateLeftButton = null;
    fragment.rotateRightButton = null;
  }
}
