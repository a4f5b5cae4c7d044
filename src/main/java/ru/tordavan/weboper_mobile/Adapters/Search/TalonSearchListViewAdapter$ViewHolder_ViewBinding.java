/*
 * Binds and releases the five TextView fields of a talon search row holder, looking up each one by
 * its talon_search_list_item id in the row view. unbind clears all five fields and then the holder
 * reference. A second call finds that reference null and throws IllegalStateException.
 */
package ru.tordavan.weboper_mobile.Adapters.Search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class TalonSearchListViewAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private TalonSearchListViewAdapter.ViewHolder target;

    @UiThread
    public TalonSearchListViewAdapter$ViewHolder_ViewBinding(TalonSearchListViewAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // Each lookup throws with the field name in its message if the id is missing or the view
        // is not a TextView, so the layout must hold all five ids.
        target.id = Utils.findRequiredViewAsType(source, R.id.talon_search_list_item_id, "field 'id'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.talon_search_list_item_number, "field 'number'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.talon_search_list_item_name, "field 'name'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.talon_search_list_item_type, "field 'type'", TextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.talon_search_list_item_login, "field 'login'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TalonSearchListViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id = null;
        target.number = null;
        target.name = null;
        target.type = null;
        target.login = null;
    }
}
