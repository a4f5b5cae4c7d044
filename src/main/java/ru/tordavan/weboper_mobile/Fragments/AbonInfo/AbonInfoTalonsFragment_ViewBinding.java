/*
 * Attaches the list view of AbonInfoTalonsFragment to its field and detaches it again. The
 * constructor looks the RecyclerView up in the inflated view, and unbind nulls the field and the
 * stored target, so only the first unbind succeeds.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

@SuppressWarnings("ALL")
public class AbonInfoTalonsFragment_ViewBinding implements Unbinder {
    private AbonInfoTalonsFragment target;

    @UiThread
    public AbonInfoTalonsFragment_ViewBinding(AbonInfoTalonsFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView, naming the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_for_abon_info, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbonInfoTalonsFragment target = this.target;
        // Fails a repeated unbind instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
