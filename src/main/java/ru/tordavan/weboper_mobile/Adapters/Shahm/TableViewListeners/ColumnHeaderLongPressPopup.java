/*
 * Builds a two-item PopupMenu anchored on a column header cell. When an item is picked, it asks
 * the TableView to sort the rows by that column in the chosen direction. The constructor does not
 * display the menu, so the caller must call show.
 */
package ru.tordavan.weboper_mobile.Adapters.Shahm.TableViewListeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.sort.SortState;

import ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders.ColumnHeaderViewHolder;

/**
 * Long-press menu of a column header: sorts the rows by that column.
 */
public class ColumnHeaderLongPressPopup extends PopupMenu implements PopupMenu.OnMenuItemClickListener {
    /**
     * Menu item ids; onMenuItemClick tells the two choices apart only by these, so they must stay
     * different.
     */
    private static final int ASCENDING = 1;
    private static final int DESCENDING = 2;

    private final TableView mTableView;
    private final int mColumnPosition;

    public ColumnHeaderLongPressPopup(ColumnHeaderViewHolder viewHolder, TableView tableView) {
        super(viewHolder.itemView.getContext(), viewHolder.itemView);
        this.mTableView = tableView;
        // The column is captured when the popup is built, so a later choice sorts by the position
        // the header had at long-press time; this is -1 if the holder was not bound then.
        this.mColumnPosition = viewHolder.getAdapterPosition();
        getMenu().add(0, ASCENDING, 0, "Ascending");
        getMenu().add(0, DESCENDING, 1, "Descending");
        setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any item id other than ASCENDING sorts descending, and returning true marks the click as
        // handled.
        mTableView.sortColumn(mColumnPosition, item.getItemId() == ASCENDING ? SortState.ASCENDING : SortState.DESCENDING);
        return true;
    }
}
