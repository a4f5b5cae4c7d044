/*
 * Builds a screen for searching talons: form fields and spinners are filled from PostQuery lookups
 * when the view is created, and the search button turns the current selections into key/value
 * parameters for PostQuery.searchTalon. The city, street and house spinners form a chain in which
 * each pick loads and shows the next level, and the apartment field shows only once a house is
 * picked. Results are written into one list shown by a RecyclerView, and tapping a row passes that
 * talon's id to the router. The host activity must implement OnFragmentInteractionListener, which
 * receives the screen title when the view is inflated.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Calendar;

import ru.tordavan.weboper_mobile.Adapters.TalonSearchListViewAdapter;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

/**
 * Registered with the result adapter as its click listener, so onClick below receives the position
 * of a tapped result row.
 */
public class SearchTalonFragment extends Fragment implements ItemClickListener{

    /**
     * Bundle key under which newInstance stores the page number and onCreate reads it back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    @Nullable private OnFragmentInteractionListener mListener;

    private NestedScrollView nestedScrollView;
    private EditText login, talon_number, comment, fio, phone, dogovor, inn, kv, mac, email;
    private Spinner street_spinner, house_spinner, status_spinner, type_spinner, priority_spinner;
    private Spinner group_spinner, activity_spinner, city_spinner;
    private Button searchButton, dateStartButton, dataEndButton;
    private String dateStart, dateEnd;
    /**
     * Passed to callDatePicker by the two date buttons.
     */
    private Integer dayStart, monthStart, yearStart, dayEnd, monthEnd, yearEnd;
    /**
     * Labels shown by the lookup spinners; in CityArray and GroupArray entry 0 is overwritten with
     * a prompt, and every lookup spinner treats position 0 as "no filter".
     */
    private String[] CityArray, StreetsArray, HouseArray, GroupArray, UserArray;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Page number taken from the arguments; it stays null if the fragment was created without
     * arguments.
     */
    private Integer mPage;

    private PostQuery postQuery;
    /**
     * Id/name pairs for each lookup level; the code assumes entry k matches spinner position k+1,
     * since position 0 is the prompt.
     */
    private ArrayList<Pair<Integer, String>> cityList = new ArrayList<>();
    private ArrayList<Pair<Integer, String>> streetsList = new ArrayList<>();
    private ArrayList<Pair<Integer, String>> houseList = new ArrayList<>();
    private ArrayList<Pair<Integer, String>> groupList = new ArrayList<>();
    private ArrayList<Pair<Integer, String>> userList = new ArrayList<>();
    /**
     * Filter key/value pairs sent to searchTalon; cleared and rebuilt on every search click.
     */
    private ArrayList<Pair<String, String>> searchParameters = new ArrayList<>();
    private TextInputLayout textInputLayoutForKv;
    /**
     * The list handed to the result adapter; searches clear and refill it rather than replacing
     * the field.
     */
    private ArrayList<TalonSearchItem> searchResult = new ArrayList<>();

    /**
     * Fixed spinner labels whose first entry is the prompt; the search click handler maps their
     * positions to request values by index, so changing the order here changes what is sent.
     */
    private String[] stausArray = new String[] {"Статус", "Открыт", "Закрыт", "Выполнен"};
    private String[] typeArray = new String[] {"Тип", "Задание", "Наряд", "Обследование", "Монтаж",
    "Ремонт", "Расторжение", "Аварийная заявка", "Обращение в техподдержку"};
    private String[] priorityArray = new String[] {"Приоритет", "Обычный", "Высокий", "Очень высокий"};

    /**
     * Factory that stores the page number in the arguments Bundle, so the value is read back in
     * onCreate.
     */
    public static SearchTalonFragment newInstance(Integer page) {
        SearchTalonFragment fragment = new SearchTalonFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment built through newInstance is sure to have arguments; otherwise mPage
        // stays null.
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }

