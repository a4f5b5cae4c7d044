/*
 * Builds a subscriber search form, runs the search through PostQuery and lists the results,
 * opening a subscriber's screen when a row is tapped. The city, street and house spinners form a
 * chain: choosing a city loads its streets, choosing a street loads its houses, and choosing a
 * house reveals the flat field, while going back to the first entry hides everything below it.
 * Each spinner array keeps a label in slot 0, so a spinner position p matches entry p - 1 of its
 * id list. Pressing the search button rebuilds the key/value parameter list from the non-empty
 * fields and the chosen address levels, then replaces the shown results.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Adapters.AbonSearchListViewAdapter;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

/**
 * The host must implement OnFragmentInteractionListener, and the fragment also serves as the click
 * listener for its own result rows.
 */
public class SearchAbonFragment extends Fragment implements ItemClickListener {

    /**
     * Bundle key under which newInstance stores the page number that onCreate reads back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Set from the arguments in onCreate and left null when there are none.
     */
    private Integer mPage;
    private OnFragmentInteractionListener mListener;
    private NestedScrollView nestedScrollView;
    private Button searchButton;
    /**
     * Free-text search fields. Each non-empty one becomes one search parameter when the button is
     * pressed.
     */
    private EditText login, fio, dogovor, kv, phone, email, inn, mac;
    private TextInputLayout textInputLayoutForKv;
    private Spinner city_spinner;
    private Spinner street_spinner;
    private Spinner house_spinner;

    private PostQuery postQuery;
    /**
     * Filled by the PostQuery calls alongside the matching arrays. The pair's first value is what
     * gets sent as the address parameter, and entry i lines up with spinner position i + 1.
     */
    private ArrayList<Pair<Integer, String>> cityList = new ArrayList<>();
    private ArrayList<Pair<Integer, String>> streetsList = new ArrayList<>();
    private ArrayList<Pair<Integer, String>> houseList = new ArrayList<>();

    /**
     * Spinner labels, where index 0 is the "nothing chosen" entry rather than a real city, street
     * or house.
     */
    private String[] CityArray;
    private String[] StreetsArray;
    private String[] HouseArray;

    /**
     * Rebuilt from scratch on each search click, so parameters from an earlier search never carry
     * over.
     */
    private ArrayList<Pair<String, String>> searchParameters = new ArrayList<>();
    /**
     * Rows shown by the RecyclerView. It is cleared and refilled in place, and onClick reads rows
     * from it by position.
     */
    private ArrayList<AbonSearchItem> searchResult = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    public SearchAbonFragment() {

    }

