/*
 * A search form: its text fields and a chain of city, street and house spinners are collected into
 * key/value pairs and passed to the presenter's search. The presenter sends data back through the
 * show methods, which fill the spinners, reveal the next one in the chain and show results in the
 * RecyclerView. A city or street choice is passed to the presenter by position, and a house choice
 * only reveals the flat field. View fields are bound in onCreateView and released in
 * onDestroyView, so the listeners and show methods only work between those two calls.
 */
package ru.tordavan.weboper_mobile.Fragments.Search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AddTrace;

import java.util.ArrayList;
import java.util.Objects;

import ru.tordavan.weboper_mobile.Adapters.Search.AbonSearchListViewAdapter;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.Models.LinearLayoytManager.WrapContentLinearLayoutManager;
import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchAbonPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.Search.SearchAbonView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class SearchAbonFragment extends MvpAppCompatFragment implements SearchAbonView, ItemClickListener {

    @InjectPresenter
    SearchAbonPresenter searchAbonPresenter;
    @BindView(R.id.search_abon_nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.search_abon_city_spinner)
    Spinner city_spinner;
    @BindView(R.id.search_abon_street_spinner)
    Spinner street_spinner;
    @BindView(R.id.search_abon_house_spinner)
    Spinner house_spinner;
    @BindView(R.id.search_abon_button)
    Button searchButton;
    @BindView(R.id.search_abon_login)
    EditText login;
    @BindView(R.id.search_abon_fio)
    EditText fio;
    @BindView(R.id.search_abon_dogovor)
    EditText dogovor;
    @BindView(R.id.search_abon_kv)
    EditText kv;
    @BindView(R.id.search_abon_phone)
    EditText phone;
    @BindView(R.id.search_abon_email)
    EditText email;
    @BindView(R.id.search_abon_inn)
    EditText inn;
    @BindView(R.id.search_abon_mac)
    EditText mac;
    @BindView(R.id.abon_search_recycler_view_for_result)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_abon_kv_layout)
    TextInputLayout textInputLayoutForKv;

    /**
     * Only showSearchResult sets this, so updateSearchResult relies on showSearchResult having run
     * first.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * One list serves every search; each button press clears it and refills it before passing the
     * same instance to the presenter.
     */
    private final ArrayList<Pair<String, String>> searchParameters = new ArrayList<>();

    public static SearchAbonFragment newInstance() {

        return new SearchAbonFragment();
    }

    /**
     * Builds a new layout manager and adapter on each call, so earlier results are replaced rather
     * than merged; the fragment registers as click listener so row taps reach onClick with their
     * position.
     */
    @Override
    public void showSearchResult(ArrayList<AbonSearchItem> searchResult) {
        mRecyclerView.setHasFixedSize(false);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(MyApp.getAppComponent().getAppContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AbonSearchListViewAdapter(searchResult);
        ((AbonSearchListViewAdapter) mAdapter).setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The listeners treat item 0 as "nothing chosen", so the presenter's array is expected to
     * begin with that empty entry.
     */
    @Override
    public void showCitySpinner(String[] items) {
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, items);
        itemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        city_spinner.setAdapter(itemsAdapter);
    }

    @Override
    public void showStreetsSpinner(String[] items) {
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, items);
        itemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        street_spinner.setAdapter(itemsAdapter);
        // Street spinner starts hidden (onCreateView), and this is what makes it visible once a
        // list arrives.
        street_spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHouseSpinner(String[] items) {
        ArrayAdapter<String> itemsAdapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, items);
        itemsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // House spinner is likewise hidden until its list is supplied here.
        house_spinner.setVisibility(View.VISIBLE);
        house_spinner.setAdapter(itemsAdapter);
    }

    @Override
    public void updateSearchResult(ArrayList<AbonSearchItem> searchResult) {
        // Refreshes the adapter made by showSearchResult in place, without building a new one.
        mAdapter.notifyDataSetChanged();
    }

    @AddTrace(name = "SearchAbonFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with attachToRoot false; the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_search_abon, container, false);
        // Binding must come before the setVisibility calls below, since the view fields are null
        // until then.
        unbinder = ButterKnife.bind(this, view);
        // Only the city spinner is shown at first; street, house and the flat field appear as the
        // chain is filled in.
        street_spinner.setVisibility(View.GONE);
        house_spinner.setVisibility(View.GONE);
        textInputLayoutForKv.setVisibility(View.GONE);
        return view;
    }

    @AddTrace(name = "SearchAbonFragmentOnViewCreatedTrace")
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any touch on the scroll area hides the keyboard; returning false leaves the touch
        // unconsumed so scrolling still works.
        nestedScrollView.setOnTouchListener((v, motionEvent) -> {
            // requireNonNull throws if the fragment's view is already gone when the touch arrives.
            MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(), Objects.requireNonNull(getView()));
            return false;
        });

        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The raw spinner position, empty entry included, goes to the presenter; choosing
                // the empty entry collapses everything below the city instead.
                if (position != 0) {
                    searchAbonPresenter.cityWasSelected(position);
                } else {
                    street_spinner.setVisibility(View.GONE);
                    house_spinner.setVisibility(View.GONE);
                    textInputLayoutForKv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        street_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern one level down: a real street goes to the presenter, the empty
                // entry hides the house spinner and the flat field.
                if (position != 0) {
                    searchAbonPresenter.streetWasSelected(position);
                } else {
                    house_spinner.setVisibility(View.GONE);
                    textInputLayoutForKv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        house_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A house only reveals the flat field; the presenter is not called. Going back to
                // position 0 hides the field, as the flat number is dropped below without a house.
                if (position != 0) {
                    textInputLayoutForKv.setVisibility(View.VISIBLE);
                } else {
                    textInputLayoutForKv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no house selected there is nothing to narrow by flat, so the field is
                // hidden.
                textInputLayoutForKv.setVisibility(View.GONE);
            }
        });

        // Parameters are built in a fixed order and only from non-empty fields, sent as typed
        // without trimming; e.g. login "ivan" and phone "123" with no city give [("login","ivan"),
        // ("phone","123")].
        searchButton.setOnClickListener(v -> {
            searchParameters.clear();
            if (!login.getText().toString().isEmpty()) {
                Pair<String, String> loginPair = new Pair<>("login", login.getText().toString());
                searchParameters.add(loginPair);
            }

            if (!fio.getText().toString().isEmpty()) {
                Pair<String, String> fioPair = new Pair<>("name", fio.getText().toString());
                searchParameters.add(fioPair);
            }

            if (!dogovor.getText().toString().isEmpty()) {
                Pair<String, String> dogovorPair = new Pair<>("dogovor", dogovor.getText().toString());
                searchParameters.add(dogovorPair);
            }

            if (!phone.getText().toString().isEmpty()) {
                Pair<String, String> phonePair = new Pair<>("phone", phone.getText().toString());
                searchParameters.add(phonePair);
            }

            if (!email.getText().toString().isEmpty()) {
                Pair<String, String> emailPair = new Pair<>("email", email.getText().toString());
                searchParameters.add(emailPair);
            }

            if (!inn.getText().toString().isEmpty()) {
                Pair<String, String> innPair = new Pair<>("inn", inn.getText().toString());
                searchParameters.add(innPair);
            }

            if (!mac.getText().toString().isEmpty()) {
                Pair<String, String> macPair = new Pair<>("mac", mac.getText().toString());
                searchParameters.add(macPair);
            }

            // Spinner position 0 is the empty entry, so list indices are shifted by one. A spinner
            // whose list has not arrived yet reports -1 and is skipped like the empty entry.
            if (city_spinner != null && city_spinner.getSelectedItemPosition() > 0) {
                // The value sent is the first element of the presenter's city entry at position
                // minus one; e.g. spinner position 3 reads list index 2, so the spinner items must
                // be in the same order as getCityList.
                Pair<String, String> cityPair = new Pair<>("city", String.valueOf(searchAbonPresenter.getCityList().get(city_spinner.getSelectedItemPosition() - 1).first));
                searchParameters.add(cityPair);
                // Street is read only when a city was chosen, house only when a street was, and
                // the flat only when a house was, so each level needs the one above it.
                if (street_spinner.getSelectedItemPosition() > 0) {
                    Pair<String, String> streetPair = new Pair<>("street", String.valueOf(searchAbonPresenter.getStreetsList().get(street_spinner.getSelectedItemPosition() - 1).first));
                    searchParameters.add(streetPair);
                    if (house_spinner.getSelectedItemPosition() > 0) {
                        Pair<String, String> housePair = new Pair<>("house", String.valueOf(searchAbonPresenter.getHouseList().get(house_spinner.getSelectedItemPosition() - 1).first));
                        searchParameters.add(housePair);
                        if (!kv.getText().toString().isEmpty()) {
                            Pair<String, String> kvPair = new Pair<>("kv", kv.getText().toString());
                            searchParameters.add(kvPair);
                        }
                    }
                }
            }

            // Called even when the list is empty, leaving the presenter to decide what an empty
            // search means.
            searchAbonPresenter.search(searchParameters);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view hierarchy while the fragment instance and its
        // presenter may live on.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view, int position) {
        // The adapter position is passed on unchanged; the presenter resolves it against its own
        // copy of the results.
        searchAbonPresenter.openAbon(position);
    }
}
