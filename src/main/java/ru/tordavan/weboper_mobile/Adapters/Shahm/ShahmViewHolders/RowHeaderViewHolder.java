/*
 * Holds the row header's text view, found once when the holder is created, so the adapter only has
 * to set its text on each bind.
 */
package ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import ru.tordavan.weboper_mobile.R;

public class RowHeaderViewHolder extends AbstractViewHolder {

    public final TextView row_header_textview;

    public RowHeaderViewHolder(View pItemView) {
        super(pItemView);

        row_header_textview = pItemView.findViewById(R.id.row_header_textview);
    }
}
