/*
 * Finds each view the fragment marks with @BindView in the inflated layout and stores it in the
 * fragment's package-private fields, then nulls those fields again on unbind. The constructor runs
 * when ButterKnife.bind(this, v) is called in onCreateView. unbind is called from onDestroyView,
 * so the fields hold views only between those two callbacks.
 */
package ru.tordavan.weboper_mobile.Fragments.Search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ru.tordavan.weboper_mobile.R;

public class SearchTalonFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which fragment to clear. It is nulled on the first unbind.
   */
  private SearchTalonFragment target;

  @UiThread
  public SearchTalonFragment_ViewBinding(SearchTalonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view has a different
    // class. The quoted field name is used in that error message.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.search_talon_nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.city_spinner = Utils.findRequiredViewAsType(source, R.id.search_talon_city_spinner, "field 'city_spinner'", Spinner.class);
    target.street_spinner = Utils.findRequiredViewAsType(source, R.id.search_talon_street_spinner, "field 'street_spinner'", Spinner.class);
    target.house_spinner = Utils.findRequiredViewAsType(source, R.id.search_talon_house_spinner, "field 'house_spinner'", Spinner.class);
    target.status_spinner = Utils.findRequiredViewAsType(source, R.id.search_talon_status_spinner, "field 'status_spinner'", Spinner.class);
    target.type_spinner = Utils.findRequiredViewAsType(source, R.id.search_talon_type_spinner, "field 'type_spinner'", Spinner.class);
    target.priority_spinner = Utils.findRequiredViewAsType(source, R.id.search_talon_priority_spinner, "field 'priority_spinner'", Spinner.class);
    target.group_spinner = Utils.findRequiredViewAsType(source, R.id.search_talon_group_spinner, "field 'group_spinner'", Spinner.class);
    target.activity_spinner = Utils.findRequiredViewAsType(source, R.id.search_talon_activity_spinner, "field 'activity_spinner'", Spinner.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_talon_button, "field 'searchButton'", Button.class);
    target.dateStartButton = Utils.findRequiredViewAsType(source, R.id.search_talon_date_start_button, "field 'dateStartButton'", Button.class);
    target.dataEndButton = Utils.findRequiredViewAsType(source, R.id.search_talon_date_end_button, "field 'dataEndButton'", Button.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.search_talon_login, "field 'login'", EditText.class);
    target.talon_number = Utils.findRequiredViewAsType(source, R.id.search_talon_number, "field 'talon_number'", EditText.class);
    target.fio = Utils.findRequiredViewAsType(source, R.id.search_talon_fio, "field 'fio'", EditText.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.search_talon_comment, "field 'comment'", EditText.class);
    target.kv = Utils.findRequiredViewAsType(source, R.id.search_talon_kv, "field 'kv'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.talon_search_recycler_view_for_result, "field 'mRecyclerView'", RecyclerView.class);
    target.textInputLayoutForKv = Utils.findRequiredViewAsType(source, R.id.search_talon_kv_layout, "field 'textInputLayoutForKv'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTalonFragment target = this.target;
    // A second unbind on the same binding throws, because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment lives
    // on. Any code that reads these fields after onDestroyView gets null.
    target.nestedScrollView = null;
    target.city_spinner = null;
    target.street_spinner = null;
    target.house_spinner = null;
    target.status_spinner = null;
    target.type_spinner = null;
    target.priority_spinner = null;
    target.group_spinner = null;
    target.activity_spinner = null;
    target.searchButton = null;
    target.dateStartButton = null;
    target.dataEndButton = null;
    target.login = null;
    target.talon_number = null;
    target.fio = null;
    target.comment = null;
    target.kv = null;
    target.mRecyclerView = null;
    target.textInputLayoutForKv = null;
  }
}
