/*
 * Shows a list of strings in a RecyclerView and reports taps on rows. onCreateViewHolder inflates
 * call_list_item, and each ViewHolder binds its TextView and listens for clicks on the whole row.
 * onBindViewHolder fills the text from the list by position. A tap is passed, with the row's
 * adapter position, to the listener set through setClickListener.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.R;

/**
 * Phone numbers of the call dialog, one row each. The caller's list is held, not copied.
 */
public class CallListViewAdapter extends RecyclerView.Adapter<CallListViewAdapter.ViewHolder> {
    /**
     * Size and items are read from this list on every layout and bind, so its owner must notify
     * the adapter after changing it.
     */
    private final ArrayList<String> arrayList;
    /**
     * Null until setClickListener is called; taps before that are dropped.
     */
    private ItemClickListener clickListener;

    public CallListViewAdapter(ArrayList<String> list) {
        this.arrayList = list;
    }

    @NonNull
    @Override
    public CallListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.call_list_item, viewGroup, false);
        return new CallListViewAdapter.ViewHolder(view);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CallListViewAdapter.ViewHolder holder, int position) {
        holder.number.setText(arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.call_list_item_number)
        TextView number;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) while the adapter's data is
            // changing, and the listener receives that value as it is.
            if (clickListener != null) clickListener.onClick(view, getAdapterPosition());
        }
    }
}