    /**
     * The page goes into the arguments Bundle instead of a field so that it survives the fragment
     * being re-created by the system.
     */
    public static SearchAbonFragment newInstance(Integer page) {
        SearchAbonFragment fragment = new SearchAbonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mPage stays null.
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // onAttach runs before this, so the host has normally been set and gets the title each
        // time the view is built.
        if(mListener != null) {
            mListener.onFragmentInteraction("Поиск абонентов");
        }
        return inflater.inflate(R.layout.fragment_search_abon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inside onViewCreated, getView() returns the same view passed in, so these lookups search
        // the inflated layout.
        nestedScrollView = getView().findViewById(R.id.search_abon_nested_scroll_view);
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard on any touch of the scroll area.
                MyApp.hideKeyboardFrom(MyApp.getAppContext(), getView());
                // Returning false leaves the event unconsumed, so scrolling still works.
                return false;
            }
        });

        mRecyclerView = getView().findViewById(R.id.abon_search_recycler_view_for_result);
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given searchResult and this fragment as row click listener. The search
        // click later calls notifyDataSetChanged after editing searchResult.
        mAdapter = new AbonSearchListViewAdapter(searchResult);
        ((AbonSearchListViewAdapter) mAdapter).setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);


        postQuery = new PostQuery();

        login = getView().findViewById(R.id.search_abon_login);
        fio = getView().findViewById(R.id.search_abon_fio);
        dogovor = getView().findViewById(R.id.search_abon_dogovor);
        kv = getView().findViewById(R.id.search_abon_kv);
        phone = getView().findViewById(R.id.search_abon_phone);
        email = getView().findViewById(R.id.search_abon_email);
        inn = getView().findViewById(R.id.search_abon_inn);
        mac = getView().findViewById(R.id.search_abon_mac);
        textInputLayoutForKv = getView().findViewById(R.id.search_abon_kv_layout);

        // Also fills cityList, which the listeners and the search click index with position - 1.
        CityArray = postQuery.getCityList(cityList);

        // Overwrites slot 0 with a fixed label, making position 0 mean "no city chosen".
        CityArray[0] = "Город";

        final ArrayAdapter<String> cityArrayAdapter = new ArrayAdapter<String>(MyApp.getAppContext(), R.layout.spinner_item, CityArray);
        cityArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        city_spinner = getView().findViewById(R.id.search_abon_city_spinner);
        street_spinner = getView().findViewById(R.id.search_abon_street_spinner);
        house_spinner = getView().findViewById(R.id.search_abon_house_spinner);
        // Lower address levels start hidden until a higher level has a real selection.
        street_spinner.setVisibility(View.GONE);
        house_spinner.setVisibility(View.GONE);
        textInputLayoutForKv.setVisibility(View.GONE);


        city_spinner.setAdapter(cityArrayAdapter);
        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with position 3, cityList.get(2).first is the city id used to load
                // streets. A new street adapter and listener replace the old ones each time the
                // city changes.
                if (position != 0) {
                    StreetsArray = postQuery.getStreetsForCity(streetsList, cityList.get(position - 1).first);
                    ArrayAdapter<String> streetArrayAdapter = new ArrayAdapter<String>(MyApp.getAppContext(), R.layout.spinner_item, StreetsArray);
                    streetArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    street_spinner.setAdapter(streetArrayAdapter);
                    street_spinner.setVisibility(View.VISIBLE);
                    street_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Same offset rule as for cities: street position p loads houses for
                            // streetsList entry p - 1. houseList is refilled on each new street.
                            if (position != 0) {
                                HouseArray = postQuery.getHouseForStreet(houseList, streetsList.get(position - 1).first);
                                ArrayAdapter<String> houseArrayAdapter = new ArrayAdapter<String>(MyApp.getAppContext(), R.layout.spinner_item, HouseArray);
                                houseArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                house_spinner.setVisibility(View.VISIBLE);
                                house_spinner.setAdapter(houseArrayAdapter);
                                house_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // The flat field is shown only once a real house is
                                        // chosen, matching the search click, which reads it only
                                        // in that case.
                                        if (position != 0) {
                                            textInputLayoutForKv.setVisibility(View.VISIBLE);
                                        } else {
                                            textInputLayoutForKv.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            } else {
                                // Returning the street to its label hides both the house spinner
                                // and the flat field.
                                house_spinner.setVisibility(View.GONE);
                                textInputLayoutForKv.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } else {
                    // Choosing the city label collapses every dependent control.
                    street_spinner.setVisibility(View.GONE);
                    house_spinner.setVisibility(View.GONE);
                    textInputLayoutForKv.setVisibility(View.GONE);

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchButton = getView().findViewById(R.id.search_abon_button);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchParameters.clear();
                if(!login.getText().toString().isEmpty()){
                    Pair<String, String> temp_item = new Pair<String, String>("login", login.getText().toString());
                    searchParameters.add(temp_item);
                }
                if(!fio.getText().toString().isEmpty()){
                    // The full-name field is sent under the key "name", not under its field name.
                    Pair<String, String> temp_item = new Pair<String, String>("name", fio.getText().toString());
                    searchParameters.add(temp_item);
                }
                if(!dogovor.getText().toString().isEmpty()){
                    Pair<String, String> temp_item = new Pair<String, String>("dogovor", dogovor.getText().toString());
                    searchParameters.add(temp_item);
                }
                if(!phone.getText().toString().isEmpty()){
                    Pair<String, String> temp_item = new Pair<String, String>("phone", phone.getText().toString());
                    searchParameters.add(temp_item);
                }
                if(!email.getText().toString().isEmpty()){
                    Pair<String, String> temp_item = new Pair<String, String>("email", email.getText().toString());
                    searchParameters.add(temp_item);
                }
                if(!inn.getText().toString().isEmpty()){
                    Pair<String, String> temp_item = new Pair<String, String>("inn", inn.getText().toString());
                    searchParameters.add(temp_item);
                }
                if(!mac.getText().toString().isEmpty()){
                    Pair<String, String> temp_item = new Pair<String, String>("mac", mac.getText().toString());
                    searchParameters.add(temp_item);
                }


                //Filling Address fields
                if(city_spinner.getSelectedItemPosition() != 0){
                    // The address is read level by level. A street counts only if a city is
                    // chosen, a house only if a street is, and the flat only if a house is. This
                    // keeps a stale lower selection out of the query once a higher level returns
                    // to its label. Example: city position 2 sends cityList.get(1).first as
                    // "city".
                    Pair<String, String> temp_item = new Pair<String, String>("city", String.valueOf(cityList.get(city_spinner.getSelectedItemPosition() - 1).first));
                    searchParameters.add(temp_item);

                    if (street_spinner.getSelectedItemPosition() != 0){
                        temp_item = new Pair<String, String>("street", String.valueOf(streetsList.get(street_spinner.getSelectedItemPosition() - 1).first));
                        searchParameters.add(temp_item);

                        if(house_spinner.getSelectedItemPosition() != 0){
                            temp_item = new Pair<String, String>("house", String.valueOf(houseList.get(house_spinner.getSelectedItemPosition() - 1).first));
                            searchParameters.add(temp_item);

                            // The flat is sent as typed text, not as an id.
                            if(!kv.getText().toString().isEmpty()){
                                temp_item = new Pair<String, String>("kv", kv.getText().toString());
                                searchParameters.add(temp_item);
                            }
                        }
                    }
                }

                searchResult.clear();
                // The results replace the old rows in the same list object, and the adapter is
                // told afterwards so it redraws them.
                searchResult.addAll(postQuery.searchAbon(searchParameters));
                mAdapter.notifyDataSetChanged();


            }
        });



    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time if the host activity does not implement the interface, rather than
        // failing later on a null cast.
        if (context instanceof SearchAbonFragment.OnFragmentInteractionListener) {
            mListener = (SearchAbonFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from calling a detached host. onCreateView
        // checks for null for this reason.
        mListener = null;
    }

    /**
     * Lets the host show a title for this screen, which it receives as topBarText.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String topBarText);
    }

    @Override
    public void onClick(View view, int position) {
        // The position indexes searchResult, so it relies on that list matching the rows the
        // adapter currently shows.
        String login = searchResult.get(position).getLogin();
        // The screen name is recorded with MyApp before the router is told to open it with the
        // chosen row's login as its argument.
        MyApp.pushScreenToStack("AbonInfoMainFragment");
        MyApp.INSTANCE.getRouter().navigateTo("AbonInfoMainFragment", login);
    }
}
