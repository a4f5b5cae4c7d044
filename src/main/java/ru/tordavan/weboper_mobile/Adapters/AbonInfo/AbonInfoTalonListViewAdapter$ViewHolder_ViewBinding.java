/*
 * Binds and releases the five TextView fields of a talon list row holder. The constructor looks up
 * each field by its layout id in the row view and keeps the holder. unbind clears the fields and
 * then the holder reference, so it can run only once per binding.
 */
package ru.tordavan.weboper_mobile.Adapters.AbonInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class AbonInfoTalonListViewAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private AbonInfoTalonListViewAdapter.ViewHolder target;

    @UiThread
    public AbonInfoTalonListViewAdapter$ViewHolder_ViewBinding(AbonInfoTalonListViewAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if an id is absent from the
        // row layout or the view is not a TextView, so the layout must contain all five ids.
        target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextView.class);
        target.short_i = Utils.findRequiredViewAsType(source, R.id.short_i, "field 'short_i'", TextView.class);
        target.full_name = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'full_name'", TextView.class);
        target.adr = Utils.findRequiredViewAsType(source, R.id.adr, "field 'adr'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AbonInfoTalonListViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id = null;
        target.login = null;
        target.short_i = null;
        target.full_name = null;
        target.adr = null;
    }
}
