/*
 * Binds UserConnectionInfoFragment's five text views and its IP list RecyclerView to views found
 * by id, and clears all six references on unbind. The constructor expects a view inflated from the
 * fragment's own layout.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class UserConnectionInfoFragment_ViewBinding implements Unbinder {
  private UserConnectionInfoFragment target;

  @UiThread
  public UserConnectionInfoFragment_ViewBinding(UserConnectionInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type differs, naming the quoted field
    // in the message, so a layout change that drops or retypes one of these views fails at bind
    // time.
    target.techInfoDev = Utils.findRequiredViewAsType(source, R.id.tech_info_dev, "field 'techInfoDev'", TextView.class);
    target.techInfoDevStatus = Utils.findRequiredViewAsType(source, R.id.tech_info_dev_status, "field 'techInfoDevStatus'", TextView.class);
    target.techInfoDevPort = Utils.findRequiredViewAsType(source, R.id.tech_info_dev_port, "field 'techInfoDevPort'", TextView.class);
    target.techInfoPortStatus = Utils.findRequiredViewAsType(source, R.id.tech_info_port_status, "field 'techInfoPortStatus'", TextView.class);
    target.techInfoLoopbackStatus = Utils.findRequiredViewAsType(source, R.id.tech_info_loopback_status, "field 'techInfoLoopbackStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tech_info_ip_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserConnectionInfoFragment target = this.target;
    // target is nulled on the first unbind, so calling it again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's hold on the destroyed view tree, which the
    // fragment can outlive.
    target.techInfoDev = null;
    target.techInfoDevStatus = null;
    target.techInfoDevPort = null;
    target.techInfoPortStatus = null;
    target.techInfoLoopbackStatus = null;
    target.mRecyclerView = null;
  }
}
