/*
 * Shows search results, one TalonSearchItem per card, in a RecyclerView and forwards taps with the
 * tapped position to an optional ItemClickListener. Each row shows a 1-based running number, the
 * item's id, login and name, and a type label looked up in a fixed table.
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
import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;
import ru.tordavan.weboper_mobile.R;

public class TalonSearchListViewAdapter  extends RecyclerView.Adapter<TalonSearchListViewAdapter.ViewHolder>{
    private ArrayList<TalonSearchItem> arrayList;
    private ItemClickListener clickListener;

    /**
     * Labels indexed by getType(), so the type must lie in 0..7. Any other value throws
     * ArrayIndexOutOfBoundsException while binding.
     */
    private String[] typeArray = {"Задание","Наряд","Обследование","Монтаж","Ремонт","Расторжение","Аварийная заявка","Обращение в техподдержку"};

    public TalonSearchListViewAdapter(ArrayList<TalonSearchItem> list){
        this.arrayList = list;
    }

    @NonNull
    @Override
    public TalonSearchListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.search_talon_list_item,parent,false);
        return new TalonSearchListViewAdapter.ViewHolder(view);
    }

    public void setClickListener(ItemClickListener itemClickListener){
        this.clickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TalonSearchListViewAdapter.ViewHolder holder, int position) {
        // The first field is the list position plus one, so position 0 shows 1. The talon id goes
        // in number instead.
        holder.id.setText(String.valueOf(position+1));
        holder.number.setText(arrayList.get(position).getId().toString());
        holder.login.setText(arrayList.get(position).getLogin());
        holder.name.setText(arrayList.get(position).getName());
        holder.type.setText(typeArray[arrayList.get(position).getType()]);
    }

    @Override
    public int getItemCount() { return arrayList.size(); }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView id, number, login, name, type;
        public CardView cardView;

        public ViewHolder(View view){
            super(view);
            id = view.findViewById(R.id.talon_search_list_item_id);
            number = view.findViewById(R.id.talon_search_list_item_number);
            name = view.findViewById(R.id.talon_search_list_item_name);
            type = view.findViewById(R.id.talon_search_list_item_type);
            login = view.findViewById(R.id.talon_search_list_item_login);
            cardView = view.findViewById(R.id.talon_search_card_view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position, which the listener can use as an
            // index into the list given to the constructor.
            if (clickListener != null) clickListener.onClick(v, getAdapterPosition());
        }
    }
}
