/*
 * Offers ascending and descending sorting in a PopupMenu anchored on a long-pressed row header,
 * and on a choice asks the TableView to reorder all rows by their header values. It keeps no
 * position, so any view holder can serve as the anchor. The caller must call show to display it.
 */
package ru.tordavan.weboper_mobile.Adapters.Shahm.TableViewListeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.sort.SortState;

/**
 * Long-press menu of a row header: sorts the rows by their headers.
 */
public class RowHeaderLongPressPopup extends PopupMenu implements PopupMenu.OnMenuItemClickListener {
    private static final int ASCENDING = 1;
    private static final int DESCENDING = 2;

    private final TableView mTableView;

    public RowHeaderLongPressPopup(RecyclerView.ViewHolder viewHolder, TableView tableView) {
        super(viewHolder.itemView.getContext(), viewHolder.itemView);
        this.mTableView = tableView;
        getMenu().add(0, ASCENDING, 0, "Ascending");
        getMenu().add(0, DESCENDING, 1, "Descending");
        setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any item id other than ASCENDING sorts descending; returning true consumes the click.
        mTableView.sortRowHeader(item.getItemId() == ASCENDING ? SortState.ASCENDING : SortState.DESCENDING);
        return true;
    }
}
