/*
 * Attaches the four text views of AbonInfoUserFragment to its fields and detaches them again. The
 * constructor finds each view by id in the inflated layout and assigns it. unbind nulls all four
 * fields and the stored target, so a second unbind throws instead of running again.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

@SuppressWarnings("ALL")
public class AbonInfoUserFragment_ViewBinding implements Unbinder {
    private AbonInfoUserFragment target;

    @UiThread
    public AbonInfoUserFragment_ViewBinding(AbonInfoUserFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not a TextView, naming the field
        // in the message. The fragment therefore never receives a partial binding that fails
        // later.
        target.fioTextView = Utils.findRequiredViewAsType(source, R.id.abon_info_fio_text_view, "field 'fioTextView'", TextView.class);
        target.loginTextView = Utils.findRequiredViewAsType(source, R.id.abon_info_login_text_view, "field 'loginTextView'", TextView.class);
        target.adrTextView = Utils.findRequiredViewAsType(source, R.id.abon_info_adr_text_view, "field 'adrTextView'", TextView.class);
        target.contactsTextView = Utils.findRequiredViewAsType(source, R.id.abon_info_contacts_text_view, "field 'contactsTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbonInfoUserFragment target = this.target;
        // Guards against unbinding twice, for example if onDestroyView ran for an already released
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive.
        target.fioTextView = null;
        target.loginTextView = null;
        target.adrTextView = null;
        target.contactsTextView = null;
    }
}
