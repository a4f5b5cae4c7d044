/*
 * Wires the ip, mac and stream_type text views of an IpListViewAdapter row holder to their views
 * in the row layout, and clears them again on unbind. The holder's constructor starts the binding
 * by calling ButterKnife.bind.
 */
package ru.tordavan.weboper_mobile.Adapters.TechInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class IpListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IpListViewAdapter.ViewHolder target;

  @UiThread
  public IpListViewAdapter$ViewHolder_ViewBinding(IpListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // is not a TextView.
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
    target.stream_type = Utils.findRequiredViewAsType(source, R.id.stream_type, "field 'stream_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IpListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ip = null;
    target.mac = null;
    target.stream_type = null;
  }
}
