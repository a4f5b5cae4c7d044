/*
 * Shows one image full screen with two buttons that turn it by quarter turns. The static factory
 * stores the URL in a Bundle under "url", and the creation step reads it back into imageUrl. The
 * view step then parses imageUrl into the PhotoDraweeView and attaches the rotate handlers, so
 * imageUrl must already be set by then. Teardown unbinds the views through the Unbinder kept at
 * inflation.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.relex.photodraweeview.PhotoDraweeView;

import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class FullScreenImageFragment extends androidx.e.a.d_2 {

    @BindView(R.id.full_screen_image_view)
    PhotoDraweeView photoDraweeView;

    @BindView(R.id.rotate_left_button)
    ImageButton rotateLeftButton;

    @BindView(R.id.rotate_right_button)
    ImageButton rotateRightButton;

    private String imageUrl;

    private Unbinder unbinder;

    public static FullScreenImageFragment newInstance(String url) {
        FullScreenImageFragment fragment = new FullScreenImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.g(args);

        return fragment;
    }

    /**
     * Turns the image a quarter turn about its centre; the angle accumulates rather than
     * resetting, so two presses from 0 leave it at -180 degrees.
     */
    private void rotateCounterClockwise(View view) {
        // The pivot is taken from the current size on every press; integer division gives 540 for
        // a view 1080 px wide.
        photoDraweeView.setPivotX(photoDraweeView.getWidth() / 2);
        photoDraweeView.setPivotY(photoDraweeView.getHeight() / 2);
        photoDraweeView.setRotation(photoDraweeView.getRotation() - 90f);
    }

    /**
     * Mirror of rotateCounterClockwise, adding 90 degrees, so one press each way returns to the
     * starting angle.
     */
    private void rotateClockwise(View view) {
        photoDraweeView.setPivotX(photoDraweeView.getWidth() / 2);
        photoDraweeView.setPivotY(photoDraweeView.getHeight() / 2);
        photoDraweeView.setRotation(photoDraweeView.getRotation() + 90f);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_full_screen_image, container, false);
        // Kept so the teardown step can null the bound fields once the view is gone.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    // Shows the image and wires up the rotate buttons
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        photoDraweeView.setPhotoUri(Uri.parse(imageUrl));
        rotateLeftButton.setOnClickListener(this::rotateCounterClockwise);
        rotateRightButton.setOnClickListener(this::rotateClockwise);
    }

    // Injects dependencies and reads the image URL from the arguments
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        MyApp.getAppComponent().inject(this);

        // imageUrl is assigned only when a bundle comes back; otherwise it keeps its default null.
        if (j() !=null) {
            imageUrl = j().getString("url");
        }
    }

    @Override
    public void c() {
        super.c();
    }

    // Releases the view bindings
    @Override
    public void f() {
        super.f();

        // Must run once per inflation, since the binding throws if unbound twice.
        unbinder.unbind();
    }


}
