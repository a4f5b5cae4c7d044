/*
 * Checks the shahm table reached from the navigation drawer: one tab per group, each showing
 * fifteen days of time slots with talons placed in cells. Tests open the screen, wait until a
 * group's table shows the period starting on the expected day, and then read headers and cells by
 * their position in the table's single item list. Positions follow the order in the class comment,
 * so cell() and text() work out which item to read and which view id holds its text. Separate
 * tests build the table model and a cell holder directly from JSON to check placement rules and
 * colour reset on rebinding.
 */
package ru.tordavan.weboper_mobile;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.sort.SortState;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders.CellViewHolder;
import ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders.ColumnHeaderViewHolder;
import ru.tordavan.weboper_mobile.Adapters.Shahm.TableViewListeners.ColumnHeaderLongPressPopup;
import ru.tordavan.weboper_mobile.Adapters.Shahm.TableViewListeners.RowHeaderLongPressPopup;
import ru.tordavan.weboper_mobile.Fragments.Shahm.MainShahmFragment;
import ru.tordavan.weboper_mobile.Fragments.Shahm.ShahmFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeaderFragment;
import ru.tordavan.weboper_mobile.Models.Shahm.Cell;
import ru.tordavan.weboper_mobile.Models.Shahm.ShahmTalon;
import ru.tordavan.weboper_mobile.Models.Shahm.Shahmatka;
import ru.tordavan.weboper_mobile.Models.Shahm.TableViewModel;

/**
 * The shahm table from the drawer: a tab per group, its period, previous/next, cells that open
 * their talon, and what the corner and header popups ask the table to sort. The table's items
 * run: 15 column headers, 8 row headers, 8 x 15 cells, the corner.
 */
public class ShahmTest extends AppHarness {
    /**
     * Matches the date at the start of a column header's text.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * 15 column headers plus 8 row headers give 23, the position of the first cell.
     */
    private static final int FIRST_CELL = 15 + 8;
    /**
     * 23 plus 8 rows of 15 cells gives 143, the last item.
     */
    private static final int CORNER = FIRST_CELL + 8 * 15;

    private MainShahmFragment openShahm() {
        launchLoggedIn();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the activity's drawer handler directly with the shahm menu item.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_shahm));
        return waitForScreen(MainShahmFragment.class);
    }

