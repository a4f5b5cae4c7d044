/*
 * Collects talon search filters from a form, turns them into key and value string pairs, and hands
 * them to the presenter, then lists the results. The presenter fills the spinners through the
 * show*Spinner callbacks and keeps the backing lists, and the search button reads those lists by
 * spinner position. City, street and house form a chain: choosing an entry at one level asks the
 * presenter for the next level, and showing that level reveals its spinner. Views are bound in
 * onCreateView, listeners are wired in onViewCreated, and the views are released in onDestroyView.
 * Tapping a result row passes its position on to openTalon.
 */
package ru.tordavan.weboper_mobile.Fragments.Search;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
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
import java.util.Calendar;
import java.util.Objects;

import ru.tordavan.weboper_mobile.Adapters.Search.TalonSearchListViewAdapter;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.Models.LinearLayoytManager.WrapContentLinearLayoutManager;
import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchTalonPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.Search.SearchTalonView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchTalonFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchTalonFragment extends MvpAppCompatFragment implements SearchTalonView, ItemClickListener {

    /**
     * Holds the binding made in onCreateView so onDestroyView can release the view fields. It is
     * null before the first onCreateView.
     */
    private Unbinder unbinder;

    @BindView(R.id.search_talon_nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.search_talon_city_spinner)
    Spinner city_spinner;

    @BindView(R.id.search_talon_street_spinner)
    Spinner street_spinner;

    @BindView(R.id.search_talon_house_spinner)
    Spinner house_spinner;

    @BindView(R.id.search_talon_status_spinner)
    Spinner status_spinner;

    @BindView(R.id.search_talon_type_spinner)
    Spinner type_spinner;

    @BindView(R.id.search_talon_priority_spinner)
    Spinner priority_spinner;

    @BindView(R.id.search_talon_group_spinner)
    Spinner group_spinner;

    @BindView(R.id.search_talon_activity_spinner)
    Spinner activity_spinner;

    @BindView(R.id.search_talon_button)
    Button searchButton;

    @BindView(R.id.search_talon_date_start_button)
    Button dateStartButton;

    @BindView(R.id.search_talon_date_end_button)
    Button dataEndButton;

    @BindView(R.id.search_talon_login)
    EditText login;

    @BindView(R.id.search_talon_number)
    EditText talon_number;

    @BindView(R.id.search_talon_fio)
    EditText fio;

    @BindView(R.id.search_talon_comment)
    EditText comment;

    @BindView(R.id.search_talon_kv)
    EditText kv;

    @BindView(R.id.talon_search_recycler_view_for_result)
    RecyclerView mRecyclerView;

    @BindView(R.id.search_talon_kv_layout)
    TextInputLayout textInputLayoutForKv;

    /**
     * Set only by showSearchResult. updateSearchResult calls notifyDataSetChanged on it, so that
     * method needs showSearchResult to have run first.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * Filled by the fragment's presenters binder. It is package-private so that binder can assign
     * it.
     */
    @InjectPresenter
    SearchTalonPresenter searchTalonPresenter;

    /**
     * One list reused for every search. It is cleared at the start of each button press and then
     * filled in the order the filters are checked, and the same list object is passed to search
     * each time.
     */
    private final ArrayList<Pair<String, String>> searchParameters;

    /**
     * Android recreates fragments through this no-argument constructor, so the list must be
     * created here and not from arguments.
     */
    public SearchTalonFragment() {
        // Required empty public constructor
        searchParameters = new ArrayList<>();
    }

    /**
     * Takes no arguments, because all state comes from the presenter and the form.
     */
    public static SearchTalonFragment newInstance() {
        return new SearchTalonFragment();
    }

    @Override
    public void showSearchResult(ArrayList<TalonSearchItem> talonsArrayListForSearch) {
        // Each call builds a new layout manager and a new adapter, so a new result list replaces
        // the earlier one rather than being appended to it.
        mRecyclerView.setHasFixedSize(false);
        // Uses the application context from the app component, not the fragment's own context.
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(MyApp.getAppComponent().getAppContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new TalonSearchListViewAdapter(talonsArrayListForSearch);
        ((TalonSearchListViewAdapter) mAdapter).setClickListener(this);
        // The fragment is registered as the click listener first, so onClick receives the position
        // of the tapped row.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showCitySpinner(String[] values) {
        // Entry 0 of values is the no-filter choice. The search subtracts one from the position to
        // index the presenter's city list, so entry n of values must match list item n - 1.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        city_spinner.setAdapter(adapter);
    }

    @Override
    public void showStreetsSpinner(String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        street_spinner.setAdapter(adapter);
        // The street spinner starts hidden in onCreateView. It becomes visible only once streets
        // are supplied for a chosen city.
        street_spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHouseSpinner(String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The house spinner is shown only when houses for a chosen street arrive. It is shown
        // before its adapter is set, which is the reverse of the street order.
        house_spinner.setVisibility(View.VISIBLE);
        house_spinner.setAdapter(adapter);
    }

    @Override
    public void updateSearchResult(ArrayList<TalonSearchItem> talonsArrayListForSearch) {
        // The argument is not read here. The adapter built in showSearchResult redraws from the
        // data it already holds.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStatusSpinner(String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status_spinner.setAdapter(adapter);
    }

    @Override
    public void showTypeSpinner(String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        type_spinner.setAdapter(adapter);
    }

    @Override
    public void showPrioritySpinner(String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        priority_spinner.setAdapter(adapter);
    }

    @Override
    public void showGroupSpinner(String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        group_spinner.setAdapter(adapter);
    }

    @Override
    public void showUserSpinner(String[] values) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // User values fill the activity spinner. Its position later selects from getUserList to
        // build the activity filter.
        activity_spinner.setAdapter(adapter);
    }

    @AddTrace(name = "SearchTalonFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_search_talon, container, false);
        // Binding must come before the visibility calls below, because they use the bound fields.
        unbinder = ButterKnife.bind(this, v);

        // The address chain starts collapsed, so only the city spinner shows until a city is
        // chosen. The flat field stays hidden until a house is chosen.
        street_spinner.setVisibility(View.GONE);
        house_spinner.setVisibility(View.GONE);
        textInputLayoutForKv.setVisibility(View.GONE);

        return v;
    }

    @SuppressLint("ClickableViewAccessibility")
    @AddTrace(name = "SearchTalonFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any touch on the scroll view hides the keyboard. Returning false leaves the event
        // unconsumed, so scrolling still works. requireNonNull throws if the view is already gone.
        nestedScrollView.setOnTouchListener((v, event) -> {
            MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(),
                    Objects.requireNonNull(getView()));
            return false;
        });

        // Both date buttons share one picker routine. The chosen date replaces the button's label,
        // and the search later reads that label as the filter value.
        dateStartButton.setOnClickListener(v -> callDatePicker(dateStartButton));

        dataEndButton.setOnClickListener(v -> callDatePicker(dataEndButton));

        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real city asks the presenter for its streets, which arrive through
                // showStreetsSpinner. Position 0 collapses every level below the city.
                if (position != 0) {
                    searchTalonPresenter.cityWasSelected(position);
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
                if (position != 0) {
                    // A real street asks the presenter for its houses, which arrive through
                    // showHouseSpinner. Position 0 hides the house spinner and the flat field.
                    searchTalonPresenter.streetWasSelected(position);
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
                // The flat field appears only once a real house is chosen; the placeholder hides
                // it, since the search reads the flat only with a house.
                if (position != 0) {
                    textInputLayoutForKv.setVisibility(View.VISIBLE);
                } else {
                    textInputLayoutForKv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection the flat field is hidden as well, matching the placeholder
                // case.
                textInputLayoutForKv.setVisibility(View.GONE);
            }
        });

        searchButton.setOnClickListener(v -> {
            // Cleared first so that a filter emptied since the last press does not carry over.
            searchParameters.clear();
            // Each free-text field is sent as typed, and only when it is non-empty. Text made only
            // of spaces counts as non-empty and is sent.
            if (!login.getText().toString().isEmpty()) {
                Pair<String, String> pair = new Pair<>("login", login.getText().toString());
                searchParameters.add(pair);
            }

            if (!talon_number.getText().toString().isEmpty()) {
                Pair<String, String> pair = new Pair<>("num", talon_number.getText().toString());
                searchParameters.add(pair);
            }

            if (!fio.getText().toString().isEmpty()) {
                Pair<String, String> pair = new Pair<>("name", fio.getText().toString());
                searchParameters.add(pair);
            }

            if (!comment.getText().toString().isEmpty()) {
                Pair<String, String> pair = new Pair<>("text", comment.getText().toString());
                searchParameters.add(pair);
            }

            // Address filters nest: a street is sent only with a city, a house only with a street,
            // a flat only with a house. Lists are read at position - 1 because position 0 is the
            // placeholder. For example, position 3 sends getCityList().get(2).first. A spinner
            // whose list has not arrived yet reports -1 and is skipped like the placeholder.
            if (city_spinner != null) {
                if (city_spinner.getSelectedItemPosition() > 0) {
                    Pair<String, String> pair = new Pair<>("city", String.valueOf(searchTalonPresenter
                            .getCityList().get(city_spinner.getSelectedItemPosition() - 1).first));
                    searchParameters.add(pair);
                    if (street_spinner.getSelectedItemPosition() > 0) {
                        Pair<String, String> pair1 = new Pair<>("street", String.valueOf(searchTalonPresenter
                                .getStreetsList().get(street_spinner.getSelectedItemPosition() - 1).first));
                        searchParameters.add(pair1);
                        if (house_spinner.getSelectedItemPosition() > 0) {
                            Pair<String, String> pair2 = new Pair<>("house", String.valueOf(searchTalonPresenter
                                    .getHouseList().get(house_spinner.getSelectedItemPosition() - 1).first));
                            searchParameters.add(pair2);
                            // The flat is free text, not a list entry, so it is sent as typed with
                            // no index lookup.
                            if (!kv.getText().toString().isEmpty()) {
                                Pair<String, String> pair3 = new Pair<>("kv", kv.getText().toString());
                                searchParameters.add(pair3);
                            }
                        }
                    }
                }
            }

            // Status positions map to fixed state words: 1 is open, 2 is closed and 3 is finished.
            // Any other non-zero position adds no state.
            if (status_spinner.getSelectedItemPosition() != 0) {
                switch (status_spinner.getSelectedItemPosition()) {
                    case 1:
                        Pair<String, String> pair1 = new Pair<>("state", "open");
                        searchParameters.add(pair1);
                        break;
                    case 2:
                        Pair<String, String> pair2 = new Pair<>("state", "closed");
                        searchParameters.add(pair2);
                        break;
                    case 3:
                        Pair<String, String> pair3 = new Pair<>("state", "finished");
                        searchParameters.add(pair3);
                        break;
                }
            }

            // Each type position maps to the code one below it; for example, position 4 sends type
            // "3". Positions above 8 add nothing.
            if (type_spinner.getSelectedItemPosition() != 0) {
                switch (type_spinner.getSelectedItemPosition()) {
                    case 1:
                        Pair<String, String> pair = new Pair<>("type", "0");
                        searchParameters.add(pair);
                        break;
                    case 2:
                        Pair<String, String> pair1 = new Pair<>("type", "1");
                        searchParameters.add(pair1);
                        break;
                    case 3:
                        Pair<String, String> pair2 = new Pair<>("type", "2");
                        searchParameters.add(pair2);
                        break;
                    case 4:
                        Pair<String, String> pair3 = new Pair<>("type", "3");
                        searchParameters.add(pair3);
                        break;
                    case 5:
                        Pair<String, String> pair4 = new Pair<>("type", "4");
                        searchParameters.add(pair4);
                        break;
                    case 6:
                        Pair<String, String> pair5 = new Pair<>("type", "5");
                        searchParameters.add(pair5);
                        break;
                    case 7:
                        Pair<String, String> pair6 = new Pair<>("type", "6");
                        searchParameters.add(pair6);
                        break;
                    case 8:
                        Pair<String, String> pair7 = new Pair<>("type", "7");
                        searchParameters.add(pair7);
                        break;
                }
            }

            // Priority position n sends n - 1 for n from 1 to 3; for example, position 2 sends
            // "1". Higher positions add nothing.
            if (priority_spinner.getSelectedItemPosition() != 0) {
                switch (priority_spinner.getSelectedItemPosition()) {
                    case 1:
                        Pair<String, String> pair = new Pair<>("priority", "0");
                        searchParameters.add(pair);
                        break;
                    case 2:
                        Pair<String, String> pair1 = new Pair<>("priority", "1");
                        searchParameters.add(pair1);
                        break;
                    case 3:
                        Pair<String, String> pair2 = new Pair<>("priority", "2");
                        searchParameters.add(pair2);
                        break;
                }
            }

            // Uses the same position - 1 rule as the address lists. The id sent is the first
            // element of the pair, turned into text.
            if (group_spinner.getSelectedItemPosition() > 0) {
                Pair<String, String> pair = new Pair<>("group",
                        searchTalonPresenter.getGroupList().get(group_spinner.getSelectedItemPosition() - 1).first.toString());
                searchParameters.add(pair);
            }

            // The activity filter takes its id from the user list, at position - 1.
            if (activity_spinner.getSelectedItemPosition() > 0) {
                Pair<String, String> pair = new Pair<>("activity",
                        searchTalonPresenter.getUserList().get(activity_spinner.getSelectedItemPosition() - 1).first.toString());
                searchParameters.add(pair);
            }

            // "..." is taken as "no date picked"; any other label is sent as a date. The start
            // bound is the start of its day and the end bound the end of its day.
            if (!dateStartButton.getText().equals("...")) {
                Pair<String, String> pair = new Pair<>("date_created_from",
                        dateStartButton.getText() + " 00:00:00");
                searchParameters.add(pair);
            }

            // Because the end bound uses 23:59:59, a talon created late on the chosen end day is
            // still matched.
            if (!dataEndButton.getText().equals("...")) {
                Pair<String, String> pair = new Pair<>("date_created_to",
                        dataEndButton.getText() + " 23:59:59");
                searchParameters.add(pair);
            }

            // The list is passed even when no filter is set, in which case it is empty.
            searchTalonPresenter.search(searchParameters);
        });
    }

    private void callDatePicker(Button button) {
        // The picker opens on today's date each time, not on the date already shown on the button.
        final Calendar c = Calendar.getInstance();
        Integer year = c.get(Calendar.YEAR);
        Integer month = c.get(Calendar.MONTH);
        Integer day = c.get(Calendar.DAY_OF_MONTH);

        // Calendar months count from 0, so one is added. Parts are not zero-padded: month1 0 and
        // dayOfMonth 7 give "<year>-1-7". That label is the value the search sends, with a time
        // appended.
        DatePickerDialog datePickerDialog = new DatePickerDialog(Objects.requireNonNull(getContext()),
                (v, year1, month1, dayOfMonth) ->
                        button.setText(year1 + "-" + (month1+1) + "-" + dayOfMonth), year, month, day);
        datePickerDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView, because the fragment can outlive its
        // view. The fields stay null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view, int position) {
        // The position is the row index in the adapter built by showSearchResult. The presenter
        // maps it to a talon.
        searchTalonPresenter.openTalon(position);
    }
}
