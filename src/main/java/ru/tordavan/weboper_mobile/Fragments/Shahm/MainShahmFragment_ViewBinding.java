/*
 * Binds MainShahmFragment's pager and tab fields to views in an inflated layout and clears them
 * again. The constructor looks up each view by id and casts it, and fails if the view is missing
 * or of another type. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package ru.tordavan.weboper_mobile.Fragments.Shahm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.tordavan.weboper_mobile.R;

public class MainShahmFragment_ViewBinding implements Unbinder {
  private MainShahmFragment target;

  @UiThread
  public MainShahmFragment_ViewBinding(MainShahmFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_shahm_view_pager, "field 'viewPager'", ViewPager.class);
    target.shahmTabs = Utils.findRequiredViewAsType(source, R.id.main_shahm__sliding_tabs, "field 'shahmTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShahmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.shahmTabs = null;
  }
}
