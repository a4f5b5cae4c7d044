/*
 * Looks up the header cell's TextView once, at construction, so that setColumnHeader, which runs
 * on each bind, only has to write text. String.valueOf turns the header's data into that text.
 */
package ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import ru.tordavan.weboper_mobile.Models.Shahm.ColumnHeader;
import ru.tordavan.weboper_mobile.R;

/**
 * Holds a column header's TextView: the column's date and weekday.
 * TableViewAdapter also passes the table view, which the holder does not keep.
 */
public class ColumnHeaderViewHolder extends AbstractViewHolder {

    public final TextView column_header_textview;

    public ColumnHeaderViewHolder(View itemView, TableView pTableView) {
        super(itemView);
        // findViewById returns null if the inflated layout has no column_header_textview, and
        // setColumnHeader would then throw NullPointerException.
        column_header_textview = itemView.findViewById(R.id.column_header_textview);
    }

    public void setColumnHeader(ColumnHeader columnHeader) {
        column_header_textview.setText(String.valueOf(columnHeader.getData()));
    }
}
