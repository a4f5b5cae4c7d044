/*
 * Shows images in a grid and adds new ones from the camera or from a gallery picker. The view does
 * little itself: grid taps, speed-dial actions, picked images and camera results are all forwarded
 * to ImagePresenter, and the grid is filled from the presenter's adapter. openCamera and showError
 * are the ImageView side of that exchange. Camera photos and picked images both go to the app's
 * external pictures directory.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.leinardi.android.speeddial.SpeedDialView;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;
import ru.tordavan.weboper_mobile.mvp.presenter.image.ImagePresenter;
import ru.tordavan.weboper_mobile.mvp.view.image.ImageView;

public class ImageFragment extends com.a.a.c_2 implements com.asksira.bsimagepicker.a_2.b_2, ImageView {

    /**
     * Ties the camera result back to this fragment; results carrying any other code are ignored.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 44;

    @BindView(R.id.image_gridview)
    GridView gridView;

    @BindView(R.id.speedDial)
    SpeedDialView speedDialView;

    private Unbinder unbinder;

    ImagePresenter presenter;

    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        presenter.onImageClick(position);
    }

    private boolean onSpeedDialActionSelected(com.leinardi.android.speeddial.c_2 actionItem) {
        return presenter.onActionSelected(actionItem, r()) ;
    }

    public static ImageFragment newInstance() {
        return new ImageFragment();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.a(inflater,container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        speedDialView.a(R.menu.fab_image_menu) ;
        // The presenter must be set before this point, since the grid takes its adapter straight
        // from it.
        gridView.setAdapter(presenter.getAdapter());

        return view;
    }

    // Hands the captured photo over to the presenter, unless the camera was cancelled
    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        // A cancelled capture returns a different result code, so nothing is passed on; the
        // presenter gets the same pictures directory that openCamera handed to createImageFile.
        if (requestCode ==REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            presenter.onPhotoTaken(Objects.requireNonNull(o()).getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        }

    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        gridView.setOnItemClickListener(this::onGridItemClick);
        speedDialView.setOnActionSelectedListener(this::onSpeedDialActionSelected);
    }

    // Called with the images picked from the gallery
    @Override
    public void a(List<Uri> list, String tag) {
        // Picked URIs go to the same pictures directory as camera photos; tag is not used.
        presenter.onImagesSelected(list, Objects.requireNonNull(o()).getExternalFilesDir(Environment.DIRECTORY_PICTURES), m());
    }

    @Override
    public void openCamera() {
        // Camera and storage-write permissions are both required; if either is missing, both are
        // requested with code 2 and this call returns without starting a capture.
        if(androidx.core.content.b_2.b(MyApp.getAppComponent().getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || androidx.core.content.b_2.b(MyApp.getAppComponent().getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            a(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity gives null when no app can take the picture, and then nothing
            // happens.
            if (takePictureIntent.resolveActivity(Objects.requireNonNull(o()).getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    // On IOException photoFile stays null, so the capture is skipped with only a
                    // stack trace.
                    photoFile = presenter.createImageFile(o().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The camera app gets a content URI instead of a file path; the authority
                    // string must match the provider declared for the app, or getUriForFile throws
                    // IllegalArgumentException.
                    Uri photoURI = FileProvider.getUriForFile(o(),
                            "ru.tordavan.weboper_mobile.fileprovider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // Lets the camera app write the photo into that URI.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    a(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                }
            }
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        presenter.init(m());
    }

    @Override
    public void showError(String errorMessage) {
        // Anchored to the grid, so this only works while the views are bound.
        Snackbar.make(gridView, errorMessage, Snackbar.LENGTH_SHORT).d();
    }

    // Releases the view bindings
    @Override
    public void f() {
        super.f();
        unbinder.unbind();
    }

}