    /**
     * Reports the screen title to the host before inflating; onAttach has already run at this
     * point, so mListener is set unless the fragment has been detached.
     */
    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mListener != null) {
            mListener.onFragmentInteraction("Поиск талонов");
        }
        return inflater.inflate(R.layout.fragment_search_talon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        nestedScrollView = getView().findViewById(R.id.search_talon_nested_scroll_view);
        // Any touch on the scroll area hides the soft keyboard.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MyApp.hideKeyboardFrom(MyApp.getAppContext(), getView());
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });

        mRecyclerView = getView().findViewById(R.id.talon_search_recycler_view_for_result);
        mRecyclerView.setHasFixedSize(false);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());
        // The adapter gets the searchResult list and this fragment as its click listener, which
        // links row taps to onClick.
        mRecyclerView.setLayoutManager(mLayoutManager);
        // specify an adapter
        mAdapter = new TalonSearchListViewAdapter(searchResult);
        ((TalonSearchListViewAdapter) mAdapter).setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // The lookups below call this PostQuery directly while the view is being built, before any
        // user input.
        postQuery = new PostQuery();
        login = getView().findViewById(R.id.search_talon_login);
        talon_number = getView().findViewById(R.id.search_talon_number);
        fio = getView().findViewById(R.id.search_talon_fio);
        comment = getView().findViewById(R.id.search_talon_comment);
        textInputLayoutForKv = getView().findViewById(R.id.search_talon_kv_layout);


        dateStartButton = getView().findViewById(R.id.search_talon_date_start_button);
        dataEndButton = getView().findViewById(R.id.search_talon_date_end_button);

        dateStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDatePicker(yearStart, monthStart, dayStart, dateStartButton);
            }
        });

        dataEndButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDatePicker(yearEnd, monthEnd, dayEnd, dataEndButton);
            }
        });

        kv = getView().findViewById(R.id.search_talon_kv);

        //Выборка города
        CityArray = postQuery.getCityList(cityList);
        // getCityList fills cityList and returns the labels; the first label is replaced with the
        // prompt, which assumes the returned array has a slot 0 that has no entry in cityList.
        CityArray[0] = "Город"; // заменяем первое значение заранее определённым
        ArrayAdapter<String> adapterCity = new ArrayAdapter<>(MyApp.getAppContext(), R.layout.spinner_item, CityArray);
        adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        city_spinner = getView().findViewById(R.id.search_talon_city_spinner);
        street_spinner = getView().findViewById(R.id.search_talon_street_spinner);
        house_spinner = getView().findViewById(R.id.search_talon_house_spinner);
        // Street, house and apartment inputs start hidden and are shown one level at a time by the
        // listeners below.
        street_spinner.setVisibility(View.GONE);
        house_spinner.setVisibility(View.GONE);
        textInputLayoutForKv.setVisibility(View.GONE);
        city_spinner.setAdapter(adapterCity);
        // Each city pick fetches that city's streets and installs a fresh street adapter and
        // listener; the street listener in turn installs the house adapter and listener, so deeper
        // levels are always rebuilt from the current parent.
        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the "Город" prompt, so only a real city loads streets.
                if (i != 0){
                    // Position i maps to cityList index i-1; for example the third spinner row (i
                    // = 2) uses cityList.get(1).
                    Integer cityId = (cityList.get(i-1)).first;
                    StreetsArray = postQuery.getStreetsForCity(streetsList, cityId);
                    //Выборка улицы
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppContext(), R.layout.spinner_item, StreetsArray);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    street_spinner.setAdapter(adapter);
                    street_spinner.setVisibility(View.VISIBLE);
                    // Set again on every city change; the new listener replaces the old one and
                    // reads the refreshed streetsList.
                    street_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View v, int index, long l) {
                            // Position 0 of the street array is treated as the prompt, the same
                            // way as for cities, so streetsList is read at index-1.
                            if (index !=0){
                                Integer streetId = (streetsList.get(index-1)).first;
                                // Fills houseList for the chosen street; the house spinner's
                                // positions then map to houseList index position-1.
                                HouseArray = postQuery.getHouseForStreet(houseList, streetId);
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppContext(), R.layout.spinner_item, HouseArray);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                house_spinner.setVisibility(View.VISIBLE);
                                house_spinner.setAdapter(adapter);

                                house_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View v, int i, long l) {
                                        // The apartment field appears only after a real house is
                                        // picked. Going back to position 0 here hides it again.
                                        if (i != 0){
                                            textInputLayoutForKv.setVisibility(View.VISIBLE);
                                        } else {
                                            textInputLayoutForKv.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                // Going back to the street prompt hides both the house spinner and
                                // the apartment field.
                                house_spinner.setVisibility(View.GONE);
                                textInputLayoutForKv.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    // Going back to the city prompt hides every deeper level; their old selections
                    // stay in the spinners but the search handler ignores them because it checks
                    // the city first.
                    street_spinner.setVisibility(View.GONE);
                    house_spinner.setVisibility(View.GONE);
                    textInputLayoutForKv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Выборка статуса
        ArrayAdapter<String> adapterStatus = new ArrayAdapter<>(MyApp.getAppContext(), R.layout.spinner_item, stausArray);
        // Status, type and priority use the fixed local arrays; their positions are turned into
        // request values in the search click handler.
        adapterStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        status_spinner = getView().findViewById(R.id.search_talon_status_spinner);
        status_spinner.setAdapter(adapterStatus);

        //Выборка типа
        ArrayAdapter<String> adapterType = new ArrayAdapter<>(MyApp.getAppContext(), R.layout.spinner_item, typeArray);
        adapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        type_spinner = getView().findViewById(R.id.search_talon_type_spinner);
        type_spinner.setAdapter(adapterType);

        //Выборка приоритета
        ArrayAdapter<String> adapterPriority = new ArrayAdapter<>(MyApp.getAppContext(), R.layout.spinner_item, priorityArray);
        adapterPriority.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        priority_spinner = getView().findViewById(R.id.search_talon_priority_spinner);
        priority_spinner.setAdapter(adapterPriority);

        //Выборка группы
        GroupArray = postQuery.getGroupsList(groupList);
        // Replaced with the prompt just as for cities, so group positions map to groupList index
        // position-1.
        GroupArray[0] = "Группа";
        ArrayAdapter<String> adapterGroup = new ArrayAdapter<String>(MyApp.getAppContext(), R.layout.spinner_item, GroupArray);
        adapterGroup.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        group_spinner = getView().findViewById(R.id.search_talon_group_spinner);
        group_spinner.setAdapter(adapterGroup);

        //Выборка сотрудника
        UserArray = postQuery.getUsersList(userList);
        // The user array's first entry is kept as returned, yet position 0 is still treated as "no
        // filter" and positions map to userList index position-1.
        ArrayAdapter<String> adapterUser = new ArrayAdapter<String>(MyApp.getAppContext(), R.layout.spinner_item, UserArray);
        adapterUser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity_spinner = getView().findViewById(R.id.search_talon_activity_spinner);
        activity_spinner.setAdapter(adapterUser);

        searchButton = getView().findViewById(R.id.search_talon_button);
        // Each click turns the current form state into parameters, runs the search and shows its
        // results in the list.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first keeps filters from an earlier click from carrying over.
                searchParameters.clear();
                Pair<String, String> pair;

                //Логин
                if (!login.getText().toString().isEmpty()){
                    // Text fields are added only when non-empty; their text is sent as typed.
                    pair = new Pair<>("login", login.getText().toString());
                    searchParameters.add(pair);
                }

                //Номер талона
                if (!talon_number.getText().toString().isEmpty()){
                    pair = new Pair<>("num", talon_number.getText().toString());
                    searchParameters.add(pair);
                }

                //ФИО
                if (!fio.getText().toString().isEmpty()){
                    pair = new Pair<>("name", fio.getText().toString());
                    searchParameters.add(pair);
                }

                //Текст
                if (!comment.getText().toString().isEmpty()){
                    pair = new Pair<>("text", comment.getText().toString());
                    searchParameters.add(pair);
                }

                //Город
                if (city_spinner.getSelectedItemPosition() != 0){
                    // Address filters are nested: a street is sent only with a city, a house only
                    // with a street, and an apartment only with a house, which matches how the
                    // spinners are revealed.
                    pair = new Pair<>("city", String.valueOf((cityList.get(city_spinner.getSelectedItemPosition()-1)).first));
                    searchParameters.add(pair);

                    //улица
                    if (street_spinner.getSelectedItemPosition() != 0){
                        // For example a street at position 3 sends the id from streetsList.get(2).
                        pair = new Pair<>("street", String.valueOf((streetsList.get(street_spinner.getSelectedItemPosition()-1)).first));
                        searchParameters.add(pair);

                        //Дом
                        if (house_spinner.getSelectedItemPosition() != 0){
                            pair = new Pair<>("house", String.valueOf((houseList.get(house_spinner.getSelectedItemPosition()-1)).first));
                            searchParameters.add(pair);

                            //Квартира
                            if (!kv.getText().toString().isEmpty()){
                                // The apartment text is only read when a house is chosen, even if
                                // the field still holds text from an earlier pick.
                                pair = new Pair<>("kv", kv.getText().toString());
                                searchParameters.add(pair);
                            }
                        }
                    }
                }

                //Статус
                if (status_spinner.getSelectedItemPosition() != 0){
                    // Status positions 1, 2 and 3 send "open", "closed" and "finished"; position 0
                    // sends nothing.
                    switch (status_spinner.getSelectedItemPosition()){
                        case 1:
                            pair = new Pair<>("state", "open");
                            searchParameters.add(pair);
                            break;
                        case 2:
                            pair = new Pair<>("state", "closed");
                            searchParameters.add(pair);
                            break;
                        case 3:
                            pair = new Pair<>("state", "finished");
                            searchParameters.add(pair);
                            break;
                    }
                }

                //Тип
                if (type_spinner.getSelectedItemPosition() != 0){
                    // Type position p sends the string p-1; for example position 5 ("Ремонт")
                    // sends "4".
                    switch (type_spinner.getSelectedItemPosition()){
                        case 1:
                            pair = new Pair<>("type", "0");
                            searchParameters.add(pair);
                            break;
                        case 2:
                            pair = new Pair<>("type", "1");
                            searchParameters.add(pair);
                            break;
                        case 3:
                            pair = new Pair<>("type", "2");
                            searchParameters.add(pair);
                            break;
                        case 4:
                            pair = new Pair<>("type", "3");
                            searchParameters.add(pair);
                            break;
                        case 5:
                            pair = new Pair<>("type", "4");
                            searchParameters.add(pair);
                            break;
                        case 6:
                            pair = new Pair<>("type", "5");
                            searchParameters.add(pair);
                            break;
                        case 7:
                            pair = new Pair<>("type", "6");
                            searchParameters.add(pair);
                            break;
                        case 8:
                            pair = new Pair<>("type", "7");
                            searchParameters.add(pair);
                            break;
                    }
                }

                //Приоритет
                if (priority_spinner.getSelectedItemPosition() != 0){
                    // Priority uses the same shift: position 3 ("Очень высокий") sends "2".
                    switch (priority_spinner.getSelectedItemPosition()){
                        case 1:
                            pair = new Pair<>("priority", "0");
                            searchParameters.add(pair);
                            break;
                        case 2:
                            pair = new Pair<>("priority", "1");
                            searchParameters.add(pair);
                            break;
                        case 3:
                            pair = new Pair<>("priority", "2");
                            searchParameters.add(pair);
                            break;
                    }
                }

                //Группы
                if (group_spinner.getSelectedItemPosition() != 0){
                    // The selected group's numeric id is sent as text, looked up at position-1 in
                    // groupList.
                    pair = new Pair<>("group", (groupList.get(group_spinner.getSelectedItemPosition() -1)).first.toString());
                    searchParameters.add(pair);
                }

                //Сотрудник
                if (activity_spinner.getSelectedItemPosition() != 0){
                    // Sent under the key "activity"; the value is the id of the chosen user,
                    // looked up at position-1 in userList.
                    pair = new Pair<>("activity", (userList.get(activity_spinner.getSelectedItemPosition() -1)).first.toString());
                    searchParameters.add(pair);
                }

                //Дата начала
                if (!dateStartButton.getText().equals("...")){
                    // A button still reading "..." counts as no date; otherwise the button text
                    // chosen in callDatePicker is sent with the start of that day appended.
                    pair = new Pair<>("date_created_from", dateStartButton.getText() +" 00:00:00");
                    searchParameters.add(pair);
                }

                //Дата окончания
                if (!dataEndButton.getText().equals("...")){
                    // The end bound gets the last second of the chosen end day, so that day's
                    // talons are found too.
                    pair = new Pair<>("date_created_to", dataEndButton.getText() +" 23:59:59");
                    // Both date bounds can be sent on their own or together.
                    searchParameters.add(pair);
                }

                ArrayList<TalonSearchItem> talonSearchItems = new ArrayList<>();

                // Results are cleared before the call and refilled after, and notifyDataSetChanged
                // then makes the RecyclerView redraw the whole list.
                searchResult.clear();
                talonSearchItems = postQuery.searchTalon(searchParameters);
                searchResult.addAll(talonSearchItems);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens a date dialog and writes the picked date into the given button, whose text the search
     * handler later reads as the date filter.
     */
    private void callDatePicker(Integer yearst, Integer monthst, Integer dayst, final Button button) {
        Calendar cal = Calendar.getInstance();
        // The incoming values are overwritten with today's date, so the dialog always opens on the
        // current day no matter what was passed in.
        yearst = cal.get(Calendar.YEAR);
        monthst = cal.get(Calendar.MONTH);
        dayst = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are 0-based, hence month+1; values are not zero-padded, so
                // month index 2 and day 5 give "-3-5" after the year.
                String dateselected = year+"-"+(month+1)+"-"+day;
                button.setText(dateselected);
            }
        },yearst,monthst,dayst);
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context throws, so the fragment cannot
        // attach without one.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the host after detach; onCreateView checks
        // for null before using it.
        mListener = null;
    }

    @Override
    public void onClick(View view, int position) {
        // The row position indexes straight into searchResult, which the adapter also shows, so
        // the two stay in step.
        Integer id = searchResult.get(position).getId();
        // The screen name is pushed onto MyApp's stack before navigating, and the same name is
        // then passed to the router together with the talon id.
        MyApp.pushScreenToStack("TalonHeaderFragment");
        MyApp.INSTANCE.getRouter().navigateTo("TalonHeaderFragment", id);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the screen title ("Поиск талонов") each time this fragment inflates its view.
         */
        void onFragmentInteraction(String title);
    }
}
