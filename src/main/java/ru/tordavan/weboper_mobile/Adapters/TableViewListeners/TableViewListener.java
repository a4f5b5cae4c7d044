/*
 * Handles touches on a TableView. A tap or long press on a cell whose id is longer than five
 * characters opens the talon header screen for that id. Header taps show a toast with the
 * position, and header long presses open popups. cellList is read by row from the Y position and
 * then by column from the X position.
 */
package ru.tordavan.weboper_mobile.Adapters.TableViewListeners;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;
import java.util.Objects;

import ru.tordavan.weboper_mobile.Adapters.ShahmViewHolders.ColumnHeaderViewHolder;
import ru.tordavan.weboper_mobile.Models.Shahm.Cell;
import ru.tordavan.weboper_mobile.MyApp;

public class TableViewListener implements ITableViewListener {

    private Context mContext;

    /**
     * One Toast is kept and reused, so each header tap updates the same toast's text and shows it
     * again.
     */
    private Toast mToast;
    private TableView mTableView;

    private List<List<Cell>> cellList;

    public TableViewListener(TableView pTableView, List<List<Cell>> cellList) {
        this.mContext = pTableView.getContext();
        this.mTableView = pTableView;
        this.cellList = cellList;
    }

    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder p_oCellView, int p_nXPosition, int p_nYPosition) {
        // Only ids longer than five characters lead anywhere: "123456" is parsed to 123456 and
        // opened, while "12345" is ignored. parseInt throws NumberFormatException if such an id is
        // not all digits.
        if (cellList.get(p_nYPosition).get(p_nXPosition).getId().length() > 5) {
            Integer id = Integer.parseInt(Objects.requireNonNull(cellList.get(p_nYPosition).get(p_nXPosition).getId()));
            // The screen name is pushed onto the app's stack before the router is asked to
            // navigate to that same name with the parsed id.
            MyApp.pushScreenToStack("TalonHeaderFragment");
            MyApp.INSTANCE.getRouter().navigateTo("TalonHeaderFragment", id);
        }
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder p_oCellView, int p_nXPosition, int p_nYPosition) {
        // Uses the same check and navigation as a plain tap, so both gestures behave alike on
        // cells.
        if (cellList.get(p_nYPosition).get(p_nXPosition).getId().length() > 5) {
            Integer id = Integer.parseInt(Objects.requireNonNull(cellList.get(p_nYPosition).get(p_nXPosition).getId()));
            MyApp.pushScreenToStack("TalonHeaderFragment");
            MyApp.INSTANCE.getRouter().navigateTo("TalonHeaderFragment", id);
        }
    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder p_oColumnHeaderView, int p_nXPosition) {
        showToast("Column header  " + p_nXPosition + " has been clicked.");
    }

    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder p_oColumnHeaderView, int p_nXPosition) {
        // Only holders of ColumnHeaderViewHolder type get the popup, which is built from that
        // holder and the table.
        if (p_oColumnHeaderView != null && p_oColumnHeaderView instanceof ColumnHeaderViewHolder) {

            ColumnHeaderLongPressPopup popup = new ColumnHeaderLongPressPopup((ColumnHeaderViewHolder) p_oColumnHeaderView, mTableView);
            popup.show();
        }
    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder p_oRowHeaderView, int p_nYPosition) {
        showToast("Row header " + p_nYPosition + " has been clicked.");
    }

    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder p_oRowHeaderView, int p_nYPosition) {
        if (p_oRowHeaderView != null) {
            RowHeaderLongPressPopup popup = new RowHeaderLongPressPopup(p_oRowHeaderView, mTableView);
            popup.show();
        }
    }

    /**
     * The toast is created on first use with empty text; after that only its text is changed
     * before each show.
     */
    private void showToast(String p_strMessage) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        }

        mToast.setText(p_strMessage);
        mToast.show();
    }
}
