/*
 * Binds the nine views of a talon list row (seven TextViews, one LinearLayout and one CardView) to
 * TalonListViewAdapter.ViewHolder fields by resource id, and nulls them all again in unbind.
 */
package ru.tordavan.weboper_mobile.Adapters.Talon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class TalonListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalonListViewAdapter.ViewHolder target;

  @UiThread
  public TalonListViewAdapter$ViewHolder_ViewBinding(TalonListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has a different type,
    // so the layout and the ViewHolder field types must agree.
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.short_i = Utils.findRequiredViewAsType(source, R.id.short_i, "field 'short_i'", TextView.class);
    target.full_name = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'full_name'", TextView.class);
    target.adr = Utils.findRequiredViewAsType(source, R.id.adr, "field 'adr'", TextView.class);
    target.date_created = Utils.findRequiredViewAsType(source, R.id.date_created, "field 'date_created'", TextView.class);
    target.date_end = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'date_end'", TextView.class);
    // The field fourh_string is bound to the view with id fourth_string.
    target.fourh_string = Utils.findRequiredViewAsType(source, R.id.fourth_string, "field 'fourh_string'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalonListViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.id = null;
    target.login = null;
    target.short_i = null;
    target.full_name = null;
    target.adr = null;
    target.date_created = null;
    target.date_end = null;
    target.fourh_string = null;
    target.cardView = null;
  }
}
