/*
 * Fills UpdateActivity's view fields by looking up each id in the given root view and casting the
 * result to the field's type. findRequiredViewAsType fails when a view is missing or has another
 * type, and the quoted field name is used in that error. unbind nulls the same fields again and
 * can run only once.
 */
package ru.tordavan.weboper_mobile.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
        this.target = target;

        target.currentVersionTextView = Utils.findRequiredViewAsType(source, R.id.current_version_text_view, "field 'currentVersionTextView'", TextView.class);
        target.checkUpdateButton = Utils.findRequiredViewAsType(source, R.id.check_update_button, "field 'checkUpdateButton'", Button.class);
        target.downloadProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progressbar, "field 'downloadProgressBar'", ProgressBar.class);
        target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        UpdateActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currentVersionTextView = null;
        target.checkUpdateButton = null;
        target.downloadProgressBar = null;
        target.progressText = null;
        target.toolbar = null;
    }
}
