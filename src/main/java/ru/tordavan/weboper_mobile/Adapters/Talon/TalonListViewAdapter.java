/*
 * Feeds a RecyclerView with talon rows built from the constructor's list of string maps, one map
 * per row. onBindViewHolder copies the text fields and then styles the card. check_up picks the
 * base background, and prioritet picks bold italic or normal text. For rows whose type is not "6",
 * it also shows the date line and recolours the card by how far the current time lies between
 * date_created and date_end. Taps on a row go to the listener set with setClickListener, along
 * with the row's adapter position.
 */
package ru.tordavan.weboper_mobile.Adapters.Talon;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.R;

public class TalonListViewAdapter extends RecyclerView.Adapter<TalonListViewAdapter.ViewHolder> {

    /**
     * Optional; while null, row taps are ignored.
     */
    private ItemClickListener clickListener;

    /**
     * check_up, prioritet and type must be present in every map, and date_created and date_end in
     * every row whose type is not "6", because requireNonNull throws on a missing value.
     */
    private final ArrayList<HashMap<String, String>> arrayList;

    public TalonListViewAdapter(ArrayList<HashMap<String, String>> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_talon_list, parent, false);
        return new ViewHolder(view);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (arrayList.size() > 0) {
            holder.id.setText(arrayList.get(position).get("id"));
            holder.login.setText(arrayList.get(position).get("login"));
            holder.short_i.setText(arrayList.get(position).get("short"));
            holder.full_name.setText(arrayList.get(position).get("full_name"));
            holder.adr.setText(arrayList.get(position).get("adr"));

            // For rows whose type is not "6" and whose dates parse, this background is later
            // overwritten by the deadline colour. The check_up colour therefore only shows on type
            // "6" rows or when parsing fails.
            if (Objects.requireNonNull(arrayList.get(position).get("check_up")).equals("true"))
                holder.cardView.setCardBackgroundColor(0x4090EE90);
            else
                holder.cardView.setCardBackgroundColor(0xFFFAFAFA);

            if (!Objects.requireNonNull(arrayList.get(position).get("prioritet")).equals("0")) {
                holder.login.setTypeface(holder.login.getTypeface(), Typeface.BOLD_ITALIC);
                holder.short_i.setTypeface(holder.short_i.getTypeface(), Typeface.BOLD_ITALIC);
                holder.full_name.setTypeface(holder.full_name.getTypeface(), Typeface.BOLD_ITALIC);
                holder.adr.setTypeface(holder.adr.getTypeface(), Typeface.BOLD_ITALIC);
            } else {
                // Resetting to a plain normal typeface is needed because a recycled holder may
                // still carry bold italic from an earlier priority row.
                holder.login.setTypeface(null, Typeface.NORMAL);
                holder.short_i.setTypeface(null, Typeface.NORMAL);
                holder.full_name.setTypeface(null, Typeface.NORMAL);
                holder.adr.setTypeface(null, Typeface.NORMAL);
            }

            // Type "6" rows hide the date line and skip deadline colouring.
            if (!Objects.requireNonNull(arrayList.get(position).get("type")).equals("6")) {

                // Keeps only the text before the first space, so a value shaped like yyyy-MM-dd
                // HH:mm:ss shows just its yyyy-MM-dd part.
                holder.date_created.setText(Objects.requireNonNull(arrayList.get(position).get("date_created")).split("[ ]")[0]);
                holder.date_end.setText(Objects.requireNonNull(arrayList.get(position).get("date_end")).split("[ ]")[0]);
                // Visibility and height are restored because a recycled holder may have been
                // hidden for a type "6" row earlier.
                holder.fourh_string.setVisibility(View.VISIBLE);
                holder.fourh_string.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

                // Both date strings must match this pattern; otherwise parse throws ParseException
                // and the card keeps the check_up colour.
                SimpleDateFormat datetimeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date datenow;
                Date datecreated;
                Date dateend;
                try {
                    datenow = new Date();
                    datecreated = datetimeformat.parse(arrayList.get(position).get("date_created"));
                    dateend = datetimeformat.parse(arrayList.get(position).get("date_end"));

                    // Worked example with creation at 0 ms and deadline at 1000 ms: now 1001 is
                    // past the deadline, 800 passes the 750 mark, 600 passes the 500 mark, and 400
                    // gets the last colour. Each test is a strict greater-than, so now exactly 750
                    // falls to the 50% colour.
                    long milis_now = datenow.getTime();
                    long milis_start = datecreated.getTime();
                    long milis_end = dateend.getTime();

                    // Colour by how much of the period between creation and deadline has passed
                    if (milis_now > milis_end)
                        holder.cardView.setCardBackgroundColor(0x10CC0000);
                    else if (milis_now > milis_start + (double) (milis_end - milis_start) * 0.75)
                        holder.cardView.setCardBackgroundColor(0x10CC7E00);
                    else if (milis_now > milis_start + (double) (milis_end - milis_start) * 0.5)
                        holder.cardView.setCardBackgroundColor(0x10BBAF00);
                    else
                        holder.cardView.setCardBackgroundColor(0x10009900);


                } catch (ParseException e) {
                    // A parse failure is only logged; binding of the other rows continues as
                    // normal.
                    e.printStackTrace();
                }

            } else {
                // Type "6" rows collapse the date line entirely.
                holder.fourh_string.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.login)
        TextView login;
        @BindView(R.id.short_i)
        TextView short_i;
        @BindView(R.id.full_name)
        TextView full_name;
        @BindView(R.id.adr)
        TextView adr;
        @BindView(R.id.date_created)
        TextView date_created;
        @BindView(R.id.date_end)
        TextView date_end;
        @BindView(R.id.fourth_string)
        LinearLayout fourh_string;
        @BindView(R.id.cardView)
        CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, with the holder itself as listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION when the holder has no current
            // position, such as while its item is being removed, so the listener may receive that
            // value.
            if (clickListener != null) clickListener.onClick(view, getAdapterPosition());
        }

    }

}
