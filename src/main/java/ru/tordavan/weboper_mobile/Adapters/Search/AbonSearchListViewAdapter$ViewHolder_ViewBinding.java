/*
 * Fills the row fields of AbonSearchListViewAdapter.ViewHolder from one inflated row view,
 * requiring each id to exist with the stated type, so a layout missing a view fails at bind time.
 * unbind clears the fields and may run once per binding.
 */
package ru.tordavan.weboper_mobile.Adapters.Search;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class AbonSearchListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AbonSearchListViewAdapter.ViewHolder target;

    public AbonSearchListViewAdapter$ViewHolder_ViewBinding(AbonSearchListViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.id = Utils.findRequiredViewAsType(source, R.id.abon_search_list_item_id, "field 'id'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.abon_search_list_item_login, "field 'login'", TextView.class);
        target.full_name = Utils.findRequiredViewAsType(source, R.id.abon_search_list_item_full_name, "field 'full_name'", TextView.class);
        target.adr = Utils.findRequiredViewAsType(source, R.id.abon_search_list_item_adr, "field 'adr'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.abon_search_card_view, "field 'cardView'", CardView.class);
    }

    @Override
    public void unbind() {
        AbonSearchListViewAdapter.ViewHolder target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id = null;
        target.login = null;
        target.full_name = null;
        target.adr = null;
        target.cardView = null;
    }
}
