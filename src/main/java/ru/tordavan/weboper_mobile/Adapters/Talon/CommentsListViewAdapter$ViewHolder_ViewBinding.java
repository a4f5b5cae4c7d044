/*
 * Binds the three TextViews of a comment list row to the fields of
 * CommentsListViewAdapter.ViewHolder by resource id, and clears those fields again on unbind.
 */
package ru.tordavan.weboper_mobile.Adapters.Talon;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class CommentsListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentsListViewAdapter.ViewHolder target;

  @UiThread
  public CommentsListViewAdapter$ViewHolder_ViewBinding(CommentsListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView; the quoted field name appears in that error.
    target.date = Utils.findRequiredViewAsType(source, R.id.date_comments_list_item, "field 'date'", TextView.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator_comments_list_item, "field 'operator'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment_comments_list_item, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsListViewAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.operator = null;
    target.comment = null;
  }
}
