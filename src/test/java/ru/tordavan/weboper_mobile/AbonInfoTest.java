/*
 * Robolectric tests of the subscriber info screen, run against the stub server's fixture data. The
 * screen is reached either by tapping a talon's login or through the abonent search. The helpers
 * flatten what the screen shows into strings: a row's texts, a text plus a colour word, and an
 * account's name, balance and tariffs, with "-" for a hidden row. Each test then compares these
 * strings with the expected fixture values. Other tests rebind a single adapter holder across rows
 * to check that no earlier row's state is left behind, and add MAC addresses, including two sent
 * while background tasks are held.
 */
package ru.tordavan.weboper_mobile;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Adapters.TechInfo.IpListViewAdapter;
import ru.tordavan.weboper_mobile.Adapters.TechInfo.TariffsListViewAdapter;
import ru.tordavan.weboper_mobile.Fragments.AbonInfo.AbonInfoMainFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchAbonFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeaderFragment;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

/** Subscriber info (its tabs) and adding a MAC, opened from a talon's login or from search. */
public class AbonInfoTest extends AppHarness {

    /**
     * Uses the same "talonNumber" extra that the push notification's tap intent carries.
     */
    private static Intent talon(String number) {
        return new Intent(Intent.ACTION_MAIN).putExtra("talonNumber", number);
    }

    /**
     * Settling after the adapter appears lets each page's own load finish before a test reads the
     * page.
     */
    private ViewPager pager() {
        AbonInfoMainFragment info = waitForScreen(AbonInfoMainFragment.class);
        ViewPager pager = info.getView().findViewById(R.id.abon_info_view_pager);
        waitUntil("subscriber tabs", () -> pager.getAdapter() != null);
        settle();
        return pager;
    }

    /** Waits for the talon screen, taps the talon's login and returns the subscriber info's pager. */
    private ViewPager openLoginOfTalon(String login) {
        waitForScreen(TalonHeaderFragment.class);
        // Waiting for the expected login matters after a new intent: until the new talon loads,
        // the header still shows the previous talon's login, and a click would open the wrong
        // subscriber.
        waitUntil("talon loaded", () -> hasText(activity.findViewById(R.id.talon_login_text_view), login));
        activity.findViewById(R.id.talon_login_text_view).performClick();
        return pager();
    }

    private ViewPager openFromSearch(String login) {
        // Goes through the toolbar's search action rather than the drawer.
        shadowOf(activity).clickMenuItem(R.id.action_search);
        SearchFragment search = waitForScreen(SearchFragment.class);
        waitUntil("search tabs", () -> search.getChildFragmentManager().getFragments().size() == 2);
        View form = search.getChildFragmentManager().getFragments().get(0).getView();
        assertTrue(search.getChildFragmentManager().getFragments().get(0) instanceof SearchAbonFragment);
        // The search is started only after the city spinner has an adapter, meaning the city list
        // has loaded.
        waitUntil("cities loaded", () -> ((Spinner) form.findViewById(R.id.search_abon_city_spinner)).getAdapter() != null);
        ((EditText) form.findViewById(R.id.search_abon_login)).setText(login);
        form.findViewById(R.id.search_abon_button).performClick();
        // The login must match exactly one result row. That row is then tapped to open its
        // subscriber.
        waitUntil("found", () -> rows(form, R.id.abon_search_recycler_view_for_result).size() == 1);
        rows(form, R.id.abon_search_recycler_view_for_result).get(0).performClick();
        return pager();
    }

    private View page(ViewPager pager, int position) {
        Fragment info = screen();
        // Builds the tag that FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>". It relies on screen() being the subscriber info fragment that owns
        // those pages.
        return info.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    private static List<String> column(View root, int listId, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(root, listId)) {
            out.add(text(row, id));
        }
        return out;
    }

