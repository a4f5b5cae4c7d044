/*
 * Drives the search screen's subscriber and talon tabs as a person would, and checks what the
 * server returns and how it is shown. A test opens a tab, picks spinner entries that cascade into
 * the next spinner's list, fills text fields, taps Search and reads one column of the result list
 * row by row. holdTasks and releaseTasks let a test make taps or picks before background answers
 * arrive, to check that late answers neither lose the choice nor duplicate rows. Results are
 * compared by login or talon number, in the order the list shows them.
 */
package ru.tordavan.weboper_mobile;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.tordavan.weboper_mobile.Adapters.Search.AbonSearchListViewAdapter;
import ru.tordavan.weboper_mobile.Fragments.AbonInfo.AbonInfoMainFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchAbonFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchTalonFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeaderFragment;
import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;

/** Subscriber and talon search (SearchFragment's two tabs) against the stand-in server. */
public class SearchTest extends AppHarness {

    /** Logs in, opens search from the toolbar and returns the view of the given tab. */
    private View openTab(Class<? extends Fragment> tab) {
        // Opens search from the toolbar menu, as a logged-in user would.
        launchLoggedIn();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        SearchFragment search = waitForScreen(SearchFragment.class);
        // Both tabs are added to the child fragment manager only later, and tab() below throws if
        // one is not there yet.
        waitUntil("search tabs", () -> search.getChildFragmentManager().getFragments().size() == 2);
        View form = tab(tab);
        // Waits for the form's visible spinners so the first pick or search does not race their
        // lists.
        waitUntil("form's lists loaded", () -> listsLoaded(form));
        return form;
    }

    /**
     * Finds the tab by type among the current screen's children; an absent tab fails the test with
     * its name rather than returning null.
     */
    private View tab(Class<? extends Fragment> tab) {
        for (Fragment f : screen().getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " missing");
    }

