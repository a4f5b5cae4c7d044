/*
 * Shows a grid fetched from the server for one group and a date period, and lets the user page
 * that period backward or forward. The host activity must implement OnFragmentInteractionListener,
 * and it receives the screen title each time the view is built. shahmParam is the shared request:
 * onCreate seeds it with the group, the period buttons replace it with a new object holding the
 * group and a new date range, and GetShahmatkaAsynk sends whatever it holds when its background
 * step runs. The reply sets shahmatka and the dateFrom/dateTo bounds that the next button press
 * pages from, and then the table is rebuilt from it.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.crashlytics.android.Crashlytics;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ru.tordavan.weboper_mobile.Adapters.TableViewAdapter;
import ru.tordavan.weboper_mobile.Adapters.TableViewListeners.TableViewListener;
import ru.tordavan.weboper_mobile.Models.Shahm.Shahmatka;
import ru.tordavan.weboper_mobile.Models.Shahm.TableViewModel;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class ShahmFragment extends Fragment {
    public final static String ARG_PAGE = "ARG_PAGE";


    private OnFragmentInteractionListener mListener;

    private AbstractTableAdapter mTableViewAdapter;
    private TableView mTableView;
    private TableViewModel mTableViewModel;
    private Shahmatka shahmatka;
    private PostQuery postQuery = new PostQuery();
    /**
     * Stays 8 unless onCreate reads the "group" argument written by newInstance.
     */
    private Integer group = 8;
    private JsonObject shahmParam = new JsonObject();
    private Date dateFrom;
    private Date dateTo;
    private Button nextPeriodButton;
    private Button prevPeriodButton;


    public ShahmFragment() {
    }

    /**
     * Stores the group under the "group" key that onCreate reads back; because it sits in the
     * arguments Bundle, the value is restored when the framework re-creates the fragment.
     */
    public static ShahmFragment newInstance(Integer group) {
        ShahmFragment fragment = new ShahmFragment();
        Bundle args = new Bundle();
        args.putInt("group", group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @AddTrace(name = "ShahmFragmentOnCreateTrace")
    public void onCreate(Bundle savedInstanceState) {
        // The Firebase trace spans the method body and is stopped just before it returns; the same
        // pattern is used in the other traced lifecycle methods.
        Trace myTrace = FirebasePerformance.startTrace("ShahmFragmentOnCreateTrace");

        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate and throws unless the host is a listener, so this check
        // passes once attached; only then are the group and the request parameter set.
        if (mListener != null) {
            group = getArguments().getInt("group");

            shahmParam.addProperty("group", group);

        }
        myTrace.stop();
    }

    @Override
    @AddTrace(name = "ShahmFragmentOnViewCreatedTrace")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("ShahmFragmentOnViewCreatedTrace");

        super.onViewCreated(view, savedInstanceState);
        prevPeriodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a period has come back from the server there is none to page from.
                if (dateFrom == null) return;
                DateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                // Steps back 15 days from the current start and then forward 14, so the new period
                // is the 15 days ending the day before the shown one begins: if the shown period
                // starts on day D, the request asks for D−15 through D−1.
                calendar.setTime(dateFrom);
                calendar.add(Calendar.DATE, -15);

                // A fresh object is built rather than edited, so no key from the previous request
                // lingers; GetShahmatkaAsynk reads this field only when it runs.
                shahmParam = new JsonObject();
                shahmParam.addProperty("group", group);
                shahmParam.addProperty("date_from", formater.format(calendar.getTime()));
                calendar.add(Calendar.DATE, 14);
                shahmParam.addProperty("date_to", formater.format(calendar.getTime()));
                Crashlytics.log("Open shahm with, group: " + String.valueOf(group) + " ,date_from: " + shahmParam.get("date_from") + " ,date_to: " + shahmParam.get("date_to"));

                new GetShahmatkaAsynk().execute();
            }
        });

        nextPeriodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateTo == null) return;
                DateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                // Mirrors the previous button: if the shown period ends on day E, the request asks
                // for E+1 through E+15, again 15 days.
                calendar.setTime(dateTo);
                calendar.add(Calendar.DATE, 1);

                shahmParam = new JsonObject();
                shahmParam.addProperty("group", group);
                shahmParam.addProperty("date_from", formater.format(calendar.getTime()));
                calendar.add(Calendar.DATE, 14);
                shahmParam.addProperty("date_to", formater.format(calendar.getTime()));
                Crashlytics.log("Open shahm with, group: " + String.valueOf(group) + " ,date_from: " + shahmParam.get("date_from") + " ,date_to: " + shahmParam.get("date_to"));
                new GetShahmatkaAsynk().execute();
            }
        });
        myTrace.stop();
    }

    @Override
    @AddTrace(name = "ShahmFragmentOnCreateViewTrace")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("ShahmFragmentOnCreateViewTrace");

        super.onCreateView(inflater, container, savedInstanceState);
        if (mListener != null) {
            // Passes the screen title to the host on every view creation.
            mListener.onFragmentInteraction("Шахматка");
        }
        // When the view is re-created, an adapter from an earlier load still exists and is
        // refreshed here; the new TableView gets a fresh adapter once the reload finishes.
        if (mTableViewAdapter != null) {
            mTableViewAdapter.notifyDataSetChanged();
        }
        View view = inflater.inflate(R.layout.fragment_shahm, container, false);
        view.findViewById(R.id.table_test_container).setVisibility(View.VISIBLE);
        mTableView = view.findViewById(R.id.tableview);
        // The buttons are looked up here so that onViewCreated, which runs after this method
        // returns, can attach their listeners.
        prevPeriodButton = view.findViewById(R.id.prev_period);
        nextPeriodButton = view.findViewById(R.id.next_period);
        //Заполнение фрагмента данными
        Crashlytics.log("Open shahm with, group: " + group);
        // Each view creation reloads with whatever shahmParam currently holds, so a period chosen
        // with the buttons is requested again.
        new GetShahmatkaAsynk().execute();
        myTrace.stop();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked here, so the listener calls elsewhere can assume it implements the
        // interface.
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
        // Cleared so the fragment keeps no reference to the detached activity; onCreate and
        // onCreateView skip listener work while it is null.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String name);
    }

    /**
     * Sends the request off the main thread and applies the reply on the main thread.
     */
    private class GetShahmatkaAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Blocking network call that overwrites the shared shahmatka before onPostExecute
            // reads it.
            shahmatka = new Shahmatka(postQuery.getShahmatka(shahmParam));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // If parsing fails, the exception is printed and the bounds keep their previous
                // values, or only dateFrom changes if just the end fails, so paging continues from
                // the last parsed period.
                dateFrom = formater.parse(shahmatka.getDateFrom());
                dateTo = formater.parse(shahmatka.getDateTo());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The view may have been destroyed while the request ran; then the table is not built,
            // though the dates are still updated.
            if(getView() != null){
                try {
                    initializeTableView();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the model from the latest shahmatka and attaches a new adapter to the TableView
     * before loading items into it; the listener gets the same cell list the adapter shows.
     */
    private void initializeTableView() throws ParseException {
        mTableViewModel = new TableViewModel(getContext(),shahmatka);

        // Create TableView Adapter
        mTableViewAdapter = new TableViewAdapter(getContext(), mTableViewModel);
        mTableView.setAdapter(mTableViewAdapter);

        // Create listener
        mTableView.setTableViewListener(new TableViewListener(mTableView,mTableViewModel.getCellList()));
        // Load the data to the TableView
        mTableViewAdapter.setAllItems(mTableViewModel.getColumnHeaderList(), mTableViewModel.getRowHeaderList(), mTableViewModel.getCellList());

    }
}
