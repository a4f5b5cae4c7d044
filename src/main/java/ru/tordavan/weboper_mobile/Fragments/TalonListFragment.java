/*
 * Shows a swipe-refreshable list of talons, each row a string-to-string map, loaded in the
 * background with four filter values that a filters dialog can change. onCreateView wires the
 * RecyclerView to an adapter over arrayList. onViewCreated then starts the first load, creates the
 * FiltersDialog over the same list and registers this fragment as its observer. The background
 * task and update() both reassign arrayList and then notify the adapter, and update() also
 * replaces Filters so that later refreshes reuse the dialog's values. Tapping a row reads its
 * "login" value as an integer and navigates to the talon header screen.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import ru.tordavan.weboper_mobile.Adapters.TalonListViewAdapter;
import ru.tordavan.weboper_mobile.Dialogs.FiltersDialog;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class TalonListFragment extends Fragment implements Observer, ItemClickListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    private Integer mPage;
    private OnFragmentInteractionListener mListener;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    /**
     * PostQuery is built around the list instance created on the line above; later reassignments
     * of arrayList do not change which object was passed here.
     */
    private PostQuery postQuery = new PostQuery(arrayList);
    private FiltersDialog dialog;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Four values passed in order as the four arguments of getTalonList; these starting values are
     * used until FiltersDialog reports new ones through update().
     */
    private Integer[] Filters = {0, -1, 2, 0};
    /**
     * Reference to this fragment, used only to pass its class name to FiltersDialog.
     */
    private TalonListFragment talonListFragment = this;
    public TalonListFragment() {
    }

    public static TalonListFragment newInstance(Integer page) {
        TalonListFragment fragment = new TalonListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MyApp.hideKeyboardFrom(MyApp.getAppContext(),view);

        // The first load starts before mSwipeRefreshLayout is looked up below, which works because
        // onPostExecute is posted to the main thread and cannot run until this method has
        // returned.
        new GetTalonListAsynk().execute();
        // The dialog gets this class name and the current arrayList; it must exist before the
        // speed-dial action below calls show().
        dialog = new FiltersDialog(getContext(), talonListFragment.getClass().getName(), arrayList);
        dialog.addObserver(this);

        mSwipeRefreshLayout = (SwipeRefreshLayout)getView().findViewById(R.id.SwipeRefreshTalonList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts a new task with the current Filters; onPostExecute turns the
                // spinner off.
                new GetTalonListAsynk().execute();
            }
        });

        SpeedDialView speedDialView = (SpeedDialView) getView().findViewById(R.id.speedDial);
        speedDialView.inflate(R.menu.fab_menu);
        speedDialView.setOnActionSelectedListener(actionItem ->
        {
            // Only the filters action opens the dialog; any other action id falls through and does
            // nothing.
            switch (actionItem.getId()) {
                case R.id.filters_for_talon_list:
                    dialog.show();
                    return false;
            }
            return false;
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPage comes from the bundle written by newInstance; it stays null when the fragment was
        // created without arguments.
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_talon_list, container, false);

        // The adapter is created here, before onViewCreated starts any load, over the arrayList
        // instance current at this moment, with this fragment as its click listener.
        mRecyclerView= (RecyclerView) root.findViewById(R.id.TalonRecyclerView);
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager= new LinearLayoutManager(MyApp.getAppContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TalonListViewAdapter(arrayList);
        ((TalonListViewAdapter) mAdapter).setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise attaching
        // fails with a RuntimeException.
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
        mListener = null;
    }

    /**
     * Попадаем в этот метод при обновлении фильтров талонов из FiltersDialog
     */
    @Override
    public void update(Observable o, Object arg) {
        // The cast is unchecked; in this class only FiltersDialog is registered as an observable,
        // in onViewCreated.
        FiltersDialog filtersDialog = (FiltersDialog) o;
        arrayList = filtersDialog.getArrayList();
        Filters = filtersDialog.getFilters();
        // The new filters are stored but no load is started here; they are read by the next
        // pull-to-refresh.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, int position) {
        // The row's "login" value must be present and numeric. A missing key throws
        // NullPointerException from requireNonNull, and non-digits throw NumberFormatException.
        // For a row with login "1024" the router receives the Integer 1024.
        Integer talon = Integer.parseInt(Objects.requireNonNull(arrayList.get(position).get("login")));
        // The screen name is pushed onto MyApp's stack before the router navigates to that same
        // name.
        MyApp.pushScreenToStack("TalonHeaderFragment");
        MyApp.INSTANCE.getRouter().navigateTo("TalonHeaderFragment",talon);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

    //Поток, получающий список талонов, в соответствии с установленными фильтрами
    private class GetTalonListAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread; the four Filters values are read at this moment and passed
            // in order.
            arrayList = postQuery.getTalonList(Filters[0], Filters[1], Filters[2], Filters[3]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // getView() is null once the view has been destroyed, so a load finishing after that
            // skips the UI updates.
            if (getView() != null) {
                mSwipeRefreshLayout.setRefreshing(false);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
