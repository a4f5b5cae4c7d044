/*
 * Binds TalonCommentsFragment's six views from an inflated layout: the first-comment text, the
 * comment list, the input field and three buttons. It clears them on unbind. Each lookup uses the
 * view id and casts to the field's type, and throws with the quoted field name if the view is
 * absent or of another type.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordavan.weboper_mobile.R;

public class TalonCommentsFragment_ViewBinding implements Unbinder {
  private TalonCommentsFragment target;

  @UiThread
  public TalonCommentsFragment_ViewBinding(TalonCommentsFragment target, View source) {
    this.target = target;

    target.firstCommentTextView = Utils.findRequiredViewAsType(source, R.id.first_comment_text_view, "field 'firstCommentTextView'", TextView.class);
    // The id spelling here must match the layout resource exactly as written.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cooments_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit_text, "field 'commentEditText'", EditText.class);
    target.addCommentButton = Utils.findRequiredViewAsType(source, R.id.add_comment_button, "field 'addCommentButton'", Button.class);
    target.checkUpButton = Utils.findRequiredViewAsType(source, R.id.check_up_button, "field 'checkUpButton'", Button.class);
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.finish_button, "field 'finishButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalonCommentsFragment target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException. After this call
    // every bound field of the fragment is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstCommentTextView = null;
    target.mRecyclerView = null;
    target.commentEditText = null;
    target.addCommentButton = null;
    target.checkUpButton = null;
    target.finishButton = null;
  }
}
