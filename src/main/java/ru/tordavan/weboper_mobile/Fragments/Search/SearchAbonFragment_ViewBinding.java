/*
 * Connects SearchAbonFragment's fifteen view fields to the views with matching ids in an inflated
 * layout, and clears them again on unbind. Each lookup goes through findRequiredViewAsType, which
 * fails with an exception naming the field if the id is absent or the view has another type. The
 * constructor must run before the fragment touches any of these fields, and unbind may run only
 * once per binding.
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

public class SearchAbonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SearchAbonFragment target;

  @UiThread
  public SearchAbonFragment_ViewBinding(SearchAbonFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message if this lookup fails.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.search_abon_nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.city_spinner = Utils.findRequiredViewAsType(source, R.id.search_abon_city_spinner, "field 'city_spinner'", Spinner.class);
    target.street_spinner = Utils.findRequiredViewAsType(source, R.id.search_abon_street_spinner, "field 'street_spinner'", Spinner.class);
    target.house_spinner = Utils.findRequiredViewAsType(source, R.id.search_abon_house_spinner, "field 'house_spinner'", Spinner.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_abon_button, "field 'searchButton'", Button.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.search_abon_login, "field 'login'", EditText.class);
    target.fio = Utils.findRequiredViewAsType(source, R.id.search_abon_fio, "field 'fio'", EditText.class);
    target.dogovor = Utils.findRequiredViewAsType(source, R.id.search_abon_dogovor, "field 'dogovor'", EditText.class);
    target.kv = Utils.findRequiredViewAsType(source, R.id.search_abon_kv, "field 'kv'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.search_abon_phone, "field 'phone'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.search_abon_email, "field 'email'", EditText.class);
    target.inn = Utils.findRequiredViewAsType(source, R.id.search_abon_inn, "field 'inn'", EditText.class);
    target.mac = Utils.findRequiredViewAsType(source, R.id.search_abon_mac, "field 'mac'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.abon_search_recycler_view_for_result, "field 'mRecyclerView'", RecyclerView.class);
    target.textInputLayoutForKv = Utils.findRequiredViewAsType(source, R.id.search_abon_kv_layout, "field 'textInputLayoutForKv'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAbonFragment target = this.target;
    // A second call throws instead of silently clearing fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment either.
    this.target = null;

    // Setting every field to null lets the old views be collected while the fragment object stays
    // alive.
    target.nestedScrollView = null;
    target.city_spinner = null;
    target.street_spinner = null;
    target.house_spinner = null;
    target.searchButton = null;
    target.login = null;
    target.fio = null;
    target.dogovor = null;
    target.kv = null;
    target.phone = null;
    target.email = null;
    target.inn = null;
    target.mac = null;
    target.mRecyclerView = null;
    target.textInputLayoutForKv = null;
  }
}
