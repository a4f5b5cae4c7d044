package ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import ru.tordavan.weboper_mobile.Models.Shahm.ColumnHeader;
import ru.tordavan.weboper_mobile.R;

/**
 * Holds a column header's TextView: the column's date and weekday.
 */
public class ColumnHeaderViewHolder extends AbstractViewHolder {

    public final TextView column_header_textview;
    public final ITableView tableView;

    public ColumnHeaderViewHolder(View itemView, ITableView pTableView) {
        super(itemView);
        tableView = pTableView;
        column_header_textview = itemView.findViewById(R.id.column_header_textview);
    }

    public void setColumnHeader(ColumnHeader columnHeader) {
        column_header_textview.setText(String.valueOf(columnHeader.getData()));
    }
}
