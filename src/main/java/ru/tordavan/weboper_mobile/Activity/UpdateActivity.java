/*
 * Runs the in-app update screen, where one button either asks the presenter to check for an update
 * or, once a download has finished, asks it to install the update. The presenter calls back
 * through the view methods to show a confirm dialog, reveal the progress views and start the
 * download, which first needs storage permission. DownloadService progress arrives as local
 * broadcasts that move the bar and text, and at 100 the button label switches to "Установить",
 * which is the state onCheckUpdateClick reads later. Installing checks the unknown-sources
 * permission on Android O and later before handing Downloads/update.apk to the package installer.
 */
package ru.tordavan.weboper_mobile.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Objects;

import ru.tordavan.weboper_mobile.Mvp.Presenter.Update.UpdatePresenter;
import ru.tordavan.weboper_mobile.Mvp.View.Update.UpdateView;
import ru.tordavan.weboper_mobile.Network.Download.DownloadProgress;
import ru.tordavan.weboper_mobile.Network.Download.DownloadService;
import ru.tordavan.weboper_mobile.R;

public class UpdateActivity extends com.a.a.b_2 implements UpdateView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.current_version_text_view)
    TextView currentVersionTextView;

    @BindView(R.id.check_update_button)
    Button checkUpdateButton;

    @BindView(R.id.download_progressbar)
    ProgressBar downloadProgressBar;

    @BindView(R.id.progress_text)
    TextView progressText;

    UpdatePresenter presenter;

    // Receives download progress broadcasts from DownloadService
    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        // Handles only the "message_progress" action, the same one registered in
        // registerProgressReceiver, and reads a DownloadProgress parcel stored under the
        // "download" extra.
        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {

                DownloadProgress download = intent.getParcelableExtra("download");
                downloadProgressBar.setProgress(download.getProgress());

                // Completion is detected only by an exact 100; the label set here must stay
                // identical to the string compared in onCheckUpdateClick, or the button keeps
                // checking instead of installing.
                if (download.getProgress() == 100) {
                    progressText.setText("File Download Complete");
                    checkUpdateButton.setText("Установить");
                    checkUpdateButton.setEnabled(true);
                } else {
                    // The %d placeholders need integer-typed sizes from DownloadProgress; a
                    // floating-point value would make String.format throw.
                    progressText.setText(String.format("Downloaded (%d/%d) MB", download.getCurrentFileSize(), download.getTotalFileSize()));
                }
            }
        }
    };

    private void onCheckUpdateClick(View view) {
        // The button label doubles as the state flag, so the text written by the receiver decides
        // whether a click installs or checks.
        if (checkUpdateButton.getText().equals("Установить")) {
            presenter.installUpdate();
        } else {
            presenter.checkForUpdate();
        }
    }

    /**
     * Disabling the button stops a second check while the download runs; the receiver re-enables
     * it when progress reaches 100.
     */
    private void onDownloadConfirmed(DialogInterface dialog, int which) {
        presenter.downloadUpdate();
        checkUpdateButton.setEnabled(false);
    }

    /**
     * Declining the download re-enables the button so the user can check again.
     */
    private void enableCheckButton(DialogInterface dialog, int which) {
        checkUpdateButton.setEnabled(true);
    }

    private void startDownload(String versionName) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("versionName", versionName);
        startService(intent);
    }

    private void registerProgressReceiver() {
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
        // process arrive; onDestroy must unregister the same receiver instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, new IntentFilter() {{
            addAction("message_progress");
        }});
    }

    private boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // Request code 1 is the one matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Without permission the download does not start here; it resumes in
     * onRequestPermissionsResult with presenter.getVersionName(), not with this argument.
     */
    public void startUpdateDownload(String versionName) {
        if (hasStoragePermission()) {
           startDownload(versionName);
        } else {
            requestStoragePermission();
        }
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(checkUpdateButton, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void startDownloadRequest(String versionName) {
        startUpdateDownload(versionName);
    }

    @Override
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Доступна новая версия. Загрузить?")
                .setPositiveButton("Да", (dialog, id) -> onDownloadConfirmed(dialog, id))
                .setNegativeButton("Нет", (dialog, id) -> enableCheckButton(dialog, id));
        builder.show();
    }

    @Override
    public void showProgress() {
        progressText.setVisibility(View.VISIBLE);
        downloadProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkInstallPermission() {
        // Before Android O there is no per-app install permission to check, so installation starts
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                // Opens the system settings page for this package; request code 2 is handled in
                // onActivityResult.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse(String.format("package:%s", getPackageName()))), 2);
            } else {
                installApk();
            }
        } else {
            installApk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is checked again rather than trusting RESULT_OK alone; any other outcome,
        // including results for other request codes, shows the denial snackbar.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (this.getPackageManager().canRequestPackageInstalls()) {
                installApk();
            }
        } else {
            Snackbar.make(findViewById(R.id.check_update_button), "Permission Denied, Please allow to proceed !", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the layout inflated below uses it.
        this.setTheme(R.style.WebOperatorMobileMainTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Must run before any bound field is touched, such as currentVersionTextView just below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Обновления");
        currentVersionTextView.setText(presenter.getCurrentVersion());
        checkUpdateButton.setOnClickListener(v -> onCheckUpdateClick(v));
        registerProgressReceiver();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with registerProgressReceiver in onCreate, so no broadcast
        // reaches views of a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDownload(presenter.getVersionName());
            } else {
                Snackbar.make(findViewById(R.id.check_update_button), "Permission Denied, Please allow to proceed !", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    public void installApk() {
        // Installs whatever file sits at update.apk in the public Downloads folder.
        File toInstall = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        Intent intent;
        intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared in the manifest; a content URI is used
        // because file URIs shared with other apps are rejected on Android N and later.
        Uri apkUri = FileProvider.getUriForFile(this, "ru.tordavan.weboper_mobile.fileprovider", toInstall.getAbsoluteFile());
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Without this flag the installer could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
