/*
 * Binds MainTicketsFragment's pager and tab fields to views found by id, and nulls them again on
 * unbind. A missing or mistyped view makes the constructor throw. A second unbind also throws,
 * because target is already cleared.
 */
package ru.tordavan.weboper_mobile.Fragments.TalonLists;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.tordavan.weboper_mobile.R;

public class MainTicketsFragment_ViewBinding implements Unbinder {
  private MainTicketsFragment target;

  @UiThread
  public MainTicketsFragment_ViewBinding(MainTicketsFragment target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name if either id is missing or the view has the
    // wrong type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_tickets_view_pager, "field 'viewPager'", ViewPager.class);
    target.searchTabs = Utils.findRequiredViewAsType(source, R.id.main_tickets__sliding_tabs, "field 'searchTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTicketsFragment target = this.target;
    // The first unbind cleared target, so a repeated call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.searchTabs = null;
  }
}