    /** Whether every shown spinner of the form has its list, as a person waits for before tapping Search. */
    private static boolean listsLoaded(View view) {
        // Hidden views count as loaded, since a cascaded spinner stays GONE until its parent has a
        // pick; for example the street spinner before a city is chosen returns true here.
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        // A spinner counts as loaded once it has any adapter, even one with only a placeholder.
        if (view instanceof Spinner) {
            return ((Spinner) view).getAdapter() != null;
        }
        // Walks children depth first and stops at the first spinner without a list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!listsLoaded(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Picks a spinner entry once its list is loaded and lets the cascade it starts finish. */
    private void pick(View form, int spinnerId, int position) {
        Spinner spinner = form.findViewById(spinnerId);
        // Needs more items than the position, for example three items for position 2, so the
        // selection never points past the list.
        waitUntil("spinner items", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        // Settling lets any list load started by this pick finish before the next step.
        settle();
    }

    /** A house shows the flat field and the house placeholder hides it again. */
    private void pickHouseAndBack(View form, int houseId, int flatId) {
        // Position 1 is the first real house; position 0 is the placeholder.
        pick(form, houseId, 1);
        assertEquals(View.VISIBLE, form.findViewById(flatId).getVisibility());
        pick(form, houseId, 0);
        assertEquals(View.GONE, form.findViewById(flatId).getVisibility());
    }

    /** Taps Search, waits for the server's answer to be shown and returns the result list's column textId, row by row. */
    private List<String> search(View form, int buttonId, int listId, int textId) {
        form.findViewById(buttonId).performClick();
        return shown(form, listId, textId);
    }

    private List<String> shown(View form, int listId, int textId) {
        // Settles first so the server's answer is in the list before its rows are read.
        settle();
        List<String> out = new ArrayList<>();
        for (View row : rows(form, listId)) {
            out.add(text(row, textId));
        }
        return out;
    }

    private List<String> searchAbon(View form) {
        return search(form, R.id.search_abon_button, R.id.abon_search_recycler_view_for_result, R.id.abon_search_list_item_login);
    }

    private List<String> searchTalon(View form) {
        return search(form, R.id.search_talon_button, R.id.talon_search_recycler_view_for_result, R.id.talon_search_list_item_number);
    }

    /**
     * The first row must already be laid out; otherwise findViewHolderForAdapterPosition returns
     * null and the click throws.
     */
    private void tapFirstResult(View form, int listId) {
        ((RecyclerView) form.findViewById(listId)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** Sets a date button through its picker; returns the date as "y-M-d" (no zero padding). */
    private String pickDate(View form, int buttonId, int daysFromToday) {
        // The date is counted from today so the fixtures stay relative to the run date.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromToday);
        form.findViewById(buttonId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the button text set by the dialog's callback land before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Calendar months are zero based, so month index 2 is written as 3, with no zero padding.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void subscriberSearchByAddressFindsTheSubscriberThereAndOpensIt() {
        View form = openTab(SearchAbonFragment.class);
        Spinner streets = form.findViewById(R.id.search_abon_street_spinner);
        // The street spinner stays hidden until a city is picked.
        assertEquals(View.GONE, streets.getVisibility());

        // City index 2 shows the street spinner, whose item 0 is the placeholder.
        pick(form, R.id.search_abon_city_spinner, 2);
        assertEquals(View.VISIBLE, streets.getVisibility());
        assertEquals(asList("Улица", "Мира", "Школьная"), asList(
                streets.getAdapter().getItem(0), streets.getAdapter().getItem(1), streets.getAdapter().getItem(2)));
        pick(form, R.id.search_abon_street_spinner, 2);
        pickHouseAndBack(form, R.id.search_abon_house_spinner, R.id.search_abon_kv_layout);
        // pickHouseAndBack left the house at the placeholder, so the house is picked again before
        // searching by flat.
        pick(form, R.id.search_abon_house_spinner, 1);

        ((EditText) form.findViewById(R.id.search_abon_kv)).setText("7");
        // No subscriber lives in flat 7 of that house; clearing the flat lists the house's
        // subscriber.
        assertEquals(emptyList(), searchAbon(form));
        ((EditText) form.findViewById(R.id.search_abon_kv)).setText("");
        assertEquals(asList("org302"), searchAbon(form));
        // a second tap before the first answer is shown lists the subscriber once
        form.findViewById(R.id.search_abon_button).performClick();
        assertEquals(asList("org302"), searchAbon(form));

        tapFirstResult(form, R.id.abon_search_recycler_view_for_result);
        waitForScreen(AbonInfoMainFragment.class);
        assertEquals("Логин: org302", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void streetPickedBeforeTheNewCitysStreetsArriveLeavesThemToThatCity() {
        View form = openTab(SearchAbonFragment.class);
        pick(form, R.id.search_abon_city_spinner, 2);
        Spinner streets = form.findViewById(R.id.search_abon_street_spinner);
        // From here background answers are held, so the street list shown while picking still
        // belongs to the earlier city.
        holdTasks();
        ((Spinner) form.findViewById(R.id.search_abon_city_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The street is picked from that stale list before the new city's streets arrive.
        streets.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        releaseTasks();
        settle();
        // After release, the list must belong to the city picked last, not to the one whose list
        // was on screen when the street was chosen.
        assertEquals(asList("Улица", "Ленина", "Садовая"), asList(
                streets.getAdapter().getItem(0), streets.getAdapter().getItem(1), streets.getAdapter().getItem(2)));
    }

    @Test
    public void subscriberSearchSendsEachFilledFieldAndOnlyThose() {
        View form = openTab(SearchAbonFragment.class);
        int[] fields = {R.id.search_abon_login, R.id.search_abon_fio, R.id.search_abon_dogovor, R.id.search_abon_phone,
                R.id.search_abon_email, R.id.search_abon_inn, R.id.search_abon_mac, R.id.search_abon_kv};
        List<String> everyone = asList("abon101", "abon102", "abon201", "org301", "org302");
        // Each case is a field id, the text typed into it, and the logins expected back.
        Object[][] cases = {
                {R.id.search_abon_login, "abon2", asList("abon201")},
                {R.id.search_abon_fio, "орлова", asList("abon102")},
                {R.id.search_abon_dogovor, "Ю-30", asList("org301", "org302")},
                {R.id.search_abon_phone, "77-00-02", asList("org301")},
                {R.id.search_abon_email, "belov", asList("abon201")},
                {R.id.search_abon_inn, "0302", asList("org302")},
                {R.id.search_abon_mac, "5e:01", asList("abon102")},
                // a flat counts only under a picked house
                {R.id.search_abon_kv, "14", everyone},
        };
        // An empty form returns every subscriber, the baseline each case narrows.
        assertEquals(everyone, searchAbon(form));
        for (Object[] c : cases) {
            // All fields are cleared before each case so only one filter is sent at a time.
            for (int id : fields) {
                ((EditText) form.findViewById(id)).setText("");
            }
            ((EditText) form.findViewById((Integer) c[0])).setText((String) c[1]);
            // The typed text is the failure message, so a failing case names itself.
            assertEquals(c[1].toString(), c[2], searchAbon(form));
        }
    }

    @Test
    public void aResultRowReboundToAnotherSubscriberShowsItsOwnAddressAndTint() {
        // Two items, one with an empty address and one with an address, bound in turn to the same
        // holder.
        ArrayList<AbonSearchItem> items = new ArrayList<>();
        for (String adr : new String[]{"", "г. Северск, ул. Ленина, д. 5"}) {
            items.add(new AbonSearchItem(new JsonParser().parse("{\"id\":1,\"login\":\"a\",\"full_name\":\"b\",\"actual_address\":\""
                    + adr + "\",\"dogovor\":\"c\",\"is_juridical\":0}").getAsJsonObject()));
        }
        AbonSearchListViewAdapter adapter = new AbonSearchListViewAdapter(items);
        // Creates one holder of view type 0 on a bare FrameLayout parent, outside any
        // RecyclerView, so rebinding is tested directly.
        AbonSearchListViewAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(MyApp.getAppComponent().getAppContext()), 0);
        List<String> shown = new ArrayList<>();
        // Binding 0, 1 and 0 again checks that nothing from item 1 stays on the holder once it
        // shows item 0.
        for (int position : new int[]{0, 1, 0}) {
            adapter.bindViewHolder(holder, position);
            // Integer.toHexString prints the ARGB colour without sign or padding, so 0xFFFAFAFA
            // appears as fffafafa.
            shown.add(text(holder.itemView, R.id.abon_search_list_item_adr) + " " + Integer.toHexString(
                    ((CardView) holder.itemView.findViewById(R.id.abon_search_card_view)).getCardBackgroundColor().getDefaultColor()));
        }
        assertEquals(asList(" 10990000", "г. Северск, ул. Ленина, д. 5 fffafafa", " 10990000"), shown);
    }

    @Test
    public void talonSearchFindsByAddressFiltersAndDatesAndOpensTheTalon() {
        View form = openTab(SearchTalonFragment.class);
        pick(form, R.id.search_talon_city_spinner, 1);
        pick(form, R.id.search_talon_street_spinner, 1);
        pickHouseAndBack(form, R.id.search_talon_house_spinner, R.id.search_talon_kv_layout);
        // Returning the street to its placeholder widens the search to the whole city.
        pick(form, R.id.search_talon_street_spinner, 0);
        pick(form, R.id.search_talon_status_spinner, 1);
        pick(form, R.id.search_talon_type_spinner, 7);
        Button from = form.findViewById(R.id.search_talon_date_start_button);
        Button to = form.findViewById(R.id.search_talon_date_end_button);
        // "..." is the label of a date button with no date chosen.
        assertEquals("...", from.getText().toString());
        assertEquals(asList("100101", "100102", "100104"), searchTalon(form));

        // the end date counts to its last second, so a one-day range holds that day's talons
        assertEquals(pickDate(form, R.id.search_talon_date_start_button, -2), from.getText().toString());
        assertEquals(pickDate(form, R.id.search_talon_date_end_button, -2), to.getText().toString());
        assertEquals(asList("100102"), searchTalon(form));

        ((EditText) form.findViewById(R.id.search_talon_login)).setText("abon101");
        assertEquals(emptyList(), searchTalon(form));

        pickDate(form, R.id.search_talon_date_end_button, -1);
        assertEquals(asList("100101"), searchTalon(form));
        // a second tap before the first answer is shown lists the talon once
        form.findViewById(R.id.search_talon_button).performClick();
        assertEquals(asList("100101"), searchTalon(form));
        tapFirstResult(form, R.id.talon_search_recycler_view_for_result);
        waitForScreen(TalonHeaderFragment.class);
        assertEquals("Талон №100101", activity.getSupportActionBar().getTitle());
    }

    /** Searches on both tabs while their spinners' lists are on the way, then once they are in. */
    @Test
    public void searchesTappedBeforeTheSpinnersListsArriveSendWhatIsChosen() {
        launchLoggedIn();
        // Holding tasks before opening search keeps every spinner list pending while the tabs are
        // created.
        holdTasks();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        // 200 ms of main-looper time is enough here for both tabs to get views, though their lists
        // are still held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View abon = tab(SearchAbonFragment.class);
        View talon = tab(SearchTalonFragment.class);
        abon.findViewById(R.id.search_abon_button).performClick();
        talon.findViewById(R.id.search_talon_button).performClick();
        releaseTasks();
        List<String> abonFound = shown(abon, R.id.abon_search_recycler_view_for_result, R.id.abon_search_list_item_login);
        List<String> talonFound = shown(talon, R.id.talon_search_recycler_view_for_result, R.id.talon_search_list_item_number);
        assertEquals(5, abonFound.size());
        // A repeat search after the lists arrived must give the same rows, so the early tap sent
        // the same query as a full form.
        assertEquals(searchAbon(abon), abonFound);
        assertEquals(15, talonFound.size());
        assertEquals(searchTalon(talon), talonFound);

        // a city is picked and Search tapped before its streets arrive
        holdTasks();
        ((Spinner) abon.findViewById(R.id.search_abon_city_spinner)).setSelection(2);
        ((Spinner) talon.findViewById(R.id.search_talon_city_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        abon.findViewById(R.id.search_abon_button).performClick();
        talon.findViewById(R.id.search_talon_button).performClick();
        releaseTasks();
        // Only the picked city's subscribers are listed, so the pick was sent even though the
        // street spinner was not ready.
        assertEquals(asList("abon201", "org302"), shown(abon, R.id.abon_search_recycler_view_for_result, R.id.abon_search_list_item_login));
        talonFound = shown(talon, R.id.talon_search_recycler_view_for_result, R.id.talon_search_list_item_number);
        assertEquals(searchTalon(talon), talonFound);
        assertEquals(11, talonFound.size());
    }

    @Test
    public void talonSearchSpinnersAndFieldsMapToTheServerCodes() {
        View form = openTab(SearchTalonFragment.class);
        int[] spinners = {R.id.search_talon_status_spinner, R.id.search_talon_type_spinner,
                R.id.search_talon_priority_spinner, R.id.search_talon_group_spinner, R.id.search_talon_activity_spinner};
        int[] fields = {R.id.search_talon_login, R.id.search_talon_number, R.id.search_talon_fio, R.id.search_talon_comment};
        // Group position 5 and activity position 3 are picked first to check the labels shown
        // against the placeholders at position 0.
        pick(form, R.id.search_talon_group_spinner, 5);
        pick(form, R.id.search_talon_activity_spinner, 3);
        assertEquals("Оптика 2", ((Spinner) form.findViewById(R.id.search_talon_group_spinner)).getSelectedItem());
        assertEquals("Группа", ((Spinner) form.findViewById(R.id.search_talon_group_spinner)).getItemAtPosition(0));
        assertEquals("Активность", ((Spinner) form.findViewById(R.id.search_talon_activity_spinner)).getItemAtPosition(0));
        // {spinner positions: status, type, priority, group, activity}, {login, number, name, text}, found
        Object[][] cases = {
                {new int[]{2, 0, 0, 0, 0}, new String[4], asList("100105")},
                {new int[]{3, 0, 0, 0, 0}, new String[4], asList("100203", "100303")},
                {new int[]{0, 8, 0, 0, 0}, new String[4], asList("100304")},
                {new int[]{0, 0, 3, 0, 0}, new String[4], asList("100103")},
                {new int[]{0, 0, 0, 5, 0}, new String[4], asList("100204")},
                // activity: created or commented by Петров П.П.
                {new int[]{0, 7, 0, 0, 2}, new String[4], asList("100103", "100101", "100105")},
                {new int[]{0, 0, 0, 0, 0}, new String[]{"org302", null, null, null}, asList("100302")},
                {new int[]{0, 0, 0, 0, 0}, new String[]{null, "100203", null, null}, asList("100203")},
                {new int[]{0, 0, 0, 0, 0}, new String[]{null, null, "белов", "onu"}, asList("100103", "100203")},
        };
        for (Object[] c : cases) {
            // All five spinners are set in every case, so one case's pick never carries over into
            // the next.
            for (int i = 0; i < spinners.length; i++) {
                ((Spinner) form.findViewById(spinners[i])).setSelection(((int[]) c[0])[i]);
            }
            for (int i = 0; i < fields.length; i++) {
                String value = ((String[]) c[1])[i];
                ((EditText) form.findViewById(fields[i])).setText(value == null ? "" : value);
            }
            assertEquals(c[2], searchTalon(form));
        }
    }
}
