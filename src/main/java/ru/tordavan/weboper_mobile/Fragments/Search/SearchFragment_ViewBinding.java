/*
 * Binds SearchFragment's view pager and tab layout from an inflated layout by id, throwing if
 * either view is missing or of the wrong type, and sets both fields back to null on unbind. A
 * second unbind throws.
 */
package ru.tordavan.weboper_mobile.Fragments.Search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.tordavan.weboper_mobile.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bound, so a repeated unbind can be detected.
   */
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_view_pager, "field 'viewPager'", ViewPager.class);
    target.searchTabs = Utils.findRequiredViewAsType(source, R.id.search_sliding_tabs, "field 'searchTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding keeps no reference to the fragment.
    this.target = null;

    target.viewPager = null;
    target.searchTabs = null;
  }
}
