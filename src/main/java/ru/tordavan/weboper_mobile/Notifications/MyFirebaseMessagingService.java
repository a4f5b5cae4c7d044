/*
 * Turns incoming push messages into notifications about talons and passes each new push token to
 * the server. onMessageReceived reads the "talonNumber" data key and ignores messages that lack
 * it. sendNotification builds a tap intent that opens MainActivity with the same extra. The talon
 * number, parsed as an int, serves both as the PendingIntent request code and as the notification
 * id. Injection happens in onCreate, so postQuery is ready before the platform calls any callback.
 */
package ru.tordavan.weboper_mobile.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

/**
 * Push messages about talons. A message whose data holds "talonNumber" posts a notification whose
 * tap opens that talon in MainActivity; a new push token is sent to the server.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "talons";

    @Inject
    PostQueryWrapper postQuery;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must follow super.onCreate and run before the message and token callbacks, which use the
        // injected postQuery.
        MyApp.getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String talonNumber = remoteMessage.getData().get("talonNumber");
        // Data-only messages without this key produce no notification at all.
        if (talonNumber != null) {
            sendNotification(talonNumber);
        }
    }

    @Override
    public void onNewToken(String token) {
        postQuery.setPushNotificationToken(token);
    }

    private void sendNotification(String talonNumber) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP makes a running MainActivity receive the intent
        // through onNewIntent instead of being stacked a second time.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("talonNumber", talonNumber);
        // The talon number must parse as an int. For example, "100101" becomes request code
        // 100101, so each talon gets its own PendingIntent, and FLAG_UPDATE_CURRENT only refreshes
        // the extras of the same talon's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(talonNumber), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating one with an existing id does
        // not add a second channel, so doing it on every message is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Талоны", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Талон №" + talonNumber)
                .setContentText("Новый талон")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Using the talon number as the id means a second push for the same talon replaces its
        // earlier notification instead of adding another.
        notificationManager.notify(Integer.parseInt(talonNumber), builder.build());
    }
}
