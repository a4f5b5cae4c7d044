/*
 * Shows a RecyclerView list of tickets for one login and ticket type, loaded from
 * PostQuery.getTalonListForLogin. onCreateView takes the login and type from the arguments, and
 * onViewCreated queries the list and binds it through AbonInfoTalonListViewAdapter. A row click
 * pushes "TalonHeaderFragment" onto MyApp's screen stack and then navigates there through the
 * application router with the ticket id. AbonInfoFragment creates it with type 0 or 6.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.HashMap;

import ru.tordavan.weboper_mobile.Adapters.AbonInfoTalonListViewAdapter;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoTalonsFragment extends Fragment implements ItemClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    public static final String ARG_PAGE = "ARG_PAGE";

    private Integer mPage;
    private Integer[] Filters = {0,-1,2,0};
    private ArrayList<HashMap<String, String>> arrayList;

    private String login;
    private Integer type;
    private PostQuery postQuery;

    /**
     * The host must implement both this class's interface and AbonInfoFragment's: onAttach tests
     * for the first and casts to the second.
     */
    private AbonInfoFragment.OnFragmentInteractionListener mListener;
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

    /**
     * Uses the same "login" and "type" keys that onCreateView reads.
     */
    public static AbonInfoTalonsFragment newInstance(String login, Integer type) {
        AbonInfoTalonsFragment fragment = new AbonInfoTalonsFragment();
        Bundle args = new Bundle();
        args.putString("login", login);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        postQuery = new PostQuery();
        arrayList = new ArrayList<>();

        // The query result replaces the empty list made just above. Each row is a map of string
        // fields, and onClick later reads the "login" field of the clicked row.
        arrayList = postQuery.getTalonListForLogin(login, type);

        mRecyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view_for_abon_info);
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());

        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new AbonInfoTalonListViewAdapter(arrayList);
        ((AbonInfoTalonListViewAdapter) mAdapter).setClickListener(this);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // Login and type are read only while a listener is attached; otherwise both stay null when
        // the query runs in onViewCreated.
        if(mListener != null) {
            Bundle bundle = getArguments();
            login = bundle.getString("login");
            type = bundle.getInt("type");
        }
        return inflater.inflate(R.layout.fragment_talon_list_abon_info, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (AbonInfoFragment.OnFragmentInteractionListener) context;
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

    @Override
    public void onClick(View view, int position) {
        Integer talonID;
        // The row's "login" value is parsed as the ticket id, so "12345" gives 12345; a
        // non-numeric value makes parseInt throw NumberFormatException.
        talonID = Integer.parseInt(arrayList.get(position).get("login"));
        // The screen name is recorded on the stack before navigating, and navigateTo passes the
        // parsed id to TalonHeaderFragment.
        MyApp.pushScreenToStack("TalonHeaderFragment");
        MyApp.INSTANCE.getRouter().navigateTo("TalonHeaderFragment", talonID);
    }

}
