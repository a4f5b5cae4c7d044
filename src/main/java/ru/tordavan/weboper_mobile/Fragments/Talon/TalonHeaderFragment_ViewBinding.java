/*
 * Looks up the ViewPager and TabLayout of TalonHeaderFragment by id in the inflated layout and
 * clears both fields on unbind. A second unbind throws IllegalStateException because target is
 * nulled before the fields.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ru.tordavan.weboper_mobile.R;

public class TalonHeaderFragment_ViewBinding implements Unbinder
{
    private TalonHeaderFragment target;

    @UiThread
    public TalonHeaderFragment_ViewBinding(TalonHeaderFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, naming the
        // field in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.talon_header_view_pager, "field 'viewPager'", ViewPager.class);
        target.searchTabs = Utils.findRequiredViewAsType(source, R.id.talon_header_sliding_tabs, "field 'searchTabs'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalonHeaderFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewPager = null;
        target.searchTabs = null;
    }
}
