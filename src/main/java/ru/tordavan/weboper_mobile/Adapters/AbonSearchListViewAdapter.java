/*
 * Shows subscriber search results as cards in a RecyclerView. Each row shows a running number, the
 * login, the full name and the actual address. A card whose address is empty gets a different
 * background. Taps are forwarded to an optional ItemClickListener together with the row's adapter
 * position.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;
import ru.tordavan.weboper_mobile.R;

public class AbonSearchListViewAdapter  extends RecyclerView.Adapter<AbonSearchListViewAdapter.ViewHolder> {
    /**
     * Held by reference; changes made by the caller need a matching notify call before the list
     * shows them.
     */
    private ArrayList<AbonSearchItem> arrayList;

    private ItemClickListener clickListener;

    public AbonSearchListViewAdapter(ArrayList<AbonSearchItem> list) {
        this.arrayList = list;
    }

    @NonNull
    @Override
    public AbonSearchListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.search_abon_list_item, viewGroup, false);

        return new AbonSearchListViewAdapter.ViewHolder(view);
    }
    /**
     * Can be set after construction; null leaves taps without effect.
     */
    public void setClickListener(ItemClickListener itemClickListener) { this.clickListener = itemClickListener; }

    @Override
    public void onBindViewHolder(@NonNull AbonSearchListViewAdapter.ViewHolder holder, int position) {
        // The number shown is the 1-based row order, not a value from the item. For example,
        // position 0 shows "1".
        holder.id.setText(String.valueOf(position + 1));
        holder.login.setText(arrayList.get(position).getLogin());
        holder.full_name.setText(arrayList.get(position).getFull_name());
        // getActual_address must not return null, because isEmpty is called on it. Both branches
        // set the background and the text because holders are recycled: a card reused from an
        // empty-address row would otherwise keep its colour.
        if (arrayList.get(position).getActual_address().isEmpty()) {
            holder.cardView.setCardBackgroundColor(0x10990000);
            holder.adr.setText("");
        } else {
            holder.cardView.setCardBackgroundColor(0xFFFAFAFA);
            holder.adr.setText(arrayList.get(position).getActual_address());
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView id;
        public TextView login;
        public TextView full_name;
        public TextView adr;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView)itemView.findViewById(R.id.abon_search_list_item_id);
            login = (TextView)itemView.findViewById(R.id.abon_search_list_item_login);
            full_name = (TextView)itemView.findViewById(R.id.abon_search_list_item_full_name);
            adr = (TextView)itemView.findViewById(R.id.abon_search_list_item_adr);
            cardView =(CardView)itemView.findViewById(R.id.abon_search_card_view);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener receives getAdapterPosition, which may be RecyclerView.NO_POSITION
            // during removal animations.
            if (clickListener != null) clickListener.onClick(view, getAdapterPosition());
        }
    }
}
