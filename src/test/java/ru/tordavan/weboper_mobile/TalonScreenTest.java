/*
 * Drives MainActivity's talon screen through the harness it extends, using the inherited
 * controller, activity and server. A talon is reached either from a list row or by delivering a
 * talonNumber intent to the running activity, and each test then waits until its header and
 * comments are on screen. The helpers build on each other: child finds a fragment that may sit
 * inside TalonFragment, view searches the head fragment and then the comments fragment, and text,
 * comment and act read from or click those views. Each test then checks the UI and also what the
 * server's store recorded.
 */
package ru.tordavan.weboper_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ru.tordavan.weboper_mobile.DB.DbWrapper;
import ru.tordavan.weboper_mobile.Fragments.AbonInfo.AbonInfoMainFragment;
import ru.tordavan.weboper_mobile.Fragments.MapViewFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonCommentsFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeadFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeaderFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.TalonListFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserTarifInfoFragment;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;

/** The talon screen from MainActivity: header, comments, actions, call, group change, links. */
public class TalonScreenTest extends AppHarness {

    /** Geocoder's lookup by name, as a geocoding service answers it: one point for any address asked. */
    @Implements(Geocoder.class)
    public static class ShadowPlaces {
        /**
         * Last location name the shadow was asked to look up. It is static so a test can read it
         * after the call, and nothing here resets it between tests.
         */
        static String asked;

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            asked = locationName;
            Address address = new Address(Locale.getDefault());
            address.setLatitude(56.6);
            address.setLongitude(84.88);
            return Collections.singletonList(address);
        }
    }

    /** Opens the talon the way a push notification does and waits for its header and comments. */
    private void openTalon(String id) {
        // The activity must be running first, because newIntent hands the extra to an existing
        // activity rather than starting one.
        launchLoggedIn();
        controller.newIntent(new Intent().putExtra("talonNumber", id));
        // Waiting here means every test that uses openTalon starts with the header and comments
        // already filled.
        waitForTalon(id);
    }

    /**
     * The header fragment appears before its data arrives, so the wait also requires the comments
     * fragment and the id text to match. Matching the id keeps a view still showing an earlier
     * talon from passing the check.
     */
    private void waitForTalon(String id) {
        waitForScreen(TalonHeaderFragment.class);
        // The condition is re-evaluated by waitUntil, so a null child simply counts as not ready
        // yet.
        waitUntil("talon " + id, () -> child(TalonCommentsFragment.class) != null
                && id.equals(text(R.id.talon_id_text_view)));
    }

    /**
     * Searches the screen's direct children first, then goes one level down into any
     * TalonFragment. Nested children count only once their view exists, because view() calls
     * getView() on the result without a check. Returns null when nothing matches.
     */
    private Fragment child(Class<? extends Fragment> type) {
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            if (f instanceof TalonFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c) && c.getView() != null) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    private View view(int id) {
        // The head fragment is tried first and the comments fragment second. Both must already be
        // present, which waitForTalon ensures.
        View v = child(TalonHeadFragment.class).getView().findViewById(id);
        return v != null ? v : child(TalonCommentsFragment.class).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String comment(int position) {
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the list goes through laidOut before the holder is requested.
        RecyclerView rv = laidOut((RecyclerView) view(R.id.cooments_recycler_view));
        // Position 0 is the newest comment, as the tests after an action show.
        return text(rv.findViewHolderForAdapterPosition(position).itemView, R.id.comment_comments_list_item);
    }

    private void act(int button, String text) {
        ((EditText) view(R.id.comment_edit_text)).setText(text);
        view(button).performClick();
    }

    @Test
    public void talonOpensFromTheListWithHeaderCommentsAndTechInfoTabs() {
        launchLoggedIn();
        // Finds the emergency list among the home screen's children; get() throws if it is absent.
        Fragment list = screen().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TalonListFragment).findFirst().get();
        RecyclerView rows = list.getView().findViewById(R.id.TalonRecyclerView);
        // Rows load in the background, so the first holder is polled until it exists.
        waitUntil("rows", () -> laidOut(rows).findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row of the default list is talon 100101.
        waitForTalon("100101");

        assertEquals("Талон №100101", activity.getSupportActionBar().getTitle());
        ViewPager pager = screen().getView().findViewById(R.id.talon_header_view_pager);
        // A private subscriber's talon gets four header tabs, while the juridical talon in the
        // next test gets one.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Абонент", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        assertEquals(Arrays.asList("abon101", "Кузнецов Алексей Петрович", "Техподдержка", "Высокий", "Д-101",
                "г. Северск\nул. Ленина, 5, 14", "+7 900 111-22-33\n8 (3823) 55-01-01", "Открыт", "Иванов И.И."),
                Arrays.asList(text(R.id.talon_login_text_view), text(R.id.talon_name_text_view),
                        text(R.id.talon_group_and_subgroup_text_view), text(R.id.talon_prioritet_text_view),
                        text(R.id.talon_dogovor_text_view), text(R.id.talon_adr_text_view),
                        text(R.id.talon_contacts_text_view), text(R.id.talon_status_text_view), text(R.id.talon_who_text_view)));
        // Only the time part is compared; the test does not fix the date part.
        assertTrue(text(R.id.talon_date_text_view).endsWith(" 09:15:00"));
        assertTrue(text(R.id.talon_date_end_text_view).endsWith(" 09:15:00"));
        assertEquals("Абонент сообщает: нет интернета с утра", text(R.id.first_comment_text_view));
        // The first comment is shown in its own view, so the list holds just the one remaining
        // comment.
        assertEquals(1, laidOut((RecyclerView) view(R.id.cooments_recycler_view)).getAdapter().getItemCount());
        assertEquals("Порт поднят, линк есть, ждём абонента", comment(0));
        // The accounts tab fills from the subscriber's tech info.
        waitUntil("accounts", () -> child(UserTarifInfoFragment.class) != null
                && ((RecyclerView) child(UserTarifInfoFragment.class).getView()
                .findViewById(R.id.tech_info_tariffs_recycler_view)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void juridicalTalonHasOnlyTheSubscriberTab() {
        openTalon("100104");
        ViewPager pager = screen().getView().findViewById(R.id.talon_header_view_pager);
        // For a juridical talon the pager has a single tab, and that tab is still titled Абонент.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Абонент", pager.getAdapter().getPageTitle(0));
        assertEquals("ООО «Ромашка»", text(R.id.talon_name_text_view));
    }

    @Test
    public void talonShownAgainAfterAFailedLoadGetsAllItsTabs() {
        // a push names a talon the server does not serve yet: its load fails and shows one tab
        launchLoggedIn();
        controller.newIntent(new Intent().putExtra("talonNumber", "100305"));
        waitForScreen(TalonHeaderFragment.class);
        // settle lets the failing load finish, so the single-tab fallback is what gets counted.
        settle();
        assertEquals(1, ((ViewPager) screen().getView().findViewById(R.id.talon_header_view_pager)).getAdapter().getCount());

        // addTalon returns the new talon's number. Asserting 100305 confirms the talon named by
        // the push now exists.
        assertEquals(100305, server.store().addTalon(6, "abon102", 2, "Нет связи"));
        // Opening search and pressing back re-shows the talon screen, which loads the talon again,
        // and this time it succeeds with all four tabs.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        waitForScreen(SearchFragment.class);
        activity.onBackPressed();
        waitForTalon("100305");
        assertEquals(4, ((ViewPager) screen().getView().findViewById(R.id.talon_header_view_pager)).getAdapter().getCount());
    }

    @Test
    public void commentCheckUpFinishAndReopenChangeTheServerTalon() {
        openTalon("100101");
        act(R.id.add_comment_button, "Проверил линию");
        waitUntil("comment shown", () -> comment(0).equals("Проверил линию"));
        assertEquals("Проверил линию", server.store().talonComments(100101).get(0));
        // The field is cleared once a comment has been sent.
        assertEquals("", text(R.id.comment_edit_text));

        act(R.id.check_up_button, "Отправлено на проверку");
        waitUntil("check-up comment shown", () -> comment(0).equals("Отправлено на проверку"));
        // The check-up action both adds its text as a comment and sets the flag on the server.
        assertTrue(server.store().talonCheckUp(100101));

        act(R.id.finish_button, "Выполнено");
        waitUntil("finished", () -> text(R.id.talon_status_text_view).equals("Закрыт"));
        assertEquals("finished", server.store().talonState(100101));
        assertEquals("Выполнено", comment(0));
        // While the talon is closed, the finish button turns into a reopen button, and commenting
        // and check-up are disabled.
        assertEquals("Открыть", text(R.id.finish_button));
        assertFalse(view(R.id.add_comment_button).isEnabled());
        assertFalse(view(R.id.check_up_button).isEnabled());

        // Reopening is clicked without setting any text, and it still changes the server state.
        view(R.id.finish_button).performClick();
        waitUntil("reopened", () -> text(R.id.talon_status_text_view).equals("Открыт"));
        assertEquals("open", server.store().talonState(100101));
        assertEquals("Выполнить", text(R.id.finish_button));
        assertTrue(view(R.id.add_comment_button).isEnabled() && view(R.id.check_up_button).isEnabled());
    }

    @Test
    public void actionsTakenBeforeAnEarlierOneIsSentEachSendTheirOwnText() {
        openTalon("100101");
        // holdTasks keeps background work from running, so both actions are queued before either
        // one is sent.
        holdTasks();
        act(R.id.add_comment_button, "Проверил линию");
        act(R.id.check_up_button, "Отправлено на проверку");
        releaseTasks();
        settle();
        // The server lists comments newest first. Each request must carry the text that was typed
        // for it, even though the field was changed before the first one ran.
        assertEquals(Arrays.asList("Отправлено на проверку", "Проверил линию"), server.store().talonComments(100101).subList(0, 2));
        assertTrue(server.store().talonCheckUp(100101));
    }

    @Test
    public void actionsThatNeedTextSendNothingWithoutIt() {
        openTalon("100101");
        // For each button, focus is removed first so that the refusal can be seen as focus
        // returning to the empty field.
        for (int button : new int[]{R.id.add_comment_button, R.id.check_up_button, R.id.finish_button}) {
            view(R.id.comment_edit_text).clearFocus();
            assertFalse(view(R.id.comment_edit_text).hasFocus());
            act(button, "");
            assertTrue(view(R.id.comment_edit_text).hasFocus());
        }
        settle();
        // Two comments are the talon's initial ones, so the count shows none of the three clicks
        // sent anything.
        assertEquals(2, server.store().talonComments(100101).size());
        assertEquals("open", server.store().talonState(100101));
        assertFalse(server.store().talonCheckUp(100101));
    }

    @Test
    public void phonesOpenTheCallDialogAndANumberReachesTheDialer() {
        openTalon("100101");
        // Tapping the contacts line opens a dialog that lists each number as its own row.
        view(R.id.talon_contacts_text_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView numbers = laidOut(dialog.findViewById(R.id.recycler_view_for_numbers));
        View first = numbers.findViewHolderForAdapterPosition(0).itemView;
        View second = numbers.findViewHolderForAdapterPosition(1).itemView;
        // Shown without spaces; dialed as digits only.
        assertTrue(hasText(first, "+7900111-22-33"));
        assertTrue(hasText(second, "8(3823)55-01-01"));

        // Without the permission, the first tap requests CALL_PHONE instead of dialing.
        // clearNextStartedActivities discards anything started so far, so the next check sees only
        // the later call.
        first.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
        shadowOf(activity).clearNextStartedActivities();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the second number starts ACTION_CALL with a tel: URI
        // built from its digits alone.
        second.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:83823550101", call.getData().toString());
    }

    @Test
    @Config(instrumentedPackages = "ru.tordavan.weboper_mobile.Network") // Auth's clock is Robolectric's
    public void groupChangeReachesTheServerAndTheHeaderShowsIt() {
        openTalon("100101");
        view(R.id.talon_group_and_subgroup_text_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's spinner appears only after the group list has loaded.
        waitUntil("groups loaded", () -> dialog.findViewById(R.id.group_spinner) != null);
        Spinner groups = dialog.findViewById(R.id.group_spinner);
        assertEquals("Техподдержка", groups.getSelectedItem());
        // Spinner position 4 corresponds to server group id 8, and position 5 to id 9.
        groups.setSelection(4);
        assertEquals("Оптика 1", groups.getSelectedItem());
        ((Button) dialog.findViewById(R.id.filters_dialog_ok_button)).performClick();
        waitUntil("group shown", () -> text(R.id.talon_group_and_subgroup_text_view).equals("Оптика 1"));
        assertEquals(8, server.store().talonGroup(100101));

        // An hour later the server has let the token lapse: the change gets a new one before it is sent.
        view(R.id.talon_group_and_subgroup_text_view).performClick();
        Dialog later = ShadowDialog.getLatestDialog();
        waitUntil("groups loaded", () -> later.findViewById(R.id.group_spinner) != null);
        // The clock is advanced while the dialog is open, and the server then drops the stored
        // token. The OK press therefore has to obtain a new token before the change goes through.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        server.store().logout(DbWrapper.selectToken());
        ((Spinner) later.findViewById(R.id.group_spinner)).setSelection(5);
        ((Button) later.findViewById(R.id.filters_dialog_ok_button)).performClick();
        waitUntil("group shown", () -> text(R.id.talon_group_and_subgroup_text_view).equals("Оптика 2"));
        assertEquals(9, server.store().talonGroup(100101));
    }

    @Test
    @Config(shadows = ShadowPlaces.class)
    public void loginOpensTheSubscriberAndAddressTheMapCentredOnIt() {
        openTalon("100101");
        // The login opens the subscriber screen titled with the login; back must return to the
        // same talon.
        view(R.id.talon_login_text_view).performClick();
        waitForScreen(AbonInfoMainFragment.class);
        assertEquals("Логин: abon101", activity.getSupportActionBar().getTitle());
        activity.onBackPressed();
        waitForTalon("100101");

        // Tapping the address opens the map, which geocodes the full multi-line text through
        // ShadowPlaces.
        view(R.id.talon_adr_text_view).performClick();
        MapViewFragment map = waitForScreen(MapViewFragment.class);
        assertEquals("г. Северск\nул. Ленина, 5, 14", activity.getSupportActionBar().getTitle());
        MapView mapView = map.getView().findViewById(R.id.map_view);
        // Centring happens after the lookup, so the latitude is polled before the longitude is
        // compared once.
        waitUntil("map centred", () -> Math.abs(mapView.getMapCenter().getLatitude() - 56.6) < 1e-4);
        assertEquals("г. Северск\nул. Ленина, 5, 14", ShadowPlaces.asked);
        IGeoPoint centre = mapView.getMapCenter();
        assertEquals(84.88, centre.getLongitude(), 1e-4);
    }

    @Test
    public void statusTextFollowsDeletedAndClosedFlags() {
        // One ticket is refilled three times, so each fill must replace the previous status. The
        // JSON wraps the flags under key "0". The first case shows the deleted flag winning over
        // closed.
        TalonTroubleTicket ticket = new TalonTroubleTicket();
        String[] flags = {"\"closed\": true, \"is_deleted\": true", "\"closed\": true, \"is_deleted\": false",
                "\"closed\": false, \"is_deleted\": false"};
        String[] shown = new String[flags.length];
        for (int i = 0; i < flags.length; i++) {
            ticket.fill(new JsonParser().parse("{\"0\": {" + flags[i] + "}}").getAsJsonObject());
            shown[i] = ticket.getStatusText();
        }
        assertEquals(Arrays.asList("Удален", "Закрыт", "Открыт"), Arrays.asList(shown));
    }
}
