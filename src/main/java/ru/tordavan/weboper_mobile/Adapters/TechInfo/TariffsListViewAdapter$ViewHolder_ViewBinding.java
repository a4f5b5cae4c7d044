/*
 * Wires the six views of a TariffsListViewAdapter row holder to the row layout and clears them on
 * unbind. These are the account, balance, tariff and next tariff text views, plus the two table
 * rows that hold the tariff lines.
 */
package ru.tordavan.weboper_mobile.Adapters.TechInfo;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class TariffsListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TariffsListViewAdapter.ViewHolder target;

  @UiThread
  public TariffsListViewAdapter$ViewHolder_ViewBinding(TariffsListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.schet = Utils.findRequiredViewAsType(source, R.id.schet, "field 'schet'", TextView.class);
    target.balans = Utils.findRequiredViewAsType(source, R.id.balans, "field 'balans'", TextView.class);
    target.tariff = Utils.findRequiredViewAsType(source, R.id.tariff, "field 'tariff'", TextView.class);
    target.next_tariff = Utils.findRequiredViewAsType(source, R.id.next_tariff, "field 'next_tariff'", TextView.class);
    // The table rows are bound along with their text views so the adapter can hide a whole tariff
    // line.
    target.tariffTableRow = Utils.findRequiredViewAsType(source, R.id.tariff_table_row, "field 'tariffTableRow'", TableRow.class);
    target.nextTariffTableRow = Utils.findRequiredViewAsType(source, R.id.next_tariff_table_row, "field 'nextTariffTableRow'", TableRow.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TariffsListViewAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schet = null;
    target.balans = null;
    target.tariff = null;
    target.next_tariff = null;
    target.tariffTableRow = null;
    target.nextTariffTableRow = null;
  }
}
