/*
 * Shows subscriber search results in a RecyclerView, one card per item with a 1-based row number,
 * login, full name and address. Cards whose address is empty get a tint. Row taps are passed to an
 * optional ItemClickListener together with the row's adapter position.
 */
package ru.tordavan.weboper_mobile.Adapters.Search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;
import ru.tordavan.weboper_mobile.R;

public class AbonSearchListViewAdapter extends RecyclerView.Adapter<AbonSearchListViewAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so later changes to it show up only after the
     * adapter is notified.
     */
    private final ArrayList<AbonSearchItem> items;
    private ItemClickListener listener;

    public AbonSearchListViewAdapter(ArrayList<AbonSearchItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_abon_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The number is the row index plus one, not a field of the item; the third row shows "3".
        holder.id.setText(String.valueOf(position + 1));
        holder.login.setText(items.get(position).getLogin());
        holder.full_name.setText(items.get(position).getFull_name());

        // Both branches set the color and the text because holders are recycled; without the
        // reset, a reused card would keep the tint or the previous address.
        if (items.get(position).getActual_address().isEmpty()) {
            // The alpha byte 0x10 keeps the reddish tint faint.
            holder.cardView.setCardBackgroundColor(0x10990000);
            holder.adr.setText("");
        } else {
            holder.cardView.setCardBackgroundColor(0xFFFAFAFA);
            holder.adr.setText(items.get(position).getActual_address());
        }
    }

    public void setClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.abon_search_list_item_id)
        TextView id;

        @BindView(R.id.abon_search_list_item_login)
        TextView login;

        @BindView(R.id.abon_search_list_item_full_name)
        TextView full_name;

        @BindView(R.id.abon_search_list_item_adr)
        TextView adr;

        @BindView(R.id.abon_search_card_view)
        CardView cardView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the click target, handled by onClick below.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setClickListener is called; getAdapterPosition can return
            // NO_POSITION (-1) during layout changes, and that value is passed on as is.
            if (listener != null) {
                listener.onClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