    /** Text with its state colour: green, red or none. */
    private static String state(View root, int id) {
        // Only the two exact ARGB values count. For example, "online" drawn in 0xFF009900 gives
        // "online green", while any other colour adds nothing.
        int color = ((TextView) root.findViewById(id)).getCurrentTextColor();
        return text(root, id) + (color == 0xFF009900 ? " green" : color == 0xFF990000 ? " red" : "");
    }

    /** Account name, balance, tariff and next tariff, "-" for a hidden row. */
    private static String account(View row) {
        // A type 0 account with both tariff rows hidden reads "Лицевой счёт 7101 120.5 - -". A
        // visible but empty tariff leaves two spaces, as in "C 3.0  -".
        return text(row, R.id.schet) + " " + text(row, R.id.balans)
                + " " + (row.findViewById(R.id.tariff_table_row).getVisibility() == View.VISIBLE ? text(row, R.id.tariff) : "-")
                + " " + (row.findViewById(R.id.next_tariff_table_row).getVisibility() == View.VISIBLE ? text(row, R.id.next_tariff) : "-");
    }

    private static List<String> accounts(View page) {
        List<String> out = new ArrayList<>();
        for (View row : rows(page, R.id.tech_info_tariffs_recycler_view)) {
            out.add(account(row));
        }
        return out;
    }

    private static List<String> connection(View page) {
        // Returns five fixed fields (device, its status, port, port status, loopback status), then
        // one "ip-with-state / mac / stream type" line per IP row.
        List<String> out = new ArrayList<>(asList(text(page, R.id.tech_info_dev), state(page, R.id.tech_info_dev_status),
                text(page, R.id.tech_info_dev_port), state(page, R.id.tech_info_port_status), state(page, R.id.tech_info_loopback_status)));
        for (View row : rows(page, R.id.tech_info_ip_list_recycler_view)) {
            out.add(state(row, R.id.ip) + " / " + text(row, R.id.mac) + " / " + text(row, R.id.stream_type));
        }
        return out;
    }

