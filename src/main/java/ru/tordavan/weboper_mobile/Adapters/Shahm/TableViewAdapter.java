/*
 * Feeds a TableView three kinds of views: column headers, row headers and cells. It inflates one
 * layout per kind and binds each model object into the matching holder. Every view-type method
 * returns 0, so the table builds a single holder type per section. The table view from
 * getTableView() is handed to column header holders and also drives the corner view. That corner
 * view works as an ascending/descending sort toggle for the row headers.
 */
package ru.tordavan.weboper_mobile.Adapters.Shahm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.sort.SortState;

import ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders.CellViewHolder;
import ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders.ColumnHeaderViewHolder;
import ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders.RowHeaderViewHolder;
import ru.tordavan.weboper_mobile.Models.Shahm.Cell;
import ru.tordavan.weboper_mobile.Models.Shahm.ColumnHeader;
import ru.tordavan.weboper_mobile.Models.Shahm.RowHeader;
import ru.tordavan.weboper_mobile.Models.Shahm.TableViewModel;
import ru.tordavan.weboper_mobile.R;

public class TableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    private static final String LOG_TAG = "TableViewAdapter";
    private TableViewModel mTableViewModel;
    private final LayoutInflater mInflater;

    /**
     * mContext is filled in by the super constructor, so the inflater can only be created after
     * super(pContext) has run.
     */
    public TableViewAdapter(Context pContext, TableViewModel p_oTableViewModel) {
        super(pContext);
        this.mTableViewModel = p_oTableViewModel;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returning one type for every position means all cells share holders made by
     * onCreateCellViewHolder.
     */
    @Override
    public int getCellItemViewType(int pColumnPosition) {
        return 0;
    }

    @Override
    public int getColumnHeaderItemViewType(int pColumnPosition) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int pRowPosition) {
        return 0;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        Log.e(LOG_TAG, " onCreateCellViewHolder has been called");
        // Inflating with the parent but attachToRoot false applies the layout params from the XML
        // root and leaves attaching the view to the table.
        View layout = mInflater.inflate(R.layout.table_view_cell_layout, parent, false);

        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object p_oCellItemModel, int columnPosition, int rowPosition) {
        // The cast relies on the table holding Cell models; any other model type throws
        // ClassCastException here.
        Cell oCell = (Cell) p_oCellItemModel;
        ((CellViewHolder) holder).setCell(oCell);
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup p_oViewGroup, int p_nViewType) {
        View layout = mInflater.inflate(R.layout.table_view_column_header_layout, p_oViewGroup, false);
        // Unlike cell and row header holders, the column header holder is given the table view
        // itself.
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder p_oViewHolder, Object p_oColumnHeaderItemModel, int p_nColumnPosition) {
        ColumnHeader oColumnHeader = (ColumnHeader) p_oColumnHeaderItemModel;
        ColumnHeaderViewHolder oViewHolder = (ColumnHeaderViewHolder) p_oViewHolder;
        oViewHolder.setColumnHeader(oColumnHeader);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup p_oViewGroup, int p_nViewType) {
        View layout = mInflater.inflate(R.layout.table_view_row_header_layout, p_oViewGroup, false);
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder p_oViewHolder, Object p_oRowHeaderItemModel, int p_nRowPosition) {
        RowHeader oRowHeader = (RowHeader) p_oRowHeaderItemModel;
        RowHeaderViewHolder oViewHolder = (RowHeaderViewHolder) p_oViewHolder;
        // String.valueOf turns the row header's data into display text whatever type it has.
        oViewHolder.row_header_textview.setText(String.valueOf(oRowHeader.getData()));
    }

    @Override
    public View onCreateCornerView() {
        // Inflated without a parent, so no layout params from the XML root are applied at this
        // point.
        View oView = mInflater.inflate(R.layout.table_view_corner_layout, null);
        oView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any state other than ASCENDING, including unsorted and DESCENDING, sorts
                // ascending. Repeated taps therefore go ascending, descending, ascending, and so
                // on.
                if (getTableView().getRowHeaderSortingStatus() != SortState.ASCENDING) {
                    Log.d(LOG_TAG, "Order Ascending");
                    getTableView().sortRowHeader(SortState.ASCENDING);
                } else {
                    Log.d(LOG_TAG, "Order Descending");
                    getTableView().sortRowHeader(SortState.DESCENDING);
                }
            }
        });

        return oView;
    }

}
