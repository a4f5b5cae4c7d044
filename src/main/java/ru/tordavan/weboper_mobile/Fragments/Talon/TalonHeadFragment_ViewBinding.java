/*
 * Connects the twelve TalonHeadFragment text fields to views found by id in the inflated layout
 * and disconnects them on unbind. The constructor looks up each id under source and assigns it
 * with the TextView type. unbind nulls the same fields once and refuses a second call.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class TalonHeadFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until the first unbind; its null check is what detects a repeated
     * unbind.
     */
    private TalonHeadFragment target;

    @UiThread
    public TalonHeadFragment_ViewBinding(TalonHeadFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, naming the field, such as field 'id', so a layout mismatch shows up as soon as
        // the view is bound.
        target.id = Utils.findRequiredViewAsType(source, R.id.talon_id_text_view, "field 'id'", TextView.class);
        target.short_l = Utils.findRequiredViewAsType(source, R.id.talon_login_text_view, "field 'short_l'", TextView.class);
        target.full_name = Utils.findRequiredViewAsType(source, R.id.talon_name_text_view, "field 'full_name'", TextView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.talon_group_and_subgroup_text_view, "field 'group'", TextView.class);
        target.prioritet = Utils.findRequiredViewAsType(source, R.id.talon_prioritet_text_view, "field 'prioritet'", TextView.class);
        target.dogovor = Utils.findRequiredViewAsType(source, R.id.talon_dogovor_text_view, "field 'dogovor'", TextView.class);
        target.adr = Utils.findRequiredViewAsType(source, R.id.talon_adr_text_view, "field 'adr'", TextView.class);
        target.contacts = Utils.findRequiredViewAsType(source, R.id.talon_contacts_text_view, "field 'contacts'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.talon_status_text_view, "field 'status'", TextView.class);
        target.who = Utils.findRequiredViewAsType(source, R.id.talon_who_text_view, "field 'who'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.talon_date_text_view, "field 'date'", TextView.class);
        target.date_end = Utils.findRequiredViewAsType(source, R.id.talon_date_end_text_view, "field 'date_end'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the view fields are nulled.
        TalonHeadFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind hits the IllegalStateException above instead of
        // running again.
        this.target = null;

        // Dropping these references lets the old view hierarchy be collected while the fragment
        // object itself stays alive, for example on the back stack.
        target.id = null;
        target.short_l = null;
        target.full_name = null;
        target.group = null;
        target.prioritet = null;
        target.dogovor = null;
        target.adr = null;
        target.contacts = null;
        target.status = null;
        target.who = null;
        target.date =  null;
        target.date_end =  null;
    }
}
