/*
 * Downloads an update APK in the background and reports progress through a notification and a
 * broadcast. Each intent carries a "versionName". The handler posts notification 0, builds an API
 * client, requests that version with the stored bearer token and streams the body into update.apk
 * in the public Downloads directory. publishProgress both broadcasts a ProgressInfo under
 * "message_progress" and updates the notification, and completion broadcasts 100 and changes the
 * text. Any IOException ends as a toast with its message.
 */
package ru.tordavan.weboper_mobile.Network.Download;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.i;

import com.google.b.g;

import d.ad;

import f.a.a.h;
import f.s;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.AuthManager;
import ru.tordavan.weboper_mobile.Network.HttpClientFactory;
import ru.tordavan.weboper_mobile.R;
import ru.tordavan.weboper_mobile.api.ApiService;

public class DownloadService extends IntentService {

    @Inject
    AuthManager authManager;
    /**
     * Whole megabytes of the body length, kept in a field so publishProgress can print the total;
     * it is 0 for bodies under 1 MB or of unknown length (-1).
     */
    private int progressMb;

    private NotificationManager notificationManager;
    /**
     * Shared by the progress and completion steps so both update notification id 0 instead of
     * posting new ones.
     */
    private i.c_2 notificationBuilder;

    public DownloadService() {
        super("Download Service");
        // Injection happens in the constructor so authManager is present before any intent is
        // handled.
        MyApp.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String versionName = intent.getStringExtra("versionName");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new i.c_2(this, "ru.tordavan.weboper_mobile")
                .a(R.drawable.ic_menu_send)
                .a("Download")
                .b("Downloading File")
                .a(true);
        notificationManager.notify(0, notificationBuilder.b());
        fetchApk(versionName);

    }

    private void fetchApk(String versionName) {

        // A fresh client is built for every download, and the token is read when the request is
        // made.
        ApiService apiService = new s.a_2()
                    .a("https://203.0.113.10")
                    .a(HttpClientFactory.createClient())
                    .a(f.b.a.a_2.a(new g().a()))
                    .a(h.a())
                    .a()
                    .a(ApiService.class);

        f.b_2 call = apiService.downloadUpdate("Bearer " + authManager.getAccessToken(), versionName);

        try {
            ad body = (ad) call.a().d();
            // A missing body is turned into an IOException so it ends in the same toast as network
            // errors.
            if (body == null) throw new IOException("Download failed");
            downloadFile(body);
        } catch (IOException e) {
            e.printStackTrace();
            String message = e.getMessage();
            // Toasts must be shown on the main thread
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show());
        }
    }

    private void downloadFile(ad body) throws IOException {

        int count;
        // Reads in 4 KB chunks from an 8 KB buffered stream.
        byte data[] = new byte[4096];
        long fileLength = body.b();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        try (InputStream inputStream = new BufferedInputStream(body.d(), 8192);
             OutputStream outputStream = new FileOutputStream(file)) {

            long total = 0;
            long startTime = System.currentTimeMillis();
            int timeCount = 1;
            while ((count = inputStream.read(data)) != -1) {
                total += count;
                progressMb = (int)(fileLength/(Math.pow(1024,2)));
                // Rounded megabytes read so far: 3,500,000 bytes is about 3.34 MB, giving 3.
                double current = Math.round(total/(Math.pow(1024,2)));

                // A response without a length (-1) gives no percentage
                int progress = fileLength > 0 ? (int) ((total * 100) / fileLength) : 0;

                long currentTime = System.currentTimeMillis() - startTime;

                ProgressInfo download = new ProgressInfo();
                // The total is set on every chunk, but the object is sent only when the time
                // threshold is passed.
                download.setTotalFileSize(progressMb);

                // Publish progress at most once per second
                if (currentTime > 1000 * timeCount) {
                    // The threshold rises by one second per report, measured from startTime: the
                    // first goes out after 1 s, the next after 2 s.
                    download.setCurrentFileSize((int) current);
                    // For a 20,971,520-byte file with 5,242,880 read, progress is 25 and the
                    // notification reads 5/20 MB.
                    download.setProgress(progress);
                    publishProgress(download);
                    timeCount++;
                }

                outputStream.write(data, 0, count);
            }
            onDownloadComplete();
            outputStream.flush();
        }
    }

    private void onDownloadComplete() {
        ProgressInfo download = new ProgressInfo();
        download.setProgress(100);
        broadcastProgress(download);
        // Cancelling and re-posting id 0 replaces the progress notification with the finished one.
        notificationManager.cancel(0);
        notificationBuilder.a(0,0,false) ;
        notificationBuilder.b("File Downloaded");
        notificationManager.notify(0, notificationBuilder.b());
    }

    private void publishProgress(ProgressInfo download) {

        broadcastProgress(download);
        notificationBuilder.a(100, download.getProgress(), false);
        // The "/total" part appears only when the total is at least 1 MB, as in "Downloading file
        // 3/20 MB"; otherwise it reads "Downloading file 3 MB".
        notificationBuilder.b("Downloading file " + download.getCurrentFileSize() + (progressMb > 0 ? "/" + progressMb : "") + " MB");
        notificationManager.notify(0, notificationBuilder.b());
    }

    private void broadcastProgress(ProgressInfo download) {
        Intent intent = new Intent("message_progress");
        // ProgressInfo travels as the "download" extra, so it must be a type an Intent can carry.
        intent.putExtra("download", download);
        androidx.i.a.a_2.a(this).a(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removes the download notification when the app's task is removed.
        notificationManager.cancel(0);
    }
}
