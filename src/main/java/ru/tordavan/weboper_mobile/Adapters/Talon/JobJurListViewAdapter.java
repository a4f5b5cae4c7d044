/*
 * Shows job records from a JobJurDataSource as cards in a RecyclerView, one card per position.
 * onCreateViewHolder inflates the shared talon row layout. The ViewHolder binds its views through
 * ButterKnife and forwards taps to an optional listener. onBindViewHolder fills a row with a
 * running number, four text fields and bold-italic styling for important items. For every deadline
 * type except 6 it also shows both dates and picks a background tint from how much of the
 * creation-to-end period has passed. The row count comes straight from the data source, so
 * getCount and getItem must agree on which positions are valid.
 */
package ru.tordavan.weboper_mobile.Adapters.Talon;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import ru.tordavan.weboper_mobile.Listeners.OnItemClickListener;
import ru.tordavan.weboper_mobile.Models.Talon.JobJurDataSource;
import ru.tordavan.weboper_mobile.R;

public class JobJurListViewAdapter extends RecyclerView.Adapter<JobJurListViewAdapter.ViewHolder> {

    private final JobJurDataSource dataSource;
    /**
     * Optional. While it is null, taps on rows are ignored. onClick reads it on each tap, so it
     * can be set or replaced at any time.
     */
    private OnItemClickListener itemClickListener;

    public JobJurListViewAdapter(JobJurDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @NonNull
    @Override
    public JobJurListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_talon_list, parent, false);
        return new JobJurListViewAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The number shown is position + 1, so the first row reads 1. It is not taken from the
        // item.
        holder.id.setText(String.valueOf(position+1));
        // The login is turned into text with toString, while the other three fields are passed to
        // setText as returned.
        holder.login.setText(this.dataSource.getItem(position).getLogin().toString());
        holder.short_i.setText(this.dataSource.getItem(position).getShortI());
        holder.full_name.setText(this.dataSource.getItem(position).getFullName());
        holder.adr.setText(this.dataSource.getItem(position).getAddress());
        // Base colour for checked or unchecked items. When dates are shown and both parse, the
        // deadline tint below replaces it. It therefore stays visible only for deadline type 6 or
        // after a parse error.
        if(this.dataSource.getItem(position).isChecked()) {
            holder.cardView.setCardBackgroundColor(0x4090EE90);
        } else {
            holder.cardView.setCardBackgroundColor(0xFFFAFAFA);
        }
        // Holders are reused for other items, so both branches set the typeface. The important
        // branch derives bold italic from the current face. The other branch resets to the default
        // normal face, so a reused row does not keep the old style.
        if(!this.dataSource.getItem(position).getImportant().equals(0)){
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

        // Даты показываем для всех сроков, кроме 6
        if (!this.dataSource.getItem(position).getDeadlineType().equals(6)) {
            // Only the text before the first space is shown. For the "yyyy-MM-dd HH:mm:ss" form
            // parsed below, that is the date without the time.
            holder.date_created.setText(this.dataSource.getItem(position).getDateCreated().split("[ ]")[0]);
            holder.date_end.setText(this.dataSource.getItem(position).getDateEnd().split("[ ]")[0]);
            // Changes only the bottom padding, to 4 pixels, and keeps the other three sides as
            // they are.
            holder.adr.setPadding(holder.adr.getPaddingLeft(),
                    holder.adr.getPaddingTop(),
                    holder.adr.getPaddingRight(),
                    4);
            // These views are made visible again explicitly because a reused holder may have had
            // them hidden by the type-6 branch.
            holder.dataSozdText.setVisibility(View.VISIBLE);
            holder.date_created.setVisibility(View.VISIBLE);
            holder.date_end.setVisibility(View.VISIBLE);
            holder.ispolnDoText.setVisibility(View.VISIBLE);
            // Подкрашиваем карточку по прошедшей части срока исполнения
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                long nowDate = new java.util.Date().getTime();
                // Each stored string must match the pattern from its start. If either does not,
                // ParseException skips all tinting.
                long createdDate = format.parse(this.dataSource.getItem(position).getDateCreated()).getTime();
                long endDate = format.parse(this.dataSource.getItem(position).getDateEnd()).getTime();
                if(nowDate > endDate) { // Время вышло
                    holder.cardView.setCardBackgroundColor(0x10CC0000);
                } else {
                    // Example: created at day 0 and ending at day 4 gives a duration of 4 days, a
                    // middle at day 2 and a three-quarter point at day 3. With now at day 2.5, now
                    // is past the middle but not past day 3, so the third colour is used.
                    double duration = endDate - createdDate;
                    double middleDate = createdDate + duration * 0.5; // Серединка
                    double threeDate = 0.75 * duration + createdDate; // 3/4
                    // The later threshold is tested first so that a time past three quarters gets
                    // its own colour. A time exactly on a threshold counts as not past it.
                    if(nowDate > threeDate) {
                        holder.cardView.setCardBackgroundColor(0x10CC7E00);
                    } else if (nowDate > middleDate) {
                        holder.cardView.setCardBackgroundColor(0x10BBAF00);
                    } else {
                        holder.cardView.setCardBackgroundColor(0x10009900);
                    }
                }
            } catch (ParseException e) {
                // On a parse error the card keeps the colour chosen from isChecked, and the date
                // texts set above still show.
                e.printStackTrace();
            }
        } else {
            // For deadline type 6, the date views and their labels are removed from the layout.
            holder.dataSozdText.setVisibility(View.GONE);
            holder.date_created.setVisibility(View.GONE);
            holder.date_end.setVisibility(View.GONE);
            holder.ispolnDoText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataSource.getCount();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * This is a non-static inner class, so each holder reads the enclosing adapter's current
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.id) TextView id;
        @BindView(R.id.login) TextView login;
        @BindView(R.id.short_i) TextView short_i;
        @BindView(R.id.full_name) TextView full_name;
        @BindView(R.id.adr) TextView adr;
        @BindView(R.id.date_created) TextView date_created;
        @BindView(R.id.date_end) TextView date_end;
        @BindView(R.id.data_sozd_text) TextView dataSozdText;
        @BindView(R.id.ispoln_do_text) TextView ispolnDoText;
        @BindView(R.id.cardView) CardView cardView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the annotated fields through the matching view binding class. Every field
            // stays null until this runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row has been
                // removed or its data is waiting for a layout pass, so the listener must handle
                // that value.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