    @Test
    public void twoSubscribersShowTheirOwnAccountsTalonsAndConnection() {
        // Background work runs at once, so a load started before its fragment hands over what to
        // load would find nothing.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        storeLogin("ivanov", "secret1");
        launch(talon("100101"));
        ViewPager pager = openLoginOfTalon("abon101");
        assertEquals("Логин: abon101", activity.getSupportActionBar().getTitle());
        // Six tabs, opening on index 2, the page with the subscriber's name, login, address and
        // contacts.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        // type 0: no tariff rows; type 1: tariff and next tariff; type 3: the TV tariff only
        assertEquals(asList("Лицевой счёт 7101 120.5 - -", "Интернет 7102 350.0 Оптика 100 Оптика 200",
                "Телевидение 7103 80.0 Базовый ТВ -"), accounts(page(pager, 0)));
        assertEquals(asList("100201", "100205"), column(page(pager, 1), R.id.recycler_view_for_abon_info, R.id.login));
        assertEquals(asList("Кузнецов Алексей Петрович", "abon101", " г. Северск\n ул. Ленина\n д. 5\n кв. 14",
                "Рабочий: \nДомашний: 8 (3823) 55-01-01\nМобильный: +7 900 111-22-33"), asList(
                text(page(pager, 2), R.id.abon_info_fio_text_view), text(page(pager, 2), R.id.abon_info_login_text_view),
                text(page(pager, 2), R.id.abon_info_adr_text_view), text(page(pager, 2), R.id.abon_info_contacts_text_view)));
        assertEquals(asList("100101", "100105"), column(page(pager, 3), R.id.recycler_view_for_abon_info, R.id.login));
        // online device, port up, loopback controlled; the active lease is green, static IP and rental marked
        assertEquals(asList("sw-lenina-5:  ", "online green", "sw-lenina-5 port 7", "UP green",
                "Loopback Detection:Enable\t Is Controlled:No green",
                "10.10.1.21\nСтатика: \n203.0.113.21\n2024-05-01\n12:00:00\n(home-router) green / 00:1A:2B:3C:4D:01 / inet",
                "10.10.1.22 / 00:1A:2B:3C:4D:02 \n\t\t\t\t\tАренда / iptv"), connection(page(pager, 4)));

        // The second talon goes to the same activity through onNewIntent, so this part covers
        // reusing the screen for another subscriber.
        controller.newIntent(talon("100102"));
        pager = openLoginOfTalon("abon102");
        assertEquals("Логин: abon102", activity.getSupportActionBar().getTitle());
        // A negative balance shows as "-15.0". A next tariff equal to the current one is still
        // shown.
        assertEquals(asList("Интернет 7201 -15.0 Домашний 50 Домашний 50"), accounts(page(pager, 0)));
        assertEquals(asList("100204", "100202"), column(page(pager, 1), R.id.recycler_view_for_abon_info, R.id.login));
        assertEquals("abon102", text(page(pager, 2), R.id.abon_info_login_text_view));
        assertEquals(asList("100102"), column(page(pager, 3), R.id.recycler_view_for_abon_info, R.id.login));
        // offline device, port down, loopback off; the inactive lease is red
        assertEquals(asList("sw-sadovaya-12:  ", "offline red", "sw-sadovaya-12 port 3", "DOWN red",
                "Loopback Detection:Disable red", "10.10.2.31\n2024-04-20\n08:15:00\n(laptop) red / 00:1A:2B:3C:5E:01 / inet"),
                connection(page(pager, 4)));

        // Row index 1 here is talon 100202, so tapping it must open that talon's screen.
        rows(page(pager, 1), R.id.recycler_view_for_abon_info).get(1).performClick();
        waitForScreen(TalonHeaderFragment.class);
        assertEquals("Талон №100202", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void accountAndIpRowsReboundToAnotherRowShowThatRowsOwnState() {
        // Fixture with three account types: type 0 without tariffs, type 1 with one tariff, and
        // type 3 with an empty tariff list. It has two IPs, and only the first has an active
        // lease.
        TechInfo info = new TechInfo();
        info.fill(new JsonParser().parse("{\"accounts\":[{\"type\":0,\"balance\":1,\"name\":\"A\"},"
                + "{\"type\":1,\"balance\":2,\"name\":\"B\",\"tariffs\":[{\"name\":\"T\",\"next_name\":\"N\"}]},"
                + "{\"type\":3,\"balance\":3,\"name\":\"C\",\"tariffs\":[]}],"
                + "\"ipList\":[{\"ip_client\":\"10.0.0.1\",\"mac_client\":\"m1\"},{\"ip_client\":\"10.0.0.2\",\"mac_client\":\"m2\"}],"
                + "\"whiteIp\":[],\"dhcpLeaseInfo\":[{\"ip\":\"10.0.0.1\",\"last_use\":\"2024-05-01\",\"active\":true,\"hostname\":\"h\"}]}").getAsJsonObject());
        FrameLayout parent = new FrameLayout(MyApp.getAppComponent().getAppContext());
        TariffsListViewAdapter tariffs = new TariffsListViewAdapter(info.getAccounts().getAccounts());
        TariffsListViewAdapter.ViewHolder account = tariffs.createViewHolder(parent, 0);
        IpListViewAdapter ips = new IpListViewAdapter(info);
        IpListViewAdapter.ViewHolder ip = ips.createViewHolder(parent, 0);
        List<String> shown = new ArrayList<>();
        // One holder is rebound in the order 1, 2, 0, 1, 2, so every account is also bound right
        // after a different one. Going from B to A, for example, must hide both tariff rows again.
        for (int position : new int[]{1, 2, 0, 1, 2}) {
            tariffs.bindViewHolder(account, position);
            shown.add(account(account.itemView));
        }
        for (int position : new int[]{0, 1}) {
            ips.bindViewHolder(ip, position);
            shown.add(state(ip.itemView, R.id.ip));
        }
        // The first IP has an active lease and shows its date and hostname in green. The second
        // has no lease and shows the bare IP with no colour word.
        assertEquals(asList("B 2.0 T N", "C 3.0  -", "A 1.0 - -", "B 2.0 T N", "C 3.0  -", "10.0.0.1\n2024-05-01\n(h) green", "10.0.0.2"), shown);
        // No rental picked: the list's default rental.
        assertNotNull(info.getStbRental().get(-1));
    }

    /**
     * An organisation login gets three tabs and opens on the middle, "Абонент", tab.
     */
    @Test
    public void jurSubscriberShowsThreeTabsWithItsJobsAndTalons() {
        storeLogin("ivanov", "secret1");
        launch(talon("100104"));
        ViewPager pager = openLoginOfTalon("org301");
        assertEquals(asList("Задания", "Абонент", "Талоны"), asList(pager.getAdapter().getPageTitle(0),
                pager.getAdapter().getPageTitle(1), pager.getAdapter().getPageTitle(2)));
        assertEquals(1, pager.getCurrentItem());
        // The first tab lists this organisation's jobs, in the order the screen shows them.
        assertEquals(asList("100304", "100301", "100303"), column(page(pager, 0), R.id.recycler_view_for_abon_info, R.id.login));
        assertEquals(asList("100104"), column(page(pager, 2), R.id.recycler_view_for_abon_info, R.id.login));
        assertEquals(" 8 (3823) 77-00-01", text(page(pager, 1), R.id.abon_info_contacts_text_view));
    }

    @Test
    public void macAddedFromSubscriberInfoLandsOnThatSubscriberAndInItsIpList() {
        // the talon opened last belongs to abon101
        storeLogin("ivanov", "secret1");
        launch(talon("100101"));
        waitForScreen(TalonHeaderFragment.class);
        // Each pair is a login to search for and a MAC to add from that subscriber's MAC tab
        // (index 5).
        for (String[] c : new String[][]{{"abon102", "AA:BB:CC:00:01:02"}, {"abon201", "AA:BB:CC:00:02:01"}}) {
            ViewPager pager = openFromSearch(c[0]);
            View macPage = page(pager, 5);
            ((EditText) macPage.findViewById(R.id.mac_edit_text)).setText(c[1]);
            macPage.findViewById(R.id.mac_add_button).performClick();
            // The field is cleared once the MAC is sent and the subscriber's data reloaded.
            waitUntil("MAC field cleared", () -> text(macPage, R.id.mac_edit_text).isEmpty());
            // The server must hold exactly this one MAC for the searched subscriber, not for the
            // subscriber whose talon is open.
            assertEquals(asList(c[1]), server.store().macs(c[0]));
            // The connection tab must show the new MAC after the reload.
            assertTrue(column(page(pager, 4), R.id.tech_info_ip_list_recycler_view, R.id.mac).contains(c[1]));
        }
        // Checks that neither MAC went to the talon's own subscriber.
        assertTrue(server.store().macs("abon101").isEmpty());
    }

    @Test
    public void macsAddedBeforeTheFirstIsSentEachReachTheServer() {
        launchLoggedIn();
        View macPage = page(openFromSearch("abon201"), 5);
        // From here on, both clicks queue their tasks behind the held latch, so the second MAC is
        // entered before the first one is sent.
        holdTasks();
        for (String mac : new String[]{"AA:BB:CC:00:02:01", "AA:BB:CC:00:02:02"}) {
            ((EditText) macPage.findViewById(R.id.mac_edit_text)).setText(mac);
            macPage.findViewById(R.id.mac_add_button).performClick();
        }
        releaseTasks();
        settle();
        // Both MACs arrive, in the order they were entered.
        assertEquals(asList("AA:BB:CC:00:02:01", "AA:BB:CC:00:02:02"), server.store().macs("abon201"));
    }
}
