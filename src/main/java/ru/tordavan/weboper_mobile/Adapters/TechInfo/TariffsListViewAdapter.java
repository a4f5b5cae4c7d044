/*
 * Shows a list of accounts in a RecyclerView, one row per account. Each handled type fills in the
 * name and balance, and up to two tariff lines depend on the account's numeric type.
 * onBindViewHolder tests the type against 0, 1, 3, 4 and 8 in separate if statements. Types 0, 4
 * and 8 hide both tariff rows, type 1 shows internet tariff names, and type 3 shows a TV tariff
 * name. The adapter keeps the list it was given and reads it on each bind and count.
 */
package ru.tordavan.weboper_mobile.Adapters.TechInfo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.TechInfo.Account;
import ru.tordavan.weboper_mobile.R;

public class TariffsListViewAdapter extends RecyclerView.Adapter<TariffsListViewAdapter.ViewHolder> {

    private final ArrayList<Account> accounts;

    /**
     * Keeps the caller's list itself, so the caller's later changes appear in the count and in
     * binds once the adapter is notified.
     */
    public TariffsListViewAdapter(ArrayList<Account> accounts) {
        this.accounts = accounts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                               .inflate(R.layout.tariffs_list_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Every branch that runs sets visibility, because a recycled holder may still carry the
        // visibility left by another account type.
        if (accounts.get(i).getType() == 0) {
            viewHolder.schet.setText(accounts.get(i).getName());
            viewHolder.balans.setText(accounts.get(i).getBalance().toString());
            viewHolder.tariffTableRow.setVisibility(View.GONE);
            viewHolder.nextTariffTableRow.setVisibility(View.GONE);
        }
        if (accounts.get(i).getType() == 1) {
            viewHolder.schet.setText(accounts.get(i).getName());
            viewHolder.balans.setText(accounts.get(i).getBalance().toString());
            viewHolder.tariffTableRow.setVisibility(View.VISIBLE);
            viewHolder.nextTariffTableRow.setVisibility(View.VISIBLE);
            // For type 1, both lines come from the first internet tariff: its name and its next
            // name. With no internet tariff, both rows are shown and then hidden again.
            if (!accounts.get(i).getTariffsInet().getTariffsInet().isEmpty()) {
                viewHolder.tariff.setText(accounts.get(i).getTariffsInet().get(0).getName());
            } else {
                viewHolder.tariffTableRow.setVisibility(View.GONE);
            }
            if (!accounts.get(i).getTariffsInet().getTariffsInet().isEmpty()) {
                viewHolder.next_tariff.setText(accounts.get(i).getTariffsInet().get(0).getNextName());
            } else {
                viewHolder.nextTariffTableRow.setVisibility(View.GONE);
            }
        }
        if (accounts.get(i).getType() == 3) {
            viewHolder.schet.setText(accounts.get(i).getName());
            viewHolder.balans.setText(accounts.get(i).getBalance().toString());
            // When the TV tariff list is empty, the tariff row stays visible and blank. Only the
            // next-tariff row is hidden.
            viewHolder.tariffTableRow.setVisibility(View.VISIBLE);
            // Only the first TV tariff is shown, however many the account has.
            if (accounts.get(i).getTariffsTv().getTariffsTv().size() > 0) {
                viewHolder.tariff.setText(accounts.get(i).getTariffsTv().getTariffsTv().get(0).getName());
            } else {
                viewHolder.tariff.setText("");
            }
            viewHolder.nextTariffTableRow.setVisibility(View.GONE);
        }
        // Types 4 and 8 are shown like type 0, with name and balance only.
        if (accounts.get(i).getType() == 4) {
            viewHolder.schet.setText(accounts.get(i).getName());
            viewHolder.balans.setText(accounts.get(i).getBalance().toString());
            viewHolder.tariffTableRow.setVisibility(View.GONE);
            viewHolder.nextTariffTableRow.setVisibility(View.GONE);
        }
        if (accounts.get(i).getType() == 8) {
            viewHolder.schet.setText(accounts.get(i).getName());
            viewHolder.balans.setText(accounts.get(i).getBalance().toString());
            viewHolder.tariffTableRow.setVisibility(View.GONE);
            viewHolder.nextTariffTableRow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.schet)
        TextView schet;
        @BindView(R.id.balans)
        TextView balans;
        @BindView(R.id.tariff)
        TextView tariff;
        @BindView(R.id.next_tariff)
        TextView next_tariff;
        @BindView(R.id.tariff_table_row)
        TableRow tariffTableRow;
        @BindView(R.id.next_tariff_table_row)
        TableRow nextTariffTableRow;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
