/*
 * Lists Account objects in a RecyclerView. Each row shows the account name and balance and, for
 * some account types, tariff rows. onBindViewHolder chooses what to show by the numeric type:
 * types 0, 4 and 8 show only name and balance, type 1 adds the current and next internet tariff,
 * and type 3 adds the current TV tariff. The holder registers no click handler.
 */
package ru.tordavan.weboper_mobile.Adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.TechInfo.Account;
import ru.tordavan.weboper_mobile.R;

public class TariffsListViewAdapter extends RecyclerView.Adapter<TariffsListViewAdapter.ViewHolder> {
    private ArrayList<Account> arrayList;

    public TariffsListViewAdapter(ArrayList<Account> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.tariffs_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each handled type sets the visibility of both tariff rows itself, because a reused
        // holder may still show rows from another type. A type other than 0, 1, 3, 4 or 8 changes
        // no view, so the holder keeps whatever it showed before.
        if (arrayList.get(position).getType() == 0) {
            holder.schet.setText(arrayList.get(position).getName());
            // toString() is called on getBalance(), so the balance must not be null.
            holder.balans.setText(arrayList.get(position).getBalance().toString());
            holder.tariffTableRow.setVisibility(View.GONE);
            holder.nextTariffTableRow.setVisibility(View.GONE);
        }

        if (arrayList.get(position).getType() == 1) {
            holder.schet.setText(arrayList.get(position).getName());
            holder.balans.setText(arrayList.get(position).getBalance().toString());
            // Both rows are shown first, then each is hidden if the internet tariff list is empty.
            // Only the first entry of that list is used: its name fills the current tariff and its
            // next name fills the next tariff.
            holder.tariffTableRow.setVisibility(View.VISIBLE);
            holder.nextTariffTableRow.setVisibility(View.VISIBLE);

            if (!arrayList.get(position).getTariffsInet().isEmpty()) holder.tariff.setText(arrayList.get(position).getTariffsInet().get(0).getName());
            else holder.tariffTableRow.setVisibility(View.GONE);

            if (!arrayList.get(position).getTariffsInet().isEmpty()) holder.next_tariff.setText(arrayList.get(position).getTariffsInet().get(0).getNextName());
            else holder.nextTariffTableRow.setVisibility(View.GONE);

        }

        if (arrayList.get(position).getType() == 3) {
            holder.schet.setText(arrayList.get(position).getName());
            holder.balans.setText(arrayList.get(position).getBalance().toString());
            // Unlike type 1, there is no empty check here. A type 3 account needs at least one TV
            // tariff, or get(0) throws.
            holder.tariff.setText(arrayList.get(position).getTariffsTv().get(0).getName());
            holder.tariffTableRow.setVisibility(View.VISIBLE);
            holder.nextTariffTableRow.setVisibility(View.GONE);
        }

        if (arrayList.get(position).getType() == 4) {
            holder.schet.setText(arrayList.get(position).getName());
            holder.balans.setText(arrayList.get(position).getBalance().toString());
            holder.tariffTableRow.setVisibility(View.GONE);
            holder.nextTariffTableRow.setVisibility(View.GONE);
        }

        if (arrayList.get(position).getType() == 8) {
            holder.schet.setText(arrayList.get(position).getName());
            holder.balans.setText(arrayList.get(position).getBalance().toString());
            holder.tariffTableRow.setVisibility(View.GONE);
            holder.nextTariffTableRow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holds the row's text fields and the two tariff table rows whose visibility is set during
     * binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView schet;
        public TextView balans;
        public TextView tariff;
        public TextView next_tariff;
        public TableRow tariffTableRow;
        public TableRow nextTariffTableRow;

        public ViewHolder(View view) {
            super(view);
            schet = (TextView) view.findViewById(R.id.schet);
            balans = (TextView) view.findViewById(R.id.balans);
            tariff = (TextView) view.findViewById(R.id.tariff);
            next_tariff = (TextView) view.findViewById(R.id.next_tariff);
            tariffTableRow = view.findViewById(R.id.tariff_table_row);
            nextTariffTableRow = view.findViewById(R.id.next_tariff_table_row);
        }
    }
}
