/*
 * Shows a list of talon rows held as string maps in a RecyclerView, one card per map.
 * onCreateViewHolder inflates the card layout, and the ViewHolder looks up its views once.
 * onBindViewHolder copies the map values into those views and picks a bold-italic or normal style
 * from the "prioritet" value. Taps on a card go through the ViewHolder to an optional
 * ItemClickListener, along with the row's adapter position.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoTalonListViewAdapter extends RecyclerView.Adapter<AbonInfoTalonListViewAdapter.ViewHolder> {
    /**
     * Each map is read by the keys id, login, short, full_name, adr and prioritet. The list is
     * kept by reference, so a caller that changes it must also call the adapter's notify methods.
     */
    private ArrayList<HashMap<String, String>> arrayList;

    private ItemClickListener clickListener;

    public AbonInfoTalonListViewAdapter(ArrayList<HashMap<String, String>> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public AbonInfoTalonListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.list_item_talon_list, viewGroup, false);

        return new AbonInfoTalonListViewAdapter.ViewHolder(view);
    }
   /**
    * May be called at any time after construction; while no listener is set, taps are ignored.
    */
   public void setClickListener(ItemClickListener itemClickListener) { this.clickListener = itemClickListener; }

    @Override
    public void onBindViewHolder(@NonNull AbonInfoTalonListViewAdapter.ViewHolder holder, int position) {
        holder.id.setText(arrayList.get(position).get("id"));
        holder.login.setText(arrayList.get(position).get("login"));
        holder.short_i.setText(arrayList.get(position).get("short"));
        holder.full_name.setText(arrayList.get(position).get("full_name"));
        holder.adr.setText(arrayList.get(position).get("adr"));
        // "prioritet" must be present in every map, since equals is called on the looked-up value.
        // Any value other than "0" marks the row as priority and styles it bold italic.
        if (!arrayList.get(position).get("prioritet").equals("0")){
            // Passing the view's current typeface keeps its font family and only changes the
            // style.
            holder.login.setTypeface(holder.login.getTypeface(), Typeface.BOLD_ITALIC);
            holder.short_i.setTypeface(holder.short_i.getTypeface(), Typeface.BOLD_ITALIC);
            holder.full_name.setTypeface(holder.full_name.getTypeface(), Typeface.BOLD_ITALIC);
            holder.adr.setTypeface(holder.adr.getTypeface(), Typeface.BOLD_ITALIC);
        } else {
            holder.login.setTypeface(null, Typeface.NORMAL);
            holder.short_i.setTypeface(null, Typeface.NORMAL);
            holder.full_name.setTypeface(null, Typeface.NORMAL);
            holder.adr.setTypeface(null, Typeface.NORMAL);
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * An inner (non-static) class, so onClick can read the adapter's current clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView id;
        public TextView login;
        public TextView short_i;
        public TextView full_name;
        public TextView adr;
        public TextView date_created;
        public TextView date_end;
        public LinearLayout fourh_string;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            id = (TextView)itemView.findViewById(R.id.id);
            login = (TextView)itemView.findViewById(R.id.login);
            short_i = (TextView)itemView.findViewById(R.id.short_i);
            full_name = (TextView)itemView.findViewById(R.id.full_name);
            adr = (TextView)itemView.findViewById(R.id.adr);
            date_created =(TextView)itemView.findViewById(R.id.date_created);
            date_end =(TextView)itemView.findViewById(R.id.date_end);
            fourh_string = (LinearLayout)itemView.findViewById(R.id.fourth_string) ;
            cardView = (CardView)itemView.findViewById(R.id.cardView);

            // The whole card is the click target, not any single text view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while an item is being removed or
            // before layout, so listeners should check the position before indexing the list.
            if (clickListener != null) clickListener.onClick(view, getAdapterPosition());
        }
    }
}
