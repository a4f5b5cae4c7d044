/*
 * Attaches the ten view fields of a physical-job row holder to the views in its row layout, and
 * detaches them again on unbind. ButterKnife.bind in the holder's constructor creates this binder.
 * The holder's fields are filled only once that constructor has run.
 */
package ru.tordavan.weboper_mobile.Adapters.Talon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class JobPhysListViewAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder whose fields are written. Set to null by the first unbind, after which this binder
   * cannot be used again.
   */
  private JobPhysListViewAdapter.ViewHolder target;

  @UiThread
  public JobPhysListViewAdapter$ViewHolder_ViewBinding(JobPhysListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is absent from the
    // layout or the view is of another type. Any change to these ids in the row layout has to keep
    // this list in step.
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
    target.short_i = Utils.findRequiredViewAsType(source, R.id.short_i, "field 'short_i'", TextView.class);
    target.full_name = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'full_name'", TextView.class);
    target.adr = Utils.findRequiredViewAsType(source, R.id.adr, "field 'adr'", TextView.class);
    target.date_created = Utils.findRequiredViewAsType(source, R.id.date_created, "field 'date_created'", TextView.class);
    target.date_end = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'date_end'", TextView.class);
    target.dataSozdText = Utils.findRequiredViewAsType(source, R.id.data_sozd_text, "field 'dataSozdText'", TextView.class);
    target.ispolnDoText = Utils.findRequiredViewAsType(source, R.id.ispoln_do_text, "field 'ispolnDoText'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobPhysListViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.login = null;
    target.short_i = null;
    target.full_name = null;
    target.adr = null;
    target.date_created = null;
    target.date_end = null;
    target.dataSozdText = null;
    target.ispolnDoText = null;
    target.cardView = null;
  }
}