    /**
     * Matches tabs by their "group" argument; returns null rather than throwing so the callers'
     * wait can retry until the tab exists.
     */
    private static ShahmFragment tab(MainShahmFragment main, int group) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (f instanceof ShahmFragment && f.getArguments().getInt("group") == group) {
                return (ShahmFragment) f;
            }
        }
        return null;
    }

    /** The items of the group's table, once it shows the period from today. */
    private RecyclerView table(MainShahmFragment main, int group) {
        // Both the tab and its view must exist before the table inside it can be found.
        waitUntil("tab of group " + group, () -> tab(main, group) != null && tab(main, group).getView() != null);
        ViewGroup tableView = tab(main, group).getView().findViewById(R.id.tableview);
        // The table's first child is taken as the one RecyclerView holding headers, cells and the
        // corner in a single list.
        RecyclerView items = (RecyclerView) tableView.getChildAt(0);
        waitForPeriod(items, LocalDate.now());
        return items;
    }

    private void waitForPeriod(RecyclerView items, LocalDate from) {
        // A bound corner means the whole table has been bound, and the first header must start
        // with the expected day.
        waitUntil("period from " + from, () -> items.findViewHolderForAdapterPosition(CORNER) != null
                && text(items, 0).startsWith(from.format(DAY)));
    }

    /**
     * For example cell(2, 1) is 23 + 2 × 15 + 1 = 54.
     */
    private static int cell(int row, int column) {
        return FIRST_CELL + row * 15 + column;
    }

    private static String text(RecyclerView items, int position) {
        View view = items.findViewHolderForAdapterPosition(position).itemView;
        // Positions below 15 are column headers, below 23 row headers, and the rest use the cell
        // text id; an item whose root is itself a TextView is read directly.
        int id = position < 15 ? R.id.column_header_textview : position < FIRST_CELL ? R.id.row_header_textview : R.id.cell_data;
        return ((TextView) (view instanceof TextView ? view : view.findViewById(id))).getText().toString();
    }

    private static int colour(RecyclerView items, int row, int column) {
        CellViewHolder holder = (CellViewHolder) items.findViewHolderForAdapterPosition(cell(row, column));
        return holder.cellCardView.getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void eachTabShowsItsGroupsTableForThePeriod() {
        // The talon is closed on the server before the screen opens, so the first load already
        // carries that state.
        server.store().setTalonState(100206, "closed");
        MainShahmFragment main = openShahm();
        assertEquals("Шахматка", activity.getSupportActionBar().getTitle());
        RecyclerView optic1 = table(main, 8);
        RecyclerView optic2 = table(main, 9);

        // Column 14 is the last of fifteen days, today plus fourteen.
        assertTrue(text(optic1, 14).startsWith(LocalDate.now().plusDays(14).format(DAY)));
        // Position 15 is the first row header and 22 the last.
        assertEquals("9:30 - 11:00", text(optic1, 15));
        assertEquals(">17:00", text(optic1, 15 + 7));
        // Group 8: 100202 tomorrow 10:00, 100206 tomorrow 12:45, 100203 today 17:30, 100302 in 3 days 18:00.
        assertEquals("Садовая, 12, 3", text(optic1, cell(0, 1)));
        assertEquals("Мира, 3, 7", text(optic1, cell(2, 1)));
        assertEquals("Мира, 3, 7", text(optic1, cell(4, 0)));
        assertEquals("Школьная, 18, ", text(optic1, cell(4, 3)));
        assertEquals("", text(optic1, cell(0, 0)));
        // Group 9: 100204 in 2 days 11:30.
        assertEquals("Садовая, 12, 3", text(optic2, cell(1, 2)));
        assertEquals("", text(optic2, cell(0, 1)));

        // Open and closed by a seller, finished by a non-seller, no talon.
        assertEquals(0x103BEF1A, colour(optic1, 0, 1));
        assertEquals(0x106D5D5F, colour(optic1, 2, 1));
        assertEquals(0x204B70DB, colour(optic1, 4, 0));
        assertEquals(0xFFFAFAFA, colour(optic1, 0, 0));
    }

    @Test
    public void previousAndNextShowTheNeighbouringPeriods() {
        // Moving this talon into group 8 gives the previous period something to show.
        server.store().setTalonGroup(100205, 8);
        launchLoggedIn();
        // The first period is held back so the previous and next taps below happen before any
        // period has arrived.
        holdTasks();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_shahm));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MainShahmFragment main = (MainShahmFragment) screen();
        View page = tab(main, 8).getView();
        // before the first period arrives there is none to step from
        page.findViewById(R.id.prev_period).performClick();
        page.findViewById(R.id.next_period).performClick();
        releaseTasks();
        // After release the table must still show today's period, so the early taps moved nothing.
        RecyclerView items = table(main, 8);
        LocalDate today = LocalDate.now();

        page.findViewById(R.id.prev_period).performClick();
        // The previous period runs fifteen days back, from today minus 15 to yesterday.
        waitForPeriod(items, today.minusDays(15));
        assertTrue(text(items, 14).startsWith(today.minusDays(1).format(DAY)));
        assertEquals("Ленина, 5, 14", text(items, cell(0, 14)));
        assertEquals("", text(items, cell(0, 1)));

        // Next returns to the period that starts today.
        page.findViewById(R.id.next_period).performClick();
        waitForPeriod(items, today);
        assertTrue(text(items, 14).startsWith(today.plusDays(14).format(DAY)));
        assertEquals("Садовая, 12, 3", text(items, cell(0, 1)));
        assertEquals("", text(items, cell(0, 14)));
    }

    @Test
    public void aCellWithATalonOpensIt() {
        RecyclerView items = table(openShahm(), 8);

        // An empty cell does nothing, so the shahm screen stays current.
        items.findViewHolderForAdapterPosition(cell(0, 0)).itemView.performClick();
        settle();
        assertTrue(screen() instanceof MainShahmFragment);

        items.findViewHolderForAdapterPosition(cell(0, 1)).itemView.performClick();
        waitForScreen(TalonHeaderFragment.class);
        waitUntil("talon title", () -> "Талон №100202".contentEquals(activity.getSupportActionBar().getTitle()));
    }

    /** Records what the header popups ask the table to do. */
    private static class SortRequests extends TableView {
        final List<String> asked = new ArrayList<>();

        SortRequests(Context context) {
            // The attribute set is null because the view is only built in code.
            super(context, null);
        }

        @Override
        public void sortColumn(int column, SortState sortState) {
            asked.add("column " + column + " " + sortState);
        }

        @Override
        public void sortRowHeader(SortState sortState) {
            asked.add("rows " + sortState);
        }
    }

    @Test
    public void cornerAndHeaderPopupsAskTheTableToSort() {
        RecyclerView items = table(openShahm(), 8);
        TableView table = (TableView) items.getParent();

        // The corner sorts the rows by their headers, ascending first, then flips.
        for (SortState expected : new SortState[]{SortState.ASCENDING, SortState.DESCENDING, SortState.ASCENDING}) {
            items.findViewHolderForAdapterPosition(CORNER).itemView.performClick();
            // The sorting state is checked right after the click, before settling.
            assertEquals(expected, table.getRowHeaderSortingStatus());
            settle();
        }

        // Position 3 is a column header and 15 a row header; each long press must open its
        // matching popup.
        items.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu() instanceof ColumnHeaderLongPressPopup);
        items.findViewHolderForAdapterPosition(15).itemView.performLongClick();
        assertTrue(ShadowPopupMenu.getLatestPopupMenu() instanceof RowHeaderLongPressPopup);

        SortRequests requests = new SortRequests(activity);
        // The popup is built again against SortRequests so its menu actions are recorded; items 1
        // then 0 give descending then ascending for column 3.
        PopupMenu column = new ColumnHeaderLongPressPopup((ColumnHeaderViewHolder) items.findViewHolderForAdapterPosition(3), requests);
        column.getMenu().performIdentifierAction(column.getMenu().getItem(1).getItemId(), 0);
        column.getMenu().performIdentifierAction(column.getMenu().getItem(0).getItemId(), 0);
        PopupMenu rows = new RowHeaderLongPressPopup(items.findViewHolderForAdapterPosition(15), requests);
        rows.getMenu().performIdentifierAction(rows.getMenu().getItem(1).getItemId(), 0);
        assertEquals(asList("column 3 DESCENDING", "column 3 ASCENDING", "rows DESCENDING"), requests.asked);
    }

    /**
     * One open talon on the given day, with null house and flat, so its cell text has empty house
     * and flat parts.
     */
    private static String talon(String date, int id, String name) {
        return "{\"id_row\":0,\"date\":\"" + date + "\",\"id_talon\":" + id + ",\"name\":\"" + name
                + "\",\"house\":null,\"kv\":null,\"talon_state\":\"open\",\"talon_created_by\":\"x\",\"seller_perm\":false}";
    }

    @Test
    public void slotRowsShowTheLastTalonOfADayAndEveningRowsTwo() throws Exception {
        // Six schedule rows: two talons on the first day in row 0, three rows with none, three
        // talons on the second day in row 4, one on the last day in row 5.
        StringBuilder rows = new StringBuilder();
        String[] talons = {
                "{\"01.03.2024\":[" + talon("01.03.2024", 100001, "A") + "," + talon("01.03.2024", 100002, "B") + "]}",
                "[]", "[]", "[]",
                "{\"02.03.2024\":[" + talon("02.03.2024", 100003, "C") + "," + talon("02.03.2024", 100004, "D") + ","
                        + talon("02.03.2024", 100005, "E") + "]}",
                "{\"15.03.2024\":[" + talon("15.03.2024", 100006, "F") + "]}"};
        for (int i = 0; i < talons.length; i++) {
            rows.append(i > 0 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"\",\"type\":0,\"talon\":")
                    .append(talons[i]).append("}");
        }
        JsonObject json = new JsonParser().parse("{\"date_from\":\"2024-03-01\",\"date_to\":\"2024-03-15\",\"rows\":["
                + rows + "]}").getAsJsonObject();

        Shahmatka shahmatka = new Shahmatka(json);
        // The first model is thrown away; the second must still see the full schedule, so building
        // a model must not alter the shared Shahmatka.
        new TableViewModel(null, shahmatka);
        // Built a second time from the same schedule: the evening rows and their talons are whole.
        List<List<Cell>> cells = new TableViewModel(null, shahmatka).getCellList();

        // Rows 0 to 3 map one to one, while rows 4 and 5 each take two table rows: 4 + 2 + 2 = 8.
        assertEquals(8, cells.size());
        // A slot row keeps the last talon of its day, so the second of two talons shows, with null
        // house and flat rendered empty.
        assertEquals("B, , ", cells.get(0).get(0).getData());
        assertEquals("100002", cells.get(0).get(0).getId());
        // The evening row's first two talons fill its two table rows in order; the third is not
        // shown.
        assertEquals("C, , ", cells.get(4).get(1).getData());
        assertEquals("D, , ", cells.get(5).get(1).getData());
        assertEquals("02.03.2024", cells.get(5).get(1).getShahmTalon().getDate());
        // The single talon of the last row sits in column 14 of its first table row, and the
        // second table row stays empty.
        assertEquals("F, , ", cells.get(6).get(14).getData());
        assertEquals("", cells.get(7).get(14).getData());
        assertEquals("", cells.get(0).get(1).getData());
    }

    @Test
    public void aCellHolderReboundToATalonOfAnotherStateDropsTheOldColour() {
        // Inflating with a parent but without attaching gives the view layout params without
        // adding it anywhere.
        View view = LayoutInflater.from(MyApp.getAppComponent().getAppContext())
                .inflate(R.layout.table_view_cell_layout, new FrameLayout(MyApp.getAppComponent().getAppContext()), false);
        CellViewHolder holder = new CellViewHolder(view);
        String open = talon("01.03.2024", 100001, "A");
        holder.setCell(new Cell("100001", "A", new ShahmTalon(new JsonParser().parse(open).getAsJsonObject())));
        assertEquals(0x203BEF1A, holder.cellCardView.getCardBackgroundColor().getDefaultColor());
        // The same holder rebound to the talon in state "new" must go back to the default colour
        // rather than keep the previous one.
        holder.setCell(new Cell("100001", "A", new ShahmTalon(new JsonParser().parse(open.replace("open", "new")).getAsJsonObject())));
        assertEquals(0xFFFAFAFA, holder.cellCardView.getCardBackgroundColor().getDefaultColor());
    }
}
