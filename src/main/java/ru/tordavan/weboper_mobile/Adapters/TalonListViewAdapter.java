/*
 * Binds a list of string maps, one per talon, into card rows of a RecyclerView and reports taps
 * back through an ItemClickListener. onCreateViewHolder inflates the row layout, the ViewHolder
 * looks up its views once, and onBindViewHolder fills them from the map at the given position.
 * Besides the text, binding sets the card colour from the check_up flag or from elapsed time, sets
 * the text style from prioritet, and shows the date row only when type is not 6. The listener is
 * read at tap time, so setClickListener may be called after the adapter is attached.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.R;

public class TalonListViewAdapter extends RecyclerView.Adapter<TalonListViewAdapter.ViewHolder> {
    /**
     * Backing rows. Every map must hold check_up, prioritet and type, plus date_created and
     * date_end when type is not 6, because binding calls equals or split on these values.
     */
    private ArrayList<HashMap<String,String>> arrayList;
    private ItemClickListener clickListener;

    public TalonListViewAdapter(ArrayList<HashMap<String,String>> arrayList){
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public TalonListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_talon_list,parent,false);

        return new ViewHolder(view);
    }

    public void setClickListener(ItemClickListener itemClickListener){
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TalonListViewAdapter.ViewHolder holder, int position) {
        holder.id.setText(arrayList.get(position).get("id"));
        holder.login.setText(arrayList.get(position).get("login"));
        holder.short_i.setText(arrayList.get(position).get("short"));
        holder.full_name.setText(arrayList.get(position).get("full_name"));
        holder.adr.setText(arrayList.get(position).get("adr"));

        // Base colour from the check_up flag. For rows whose type is not 6 and whose dates parse,
        // the deadline colour set further down replaces it.
        if(arrayList.get(position).get("check_up").equals("true")){
            holder.cardView.setCardBackgroundColor(0x4090EE90);
        } else { holder.cardView.setCardBackgroundColor(0xFFFAFAFA); }

        // Both branches set the style every time because holders are reused. Without this, a row
        // bound as priority would keep bold italic when recycled for a normal row. The normal
        // branch passes null so that the bold italic typeface is dropped.
        if (!arrayList.get(position).get("prioritet").equals("0")){
            holder.login.setTypeface(holder.login.getTypeface(), Typeface.BOLD_ITALIC);
            holder.short_i.setTypeface(holder.short_i.getTypeface(), Typeface.BOLD_ITALIC);
            holder.full_name.setTypeface(holder.full_name.getTypeface(), Typeface.BOLD_ITALIC);
            holder.adr.setTypeface(holder.adr.getTypeface(), Typeface.BOLD_ITALIC);
        } else {
            holder.login.setTypeface(null, Typeface.NORMAL);
            holder.short_i.setTypeface(null,Typeface.NORMAL);
            holder.full_name.setTypeface(null, Typeface.NORMAL);
            holder.adr.setTypeface(null, Typeface.NORMAL);
        }

        if (!arrayList.get(position).get("type").equals("6")){
            // Keeps the text before the first space, so a yyyy-MM-dd HH:mm:ss value shows only its
            // date part.
            String date_created = arrayList.get(position).get("date_created").split("[ ]")[0];
            String date_end = arrayList.get(position).get("date_end").split("[ ]")[0];

            holder.date_created.setText(date_created);
            holder.date_end.setText(date_end);
            holder.fourh_string.setVisibility(View.VISIBLE);
            holder.fourh_string.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try{
                // Worked case: created at 00:00 and ending at 08:00 gives thresholds of 04:00
                // (half) and 06:00 (three quarters). At 05:00 the first two tests fail and the
                // third passes, which picks the third colour. After 08:00 the first colour is
                // used.
                long current = new Date().getTime();
                long created = ff.parse(arrayList.get(position).get("date_created")).getTime();
                long end = ff.parse(arrayList.get(position).get("date_end")).getTime();

                // Card colour reflects how much of the allotted time has passed
                if (current > end)
                    holder.cardView.setCardBackgroundColor(0x10CC0000);
                else if (current > ((end - created) * 0.75 + created))
                    holder.cardView.setCardBackgroundColor(0x10CC7E00);
                else if (current > ((end - created) * 0.5 + created))
                    holder.cardView.setCardBackgroundColor(0x10BBAF00);
                else
                    holder.cardView.setCardBackgroundColor(0x10009900);
            }catch (ParseException e){
                // A date that does not match the pattern leaves the check_up colour in place.
                e.printStackTrace();
            }
        } else {
            // Type 6 rows hide the date row. The other branch makes it visible and resets its
            // height, which a holder recycled from a type 6 row needs.
            holder.fourh_string.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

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

        public ViewHolder(View view){
            super(view);
            id = (TextView) view.findViewById(R.id.id);
            login = (TextView) view.findViewById(R.id.login);
            short_i = (TextView) view.findViewById(R.id.short_i);
            full_name = (TextView) view.findViewById(R.id.full_name);
            adr = (TextView) view.findViewById(R.id.adr);

            date_created = (TextView) view.findViewById(R.id.date_created);
            date_end = (TextView) view.findViewById(R.id.date_end);
            fourh_string = (LinearLayout) view.findViewById(R.id.fourth_string);
            cardView = (CardView) view.findViewById(R.id.cardView);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at tap time, which may differ from the
            // position it was bound with.
            if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
        }
    }
}
