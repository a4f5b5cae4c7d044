/*
 * Checks three paths from outside the app to the server: push messages that open a talon, push
 * tokens, and location fixes. Each test starts the activity through the harness, then drives the
 * Firebase messaging service or the location manager directly, and reads the results back from
 * Robolectric shadows or the server's store. A notification's tap intent is replayed into the
 * running activity with controller.newIntent. The location test must relaunch the activity after
 * granting the permission, because the first launch only asks for it.
 */
package ru.tordavan.weboper_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.DB.DbWrapper;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeaderFragment;
import ru.tordavan.weboper_mobile.Notifications.MyFirebaseMessagingService;

/** Push messages that open a talon, push tokens and location reports reaching the server. */
public class PushAndLocationTest extends AppHarness {

    /**
     * Waits for the header screen first, then for its title; contentEquals is used because
     * getTitle returns a CharSequence, which equals against a String would not match.
     */
    private void waitForTalon(String number) {
        waitForScreen(TalonHeaderFragment.class);
        waitUntil("talon " + number, () -> ("Талон №" + number).contentEquals(activity.getSupportActionBar().getTitle()));
    }

    @Test
    public void aMessageWithATalonNumberNotifiesAndItsTapOpensTheTalon() {
        launchLoggedIn();
        // setupService creates the service so onMessageReceived can be called directly, with no
        // real push delivery involved.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        // A message without a talonNumber key must post nothing; checking this first means the
        // count of one below can only come from the talon message.
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("other", "1")));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("talonNumber", "100202")));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertNotNull(notifications.getNotificationChannel("talons"));
        // contentIntent is a PendingIntent; its shadow exposes the wrapped Intent, so the test can
        // check its target and replay it as the tap.
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // Delivers the tap to the already running activity, the case where a notification is
        // tapped while the app is open.
        controller.newIntent(tap);
        waitForTalon("100202");
    }

    @Test
    public void aColdStartWithATalonNumberOpensItAfterTheTokenRefresh() {
        // Credentials are saved before launch, so the app starts cold with a talon number extra
        // and an existing login.
        storeLogin("ivanov", "secret1");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("talonNumber", "100301");
        launch(intent);
        waitForTalon("100301");
        // The token saved locally must be registered on the server under the stored user by the
        // time the talon is shown.
        assertEquals("ivanov", server.store().tokenUser(DbWrapper.selectToken()));
    }

    @Test
    public void theInstanceTokenAndANewTokenReachTheServer() {
        launchLoggedIn();
        // The expected token is read back from FirebaseInstanceId and compared with what the
        // server holds for the user.
        String instanceToken = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        waitUntil("instance token sent", () -> instanceToken.equals(server.store().pushToken("ivanov")));

        // A separate service instance reports a new token, which must replace the one already on
        // the server.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("new-token");
        waitUntil("new token sent", () -> "new-token".equals(server.store().pushToken("ivanov")));
    }

    /**
     * Sets elapsed realtime explicitly so fixes can be spaced in monotonic time independently of
     * the wall clock set just above.
     */
    private static Location location(double latitude, double longitude, long elapsedNanos) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(elapsedNanos);
        return location;
    }

    @Test
    public void eachNewLocationReachesTheServerOnceThePermissionIsGranted() {
        launchLoggedIn();
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Before the permission is granted no update listener may be registered, and the last
        // request must be for fine location.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Tears down and relaunches so the new activity finds the permission already granted at
        // start.
        controller.pause().stop().destroy();
        launchLoggedIn();
        // Updates are asked for at most once a minute and 10 m.
        shadowOf(locations).simulateLocation(location(56.6, 84.9, 1_000_000_000L));
        // Elapsed times of 1 s and 121 s put the fixes 120 s apart, and 0.1 degree of latitude is
        // far more than 10 m, so the second fix passes both limits and is reported too.
        shadowOf(locations).simulateLocation(location(56.7, 85.0, 121_000_000_000L));
        waitUntil("two positions sent", () -> server.store().positions("ivanov").size() == 2);
        List<String[]> positions = server.store().positions("ivanov");
        // Positions come back in arrival order as latitude and longitude strings, so each double
        // must reach the server in its short decimal form.
        assertEquals("56.6", positions.get(0)[0]);
        assertEquals("84.9", positions.get(0)[1]);
        assertEquals("56.7", positions.get(1)[0]);
        assertEquals("85.0", positions.get(1)[1]);
    }
}
