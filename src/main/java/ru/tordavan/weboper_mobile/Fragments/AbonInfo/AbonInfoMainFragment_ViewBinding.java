/*
 * Attaches the two views of AbonInfoMainFragment to its fields and detaches them again. The
 * constructor looks up the pager and the tab layout in the inflated view, and unbind nulls those
 * fields together with the stored target, so unbind can succeed only once.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.tordavan.weboper_mobile.R;

@SuppressWarnings("ALL")
public class AbonInfoMainFragment_ViewBinding implements Unbinder {
    private AbonInfoMainFragment target;

    @UiThread
    public AbonInfoMainFragment_ViewBinding(AbonInfoMainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.abon_info_view_pager, "field 'viewPager'", ViewPager.class);
        target.searchTabs = Utils.findRequiredViewAsType(source, R.id.abon_info_sliding_tabs, "field 'searchTabs'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbonInfoMainFragment target = this.target;
        // Clearing target first makes any repeated unbind fail here instead of silently nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.searchTabs = null;
    }
}
