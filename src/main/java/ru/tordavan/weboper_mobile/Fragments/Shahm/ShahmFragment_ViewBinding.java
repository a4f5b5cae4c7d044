/*
 * Binds ShahmFragment's two period buttons, its TableView and a plain container view from an
 * inflated layout, and clears them on unbind. Every lookup is required: a missing id or a wrong
 * view type throws, with the quoted field name in the message.
 */
package ru.tordavan.weboper_mobile.Fragments.Shahm;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;

import ru.tordavan.weboper_mobile.R;

public class ShahmFragment_ViewBinding implements Unbinder {
  private ShahmFragment target;

  @UiThread
  public ShahmFragment_ViewBinding(ShahmFragment target, View source) {
    this.target = target;

    target.prevPeriodButton = Utils.findRequiredViewAsType(source, R.id.prev_period, "field 'prevPeriodButton'", Button.class);
    target.nextPeriodButton = Utils.findRequiredViewAsType(source, R.id.next_period, "field 'nextPeriodButton'", Button.class);
    target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'mTableView'", TableView.class);
    // The container is kept as a plain View, so no type cast is checked for it.
    target.tableTestContainer = Utils.findRequiredView(source, R.id.table_test_container, "field 'tableTestContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShahmFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prevPeriodButton = null;
    target.nextPeriodButton = null;
    target.mTableView = null;
    target.tableTestContainer = null;
  }
}
