/*
 * Shows a list of talons in a RecyclerView, one row per map of string fields, and reports row taps
 * to an optional listener with the row's adapter position. Each holder binds its five TextViews
 * through ButterKnife when its row view is inflated. onBindViewHolder copies the map values for
 * the keys id, login, short, full_name and adr into them. It switches four of them to bold italic
 * when the prioritet value is anything other than "0". The constructor keeps the caller's list
 * itself, so later changes to it show after a notify call.
 */
package ru.tordavan.weboper_mobile.Adapters.AbonInfo;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoTalonListViewAdapter extends RecyclerView.Adapter<AbonInfoTalonListViewAdapter.ViewHolder>
{
    private final ArrayList<HashMap<String, String>> arrayList;
    private ItemClickListener clickListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.id) TextView id;
        @BindView(R.id.login) TextView login;
        @BindView(R.id.short_i) TextView short_i;
        @BindView(R.id.full_name) TextView full_name;
        @BindView(R.id.adr) TextView adr;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // With no listener set, taps are ignored. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) for a row that is being removed, and that value is
            // passed on unchanged.
            if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
        }
    }

    public AbonInfoTalonListViewAdapter(@SuppressWarnings("NullableProblems") ArrayList<HashMap<String, String>> arrayList)
    {
        this.arrayList = arrayList;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_talon_list, parent, false);
        return new ViewHolder(view);
    }

    public void setClickListener(ItemClickListener itemClickListener)
    {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        if (this.arrayList.size() > 0)
        {
            holder.id.setText(this.arrayList.get(position).get("id"));
            holder.login.setText(this.arrayList.get(position).get("login"));
            // The short_i view shows the map's "short" key, not a key named like the view.
            holder.short_i.setText(this.arrayList.get(position).get("short"));
            holder.full_name.setText(this.arrayList.get(position).get("full_name"));
            holder.adr.setText(this.arrayList.get(position).get("adr"));

            // A missing prioritet key throws NullPointerException here. Any value but "0", for
            // example "1", styles the row as a priority row, leaving id in its normal style.
            if (!Objects.requireNonNull(this.arrayList.get(position).get("prioritet")).equals("0"))
            {
                holder.login.setTypeface(holder.login.getTypeface(), Typeface.BOLD_ITALIC);
                holder.short_i.setTypeface(holder.short_i.getTypeface(), Typeface.BOLD_ITALIC);
                holder.full_name.setTypeface(holder.full_name.getTypeface(), Typeface.BOLD_ITALIC);
                holder.adr.setTypeface(holder.adr.getTypeface(), Typeface.BOLD_ITALIC);
            }
            else
            {
                // Rows are recycled, so the normal style must be set back here. Without this, a
                // row once shown in bold italic would keep that style when it is reused for an
                // item whose prioritet is "0".
                holder.login.setTypeface(null, Typeface.NORMAL);
                holder.short_i.setTypeface(null, Typeface.NORMAL);
                holder.full_name.setTypeface(null, Typeface.NORMAL);
                holder.adr.setTypeface(null, Typeface.NORMAL);
            }
        }
    }

    @Override
    public int getItemCount()
    {
        return arrayList.size();
    }
}
