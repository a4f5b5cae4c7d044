/*
 * Stand-in for TableView's ITableViewListener: taps and long presses on cells and headers, with
 * the column and row positions as the table shows them.
 */
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface ITableViewListener {

    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);

    void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column);

    void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row);

    void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row);
}
