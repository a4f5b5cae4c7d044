/*
 * Base class for the app's Robolectric tests. Before each test it starts a new stub server on a
 * free port, records its address in the "weboper.base_url" system property, and wraps AsyncTask's
 * executor so it can count busy tasks. waitUntil drives the main looper in small steps and checks
 * its condition only when that count is zero, and settle is waitUntil with a condition that always
 * holds. holdTasks and releaseTasks block the serial executor with a latch so a test can queue
 * several actions before any of them runs. The static helpers lay out RecyclerViews and read row
 * views and texts.
 */
package ru.tordavan.weboper_mobile;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.DB.DbWrapper;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.MainTicketsFragment;
import stubserver.StubServer;

/**
 * Runs MainActivity under Robolectric against a fresh stand-in server on 127.0.0.1 per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected StubServer server;
    /**
     * Set by launch. Both are null in a test that has not launched the activity.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    /** The app's background tasks that are queued, running, or whose onPostExecute has not run yet. */
    private final AtomicInteger tasksBusy = new AtomicInteger();
    /** Keeps the app's background tasks queued while a test starts several actions; see holdTasks. */
    private CountDownLatch held = new CountDownLatch(0);

    @Before
    public void startServer() {
        // Port 0 lets the system pick a free port, so each test has its own server with its own
        // state.
        server = StubServer.start(0);
        System.setProperty("weboper.base_url", server.baseUrl());
        Handler main = new Handler(Looper.getMainLooper());
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // The count goes up when a task is handed over, before it starts, so a queued task
            // already keeps waitUntil from checking its condition.
            tasksBusy.incrementAndGet();
            // Forwarding to SERIAL_EXECUTOR keeps tasks running one at a time in order. That is
            // also why a latch-blocked runnable from holdTasks stalls every later task.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    // Posted after the task's own result, so it counts down once onPostExecute has run.
                    main.post(tasksBusy::decrementAndGet);
                }
            });
        });
    }

    @After
    public void stopServer() {
        // The test's background tasks end here, so none of their results lands in the next test.
        held.countDown();
        // Settling before stopping lets queued server calls reach the server instead of failing
        // against a closed port.
        settle();
        server.stop();
    }

    /** Stores a login the way an earlier run of the app leaves it, with a token the server no longer knows. */
    protected void storeLogin(String login, String password) {
        // The stored auth status is true, so a launch takes the stored-login path. That path must
        // log in again, because the server does not know the stored token.
        DbWrapper.updateAllFields(login, password, "expired", true);
    }

    protected MainActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    protected MainActivity launch(Intent intent) {
        // An explicit component is needed so the intent resolves to MainActivity whatever its
        // action and extras.
        intent.setClassName("ru.tordavan.weboper_mobile", MainActivity.class.getName());
        // setup() runs the activity through create, start, resume and making it visible.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /** Starts logged in as ivanov and waits for the tickets screen and the server's token. */
    protected MainActivity launchLoggedIn() {
        storeLogin("ivanov", "secret1");
        launch();
        waitForScreen(MainTicketsFragment.class);
        // The tickets screen shows before the start's re-login ends: wait for the new token.
        waitUntil("logged in", () -> "ivanov".equals(server.store().tokenUser(DbWrapper.selectToken())));
        settle();
        return activity;
    }

    protected Fragment screen() {
        // The fragment currently in R.id.container. It is null while no screen has been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T waitForScreen(Class<T> screenClass) {
        waitUntil(screenClass.getSimpleName() + " shown", () -> screenClass.isInstance(screen()));
        return (T) screen();
    }

    /**
     * Runs the main looper, letting background tasks and server calls finish, until the condition
     * holds. It is checked only while no background task is at work, so no list that a task
     * refills is read half-filled.
     */
    protected void waitUntil(String what, BooleanSupplier condition) {
        // Fifteen seconds of real time. Each pass advances the main looper by 20 ms, then sleeps
        // 20 ms so background threads and the server can make progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (tasksBusy.get() == 0 && condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for: " + what);
    }

    /** Waits until the app's background tasks have finished and shown their results. */
    protected void settle() {
        // The condition is always true, so this returns on the first pass that sees zero busy
        // tasks. It fails only if tasks stay busy for the whole 15 seconds.
        waitUntil("background tasks done", () -> true);
    }

    /**
     * Holds the app's background tasks queued, as a slow earlier task does, until releaseTasks;
     * actions taken meanwhile start their tasks one after another.
     */
    protected void holdTasks() {
        CountDownLatch latch = new CountDownLatch(1);
        // Stored in held so that releaseTasks, or stopServer at teardown, can open the latch even
        // if a test never releases it.
        held = latch;
        // This runnable holds the serial executor until the latch opens, so every task queued
        // after it waits.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> await(latch));
    }

    /**
     * Lets the held tasks run their background steps and waits for them, without running the main
     * looper, so none of their results is shown yet.
     */
    protected void releaseTasks() {
        CountDownLatch ran = new CountDownLatch(1);
        // Queued after all held tasks. Because the executor is serial, this countdown runs only
        // once their background steps are done.
        AsyncTask.SERIAL_EXECUTOR.execute(ran::countDown);
        held.countDown();
        // Blocks the test thread without running the main looper, so the held tasks' results stay
        // posted but not yet delivered.
        await(ran);
    }

    private static void await(CountDownLatch latch) {
        try {
            // A count still above zero after 15 seconds fails the test instead of hanging it.
            if (!latch.await(15, TimeUnit.SECONDS)) {
                fail("Timed out waiting for background tasks");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out large enough to hold every row, so each row has its holder. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        // Measures exactly 1000 by 8000 pixels so every row is laid out. A row placed beyond 8000
        // pixels would have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        return rv;
    }

    /** The row views of the list, top to bottom. */
    protected static List<View> rows(View root, int listId) {
        RecyclerView rv = laidOut(root.findViewById(listId));
        List<View> out = new ArrayList<>();
        // A list with no adapter gives an empty list instead of failing.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return out;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether the view or one of its children is a TextView showing this text. */
    protected static boolean hasText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text is matched by its
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
