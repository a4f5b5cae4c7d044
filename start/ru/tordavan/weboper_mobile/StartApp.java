/*
 * Starts StubServer on port 0 and publishes its base URL as a system property before building
 * MainActivity under Robolectric. It then alternates idling the main looper with short sleeps so
 * background work can post results. Finally it prints the visible text of the window's view tree
 * and renders the decor view into a PNG. NATIVE graphics mode is what makes drawing to the Canvas
 * produce real pixels.
 */
package ru.tordavan.weboper_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import stubserver.StubServer;

/**
 * The app's start command (README): the stand-in server on 127.0.0.1, then MainActivity under
 * Robolectric pointed at it. Prints what the first screen shows and saves a screenshot of it to
 * target/app-start.png. Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        // The property is set before the activity is built, so anything reading it during setup
        // sees the server's address.
        System.setProperty("weboper.base_url", server.baseUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Lets the cold start's background work and the first screen settle.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Server: " + server.baseUrl());
            System.out.println("Title: " + activity.getSupportActionBar().getTitle());
            print(root);
            // The bitmap takes the decor view's laid-out size, so setup must have laid the window
            // out.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/app-start.png");
        } finally {
            // The server is stopped even if startup, printing or saving throws.
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is checked first because it is also a TextView; fields are printed with their
        // hint even when empty.
        if (view instanceof EditText) {
            System.out.println("[field] " + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
