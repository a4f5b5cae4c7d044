/*
 * Binds one table cell. It shows the cell's data as text and colours the card by the attached
 * talon's state, using a separate alpha for each value of the talon's seller permission. In every
 * other case it falls back to a plain opaque background.
 */
package ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmViewHolders;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import ru.tordavan.weboper_mobile.Models.Shahm.Cell;
import ru.tordavan.weboper_mobile.R;

public class CellViewHolder extends AbstractViewHolder {
    public final TextView cell_textview;
    public final LinearLayout cell_container;
    public final CardView cellCardView;
    private Cell cell;

    /**
     * Each view is looked up once per created holder, so later binds of a recycled holder only
     * update these references and do not search the layout again.
     */
    public CellViewHolder(View itemView) {
        super(itemView);
        cell_textview = itemView.findViewById(R.id.cell_data);
        cell_container = itemView.findViewById(R.id.cell_container);
        cellCardView = itemView.findViewById(R.id.cell_card_view);
    }

    public void setCell(Cell p_cCell) {
        this.cell = p_cCell;
        cell_textview.setText(String.valueOf(p_cCell.getData()));
        if (p_cCell.getShahmTalon() != null) {
            // Known talon states only set a colour; unknown ones fall through to the plain colour
            // and the layout update
            if (p_cCell.getShahmTalon().getSellerPerm()) {
                // Both switches use the same three state strings and the same RGB parts. The
                // seller-permitted branch uses alpha 0x10 where the other branch uses 0x20, so
                // "open" gives 0x103BEF1A here and 0x203BEF1A below.
                switch (p_cCell.getShahmTalon().getTalonState()) {
                    case "open":
                        cellCardView.setCardBackgroundColor(0x103BEF1A);
                        return;
                    case "finished":
                        cellCardView.setCardBackgroundColor(0x104B70DB);
                        return;
                    case "closed":
                        cellCardView.setCardBackgroundColor(0x106D5D5F);
                        return;
                }
            } else {
                switch (p_cCell.getShahmTalon().getTalonState()) {
                    case "open":
                        cellCardView.setCardBackgroundColor(0x203BEF1A);
                        return;
                    case "finished":
                        cellCardView.setCardBackgroundColor(0x204B70DB);
                        return;
                    case "closed":
                        cellCardView.setCardBackgroundColor(0x206D5D5F);
                        return;
                }
            }
        }
        // With no talon or an unknown state, an opaque background is set so a recycled holder
        // does not keep a talon colour.
        cellCardView.setCardBackgroundColor(0xFFFAFAFA);

        // The container width is changed on its existing params object, and a layout pass is then
        // requested through the text view. This step runs only when no known talon state has
        // already returned.
        ViewGroup.LayoutParams params = cell_container.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();
    }
}
