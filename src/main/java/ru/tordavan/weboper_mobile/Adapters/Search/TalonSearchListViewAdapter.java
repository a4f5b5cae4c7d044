/*
 * Shows search results as a RecyclerView list of TalonSearchItem objects and passes row taps to an
 * optional ItemClickListener with the tapped row's adapter position. Rows are inflated from
 * search_talon_list_item and bound through ButterKnife in the holder. onBindViewHolder fills each
 * row from the item at that position with a running number, the item id, login, name and a type
 * label. The constructor keeps the caller's list itself, so the caller must call a notify method
 * after changing it.
 */
package ru.tordavan.weboper_mobile.Adapters.Search;

import android.annotation.SuppressLint;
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
import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;
import ru.tordavan.weboper_mobile.R;

public class TalonSearchListViewAdapter extends RecyclerView.Adapter<TalonSearchListViewAdapter.ViewHolder>
{
    private final ArrayList<TalonSearchItem> arrayList;
    private ItemClickListener clickListener;
    /**
     * Labels for item types, indexed directly by getType(). A type of 0 shows the first label and
     * a type of 7 the last. Any value outside 0 to 7 throws ArrayIndexOutOfBoundsException in
     * onBindViewHolder.
     */
    private final String[] typeArray = new String[]{"Задание", "Наряд", "Обследование", "Монтаж", "Ремонт", "Рассторжение", "Аварийная заявка", "Обращение в техподдержку"};

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @BindView(R.id.talon_search_list_item_id) TextView id;
        @BindView(R.id.talon_search_list_item_number) TextView number;
        @BindView(R.id.talon_search_list_item_name) TextView name;
        @BindView(R.id.talon_search_list_item_type) TextView type;
        @BindView(R.id.talon_search_list_item_login) TextView login;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
        }
    }

    public TalonSearchListViewAdapter(@SuppressWarnings("NullableProblems") ArrayList<TalonSearchItem> arrayList)
    {
        this.arrayList = arrayList;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_talon_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void setClickListener(ItemClickListener itemClickListener)
    {
        this.clickListener = itemClickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // The first column is a 1-based row number, not a value from the item, so position 0 shows
        // "1". getId() must not return null, since toString is called on it.
        holder.id.setText(String.valueOf(position+1));
        holder.number.setText(this.arrayList.get(position).getId().toString());
        holder.login.setText(this.arrayList.get(position).getLogin());
        holder.name.setText(this.arrayList.get(position).getName());
        holder.type.setText(this.typeArray[this.arrayList.get(position).getType()]);
    }

    @Override
    public int getItemCount()
    {
        return this.arrayList.size();
    }
}
