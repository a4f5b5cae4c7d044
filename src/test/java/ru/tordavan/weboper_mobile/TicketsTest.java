/*
 * Covers the main tickets screen, whose pager holds an emergency talons list and two job lists,
 * one for private and one for juridical subscribers. The helpers find a tab's fragment, read a
 * list's row numbers, drive the filter dialog from the speed dial, and simulate a pull-to-refresh
 * with touch events. Tests combine these with holdTasks and releaseTasks to check what the lists
 * show before and after queued loads reach the main thread. The last test binds
 * TalonListViewAdapter directly to check row colours, text styles and the visibility of the dates
 * line.
 */
package ru.tordavan.weboper_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.tordavan.weboper_mobile.Adapters.Talon.TalonListViewAdapter;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeaderFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.JobJurFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.JobPhysFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.MainTicketsFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.TalonListFragment;

/** The tickets home: its three lists, refresh, filters and opening a talon, from MainActivity. */
public class TicketsTest extends AppHarness {

    /**
     * Looks only at the screen's direct children. It throws instead of returning null so that a
     * failure names the missing type.
     */
    private Fragment tab(Class<? extends Fragment> type) {
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The talon numbers the list's rows show, top to bottom. */
    private static List<String> ids(Fragment list) {
        List<String> out = new ArrayList<>();
        // Reads the text of each row's login view in display order; rows comes from the harness.
        for (View row : rows(list.getView(), R.id.TalonRecyclerView)) {
            out.add(text(row, R.id.login));
        }
        return out;
    }

    private void waitForRows(Fragment list, String... expected) {
        // The expected list doubles as the wait's label, so a timeout shows what was awaited.
        waitUntil(Arrays.toString(expected), () -> ids(list).equals(Arrays.asList(expected)));
    }

    /** Starts logged in and waits for the emergency talons list with its default filters. */
    private Fragment emergencyList() {
        launchLoggedIn();
        Fragment list = tab(TalonListFragment.class);
        // Two rows are what the default filters show.
        waitForRows(list, "100101", "100102");
        return list;
    }

    /** Opens the list's filters from its speed dial, picks the spinner positions and taps OK. */
    private void filter(Fragment list, int status, int city, int group, int physJur) {
        // The arguments are spinner positions, not ids;
        // filterPositionsMapToCityGroupAndSubscriberKind shows how positions map to ids.
        SpeedDialView speedDial = list.getView().findViewById(R.id.speedDial);
        speedDial.open();
        ((FabWithLabelView) speedDial.findViewById(R.id.filters_for_talon_list)).getFab().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The spinners are added only after their lists load, so the dialog is polled before
        // positions are set.
        waitUntil("filter lists loaded", () -> dialog.findViewById(R.id.status_spinner) != null);
        ((Spinner) dialog.findViewById(R.id.status_spinner)).setSelection(status);
        ((Spinner) dialog.findViewById(R.id.city_spinner)).setSelection(city);
        ((Spinner) dialog.findViewById(R.id.group_spinner)).setSelection(group);
        ((Spinner) dialog.findViewById(R.id.phys_jur_spinner)).setSelection(physJur);
        dialog.findViewById(R.id.filters_dialog_ok_button).performClick();
        // The progress bar must be visible right after OK, before any load result arrives.
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.progressBar).getVisibility());
    }

    /**
     * Pulls the list down the way a finger does. Robolectric draws no frames, so the spinner's
     * animation is ended here as its last frame would end it; that is when the layout reports the
     * refresh.
     */
    private static void swipeDown(Fragment list) throws ReflectiveOperationException {
        SwipeRefreshLayout layout = list.getView().findViewById(R.id.SwipeRefreshTalonList);
        long t = SystemClock.uptimeMillis();
        // All events share downTime t. Moves run from y 20 to 1000 in steps of 20, fifty in all,
        // before the release at 1000.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Refreshing starts on release, but the listener is only told once the spinner's animation
        // ends.
        assertTrue(layout.isRefreshing());
        // onAnimationEnd is not public on View, hence the reflection. It is invoked only on
        // children that have an animation set.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                onAnimationEnd.invoke(layout.getChildAt(i));
            }
        }
    }

    @Test
    public void tabsShowTheServerRowsAndRefreshPicksUpANewOne() throws ReflectiveOperationException {
        launchLoggedIn();
        ViewPager pager = screen().getView().findViewById(R.id.main_tickets_view_pager);
        // The pager opens on position 1, the emergency list; positions 0 and 2 are the two job
        // lists.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Аварийные заявки", activity.getSupportActionBar().getTitle());
        waitForRows(tab(TalonListFragment.class), "100101", "100102");
        waitForRows(tab(JobPhysFragment.class), "100201", "100205");
        waitForRows(tab(JobJurFragment.class), "100304", "100301");
        pager.setCurrentItem(0);
        assertEquals("Задания (физ.)", activity.getSupportActionBar().getTitle());
        pager.setCurrentItem(2);
        assertEquals("Задания (юр.)", activity.getSupportActionBar().getTitle());
        pager.setCurrentItem(1);

        int added = server.store().addTalon(6, "abon102", 2, "Нет связи");
        swipeDown(tab(TalonListFragment.class));
        // The talon added after launch appears at the top only after the refresh.
        waitForRows(tab(TalonListFragment.class), String.valueOf(added), "100101", "100102");
        assertFalse(((SwipeRefreshLayout) tab(TalonListFragment.class).getView().findViewById(R.id.SwipeRefreshTalonList)).isRefreshing());
    }

    @Test
    public void filtersReloadTheListAndOpenAgainAfterAnotherStatus() {
        Fragment list = emergencyList();
        // Status position 4 adds 100105 to the list. Returning to position 0 drops it again, which
        // shows the dialog opens and applies a second time.
        filter(list, 4, 0, 0, 0);
        waitForRows(list, "100103", "100101", "100102", "100104", "100105");
        filter(list, 0, 0, 0, 0);
        waitForRows(list, "100103", "100101", "100102", "100104");
    }

    /**
     * Filters applied and a refresh pulled before either load has run: the rows change only when a
     * load's result reaches the main thread, and the refresh keeps the new filters.
     */
    @Test
    public void aRefreshPulledWhileFilteredRowsLoadKeepsTheFilters() throws ReflectiveOperationException {
        launchLoggedIn();
        // Talons are added after the first load, so only a reload that uses the new filters can
        // show them.
        String talon = String.valueOf(server.store().addTalon(6, "abon102", 2, "Нет связи"));
        String job = String.valueOf(server.store().addTalon(4, "abon101", 2, "Замена кабеля"));
        Object[][] cases = {
                {TalonListFragment.class, Arrays.asList(talon, "100103", "100101", "100102", "100104", "100105")},
                {JobPhysFragment.class, Arrays.asList(job, "100204", "100206", "100201", "100202", "100203", "100205")},
        };
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Fragment list = tab((Class<? extends Fragment>) c[0]);
            // The row count before the queued loads run, compared after release to prove nothing
            // changed early.
            int shown = ids(list).size();
            holdTasks();
            filter(list, 4, 0, 0, 0);
            swipeDown(list);
            releaseTasks();
            // After releaseTasks but before settle, the adapter still holds the old rows, because
            // results have not yet reached the main thread.
            assertEquals(shown, ((RecyclerView) list.getView().findViewById(R.id.TalonRecyclerView)).getAdapter().getItemCount());
            settle();
            // Each expected list starts with the new item and includes rows that only status
            // position 4 shows, so the refresh used the new filter.
            assertEquals(c[1], ids(list));
        }
    }

    @Test
    public void filterPositionsMapToCityGroupAndSubscriberKind() {
        Fragment list = emergencyList();
        // Закрыт, Северск (id 1), Техподдержка (id 2), private subscribers.
        filter(list, 1, 1, 2, 2);
        waitForRows(list, "100105");
        // Открыт, any city, Абонентский отдел (id 1), juridical subscribers.
        filter(list, 0, 0, 1, 1);
        waitForRows(list, "100104");
    }

    @Test
    public void tappingARowOpensItsTalonAndBackReturns() {
        Fragment list = emergencyList();
        rows(list.getView(), R.id.TalonRecyclerView).get(1).performClick();
        waitForScreen(TalonHeaderFragment.class);
        assertEquals("Талон №100102", activity.getSupportActionBar().getTitle());
        // The screen stack grows to two when a talon opens and returns to one after back.
        assertEquals(2, MyApp.getAppComponent().getScreenStack().size());

        activity.onBackPressed();
        waitForScreen(MainTicketsFragment.class);
        assertEquals(1, MyApp.getAppComponent().getScreenStack().size());
    }

    /**
     * Dates are relative to now: creation lies createdAgo milliseconds back and the deadline dueIn
     * ahead. A negative dueIn puts the deadline in the past.
     */
    private static HashMap<String, String> row(String type, String checkUp, String prioritet, long createdAgo, long dueIn) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        HashMap<String, String> r = new HashMap<>();
        r.put("type", type);
        r.put("check_up", checkUp);
        r.put("prioritet", prioritet);
        r.put("date_created", f.format(new Date(now - createdAgo)));
        r.put("date_end", f.format(new Date(now + dueIn)));
        return r;
    }

    @Test
    public void rowColoursFollowCheckUpPriorityAndDeadline() {
        long h = 3600_000L;
        // The four type 3 rows vary the share of their span already elapsed: 8 of 10 hours, 6 of
        // 10, 2 of 10, and one hour past the deadline. Each is expected to get a different colour.
        ArrayList<HashMap<String, String>> items = new ArrayList<>(Arrays.asList(
                row("6", "true", "0", h, h),
                row("6", "false", "1", h, h),
                row("3", "true", "0", 8 * h, 2 * h),
                row("3", "false", "0", 6 * h, 4 * h),
                row("3", "false", "0", 2 * h, 8 * h),
                row("3", "false", "0", 2 * h, -h)));
        TalonListViewAdapter adapter = new TalonListViewAdapter(items);
        FrameLayout parent = new FrameLayout(MyApp.getAppComponent().getAppContext());
        int[] colours = new int[items.size()];
        int[] styles = new int[items.size()];
        for (int i = 0; i < items.size(); i++) {
            TalonListViewAdapter.ViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, i);
            colours[i] = ((CardView) holder.itemView.findViewById(R.id.cardView)).getCardBackgroundColor().getDefaultColor();
            Typeface typeface = ((TextView) holder.itemView.findViewById(R.id.login)).getTypeface();
            // A null typeface is counted as NORMAL, so rows that set no style compare equal to 0.
            styles[i] = typeface == null ? Typeface.NORMAL : typeface.getStyle();
            // The first two rows are type 6 and hide the dates line; the type 3 rows show it.
            assertEquals(i < 2 ? View.GONE : View.VISIBLE, holder.itemView.findViewById(R.id.fourth_string).getVisibility());
        }
        // A holder that showed a row's dates hides them again for a type 6 row.
        TalonListViewAdapter.ViewHolder reused = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(reused, 2);
        adapter.bindViewHolder(reused, 0);
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.fourth_string).getVisibility());
        assertEquals(Arrays.toString(new int[]{0x4090EE90, 0xFFFAFAFA, 0x10CC7E00, 0x10BBAF00, 0x10009900, 0x10CC0000}),
                Arrays.toString(colours));
        // Row 0, with check_up true, stays normal, while row 1, with prioritet 1, is bold italic.
        assertEquals(Arrays.toString(new int[]{Typeface.NORMAL, Typeface.BOLD_ITALIC, 0, 0, 0, 0}), Arrays.toString(styles));
    }
}
