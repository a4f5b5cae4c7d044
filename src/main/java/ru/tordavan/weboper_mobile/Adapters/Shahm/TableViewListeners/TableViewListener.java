/*
 * Handles touch events from a TableView whose cells are backed by the given row-major cellList.
 * Clicking or long-pressing a cell whose id is longer than five characters parses that id as an
 * int. It then records a TalonHeaderScreen for it on the app component's screen stack and
 * navigates the router to it. Header clicks only show a toast, while header long presses open a
 * popup bound to the pressed header holder and the same TableView.
 */
package ru.tordavan.weboper_mobile.Adapters.Shahm.TableViewListeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;
import java.util.Objects;

import ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders.ColumnHeaderViewHolder;
import ru.tordavan.weboper_mobile.Cicerone.Screens;
import ru.tordavan.weboper_mobile.Models.Shahm.Cell;
import ru.tordavan.weboper_mobile.MyApp;

public class TableViewListener implements ITableViewListener {

    private final Context mContext;
    private final TableView mTableView;
    /**
     * Indexed as cellList.get(row).get(column), matching the row and column positions TableView
     * passes to the cell callbacks.
     */
    private final List<List<Cell>> cellList;
    /**
     * Created on first use by showToast and reused afterwards.
     */
    private Toast mToast;

    public TableViewListener(TableView tableView, List<List<Cell>> cellList) {
        mContext = tableView.getContext();
        mTableView = tableView;
        this.cellList = cellList;
    }

    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int columnPosition, int rowPosition) {
        // Ids of five characters or fewer do nothing. A longer id must be a decimal integer within
        // int range, or parseInt throws NumberFormatException; for example "123456" opens the
        // header screen for 123456.
        if (cellList.get(rowPosition).get(columnPosition).getId().length() > 5) {
            Integer id = Integer.parseInt(Objects.requireNonNull(cellList.get(rowPosition).get(columnPosition).getId()));
            Screens.TalonHeaderScreen talonHeaderScreen = new Screens.TalonHeaderScreen(id);
            // The screen is pushed onto the shared screen stack before navigateTo, so the stack
            // already holds it when the router shows it.
            MyApp.getAppComponent().getScreenStack().push(talonHeaderScreen);
            MyApp.getAppComponent().getRouter().navigateTo(talonHeaderScreen);
        }
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int columnPosition, int rowPosition) {
        // Same behaviour as a normal click, so a long press also opens the header screen.
        if (cellList.get(rowPosition).get(columnPosition).getId().length() > 5) {
            Integer id = Integer.parseInt(Objects.requireNonNull(cellList.get(rowPosition).get(columnPosition).getId()));
            Screens.TalonHeaderScreen talonHeaderScreen = new Screens.TalonHeaderScreen(id);
            MyApp.getAppComponent().getScreenStack().push(talonHeaderScreen);
            MyApp.getAppComponent().getRouter().navigateTo(talonHeaderScreen);
        }
    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int columnPosition) {
        showToast("Column header  " + columnPosition + " has been clicked.");
    }

    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder cellView, int columnPosition) {
        if (cellView != null) {
            // Only column header holders get a popup; holders of any other type are ignored.
            if (cellView instanceof ColumnHeaderViewHolder) {
                ColumnHeaderLongPressPopup popup = new ColumnHeaderLongPressPopup((ColumnHeaderViewHolder) cellView,
                        mTableView);
                popup.show();
            }
        }
    }


    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int rowPosition) {
        showToast("Row header " + rowPosition + " has been clicked.");
    }

    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder cellView, int rowPosition) {
        if (cellView != null) {
            RowHeaderLongPressPopup popup = new RowHeaderLongPressPopup(cellView, mTableView);
            popup.show();
        }
    }

    @SuppressLint("ShowToast")
    private void showToast(String p_strMessage) {
        // One Toast is reused, so each call replaces its text and shows it again rather than
        // creating another toast.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        }
        mToast.setText(p_strMessage);
        mToast.show();
    }
}
