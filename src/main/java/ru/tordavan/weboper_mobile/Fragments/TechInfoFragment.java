/*
 * Shows technical connection details for the login of a talon supplied by the host activity:
 * device name and reachability, the first connection port, port and loopback status, a list of IP
 * entries and a list of tariffs. onCreateView asks the host for the talon and keeps its short
 * login. onViewCreated fetches TechInfo for that login through PostQuery and fills every view from
 * it. A toggle shows or removes a child MacAddFragment that receives the login and the MAC
 * addresses of all IP entries. The host must implement OnFragmentInteractionListener, since
 * requestTalon is the only source of the login.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Adapters.IpListViewAdapter;
import ru.tordavan.weboper_mobile.Adapters.TariffsListViewAdapter;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.IpListItem;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class TechInfoFragment extends Fragment implements CompoundButton.OnCheckedChangeListener{

    public static final String ARG_PAGE = "ARG_PAGE";

    private Integer mPage;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewTariff;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapterTariff;
    private RecyclerView.LayoutManager mLayoutManagerTariff;
    private OnFragmentInteractionListener mListener;
    private TalonTroubleTicket talonTroubleTicket;
    private TechInfo techInfo;
    private TextView techInfoDev;
    private TextView techInfoDevStatus;
    private TextView techInfoDevPort;
    private TextView techInfoPortStatus;
    private TextView techInfoLoopbackStatus;

    /**
     * Short login taken from the talon in onCreateView; it is used for the TechInfo fetch and
     * passed as an argument to MacAddFragment.
     */
    private String login;
    private ToggleButton macToggleButton;
    private PostQuery postQuery;


    public TechInfoFragment() {

    }


    public static TechInfoFragment newInstance(Integer page) {
        TechInfoFragment fragment = new TechInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // onAttach runs before onCreateView and either sets mListener or throws, so the talon is
        // normally available here.
        if (mListener != null) {
            talonTroubleTicket = mListener.requestTalon();
            login = talonTroubleTicket.getShort_l();
        }
        return inflater.inflate(R.layout.fragment_tech_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onCheckedChanged reads techInfo, which is assigned a few lines below within this same
        // method.
        macToggleButton = (ToggleButton)getView().findViewById(R.id.mac_add_button);
        macToggleButton.setOnCheckedChangeListener(this);

        postQuery = new PostQuery();

        // getTechInfo is called directly on the current thread, and its result is wrapped in
        // TechInfo before any view is filled; every block below reads from techInfo.
        techInfo = new TechInfo(postQuery.getTechInfo(login));

        techInfoDev = (TextView)getView().findViewById(R.id.tech_info_dev);
        techInfoDevStatus = (TextView)getView().findViewById(R.id.tech_info_dev_status);
        techInfoDevPort = (TextView)getView().findViewById(R.id.tech_info_dev_port);
        techInfoPortStatus = (TextView)getView().findViewById(R.id.tech_info_port_status);
        techInfoLoopbackStatus = (TextView)getView().findViewById(R.id.tech_info_loopback_status);

        techInfoDev.setText(techInfo.getDevs().getDevName() + ":  ");
        // A ping of 0 is shown as online in opaque green (ARGB 0xFF009900); any other value is
        // shown as offline in opaque red (0xFF990000).
        if (techInfo.getDevs().getPing() == 0){
            techInfoDevStatus.setTextColor(0xFF009900);
            techInfoDevStatus.setText("online");
        } else {
            techInfoDevStatus.setTextColor(0xFF990000);
            techInfoDevStatus.setText("offline");
        }

        // Only the first connection port is shown; with an empty list the port text keeps whatever
        // the layout sets.
        if (techInfo.getConnectionPorts().size() > 0) {
            techInfoDevPort.setText(techInfo.getConnectionPorts().get(0).getDev());
        }
        // This is an exact string comparison: only "up(1)" counts as UP, so "up" or "UP" would
        // show DOWN.
        if (techInfo.getDevs().getPortStatus().equals("up(1)")) {
            techInfoPortStatus.setTextColor(0xFF009900);
            techInfoPortStatus.setText("UP");
        } else {
            techInfoPortStatus.setTextColor(0xFF990000);
            techInfoPortStatus.setText("DOWN");
        }

        // Both branches show the raw loopback status text and differ only in colour. Green is used
        // only for the one exact expected string, tab included, and red for anything else.
        if (techInfo.getDevs().getLoopbackStatus().equals("Loopback Detection:Enable\t Is Controlled:No")) {
            techInfoLoopbackStatus.setTextColor(0xFF009900);
            techInfoLoopbackStatus.setText(techInfo.getDevs().getLoopbackStatus());
        } else {
            techInfoLoopbackStatus.setTextColor(0xFF990000);
            techInfoLoopbackStatus.setText(techInfo.getDevs().getLoopbackStatus());
        }

        mRecyclerView = (RecyclerView) getView().findViewById(R.id.tech_info_ip_list_recycler_view);
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The IP list adapter takes the whole TechInfo, while the tariff adapter below gets only
        // its accounts list.
        mAdapter = new IpListViewAdapter(techInfo);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerViewTariff = (RecyclerView) getView().findViewById(R.id.tech_info_tariffs_recycler_view);
        mRecyclerViewTariff.setHasFixedSize(false);
        mLayoutManagerTariff = new LinearLayoutManager(MyApp.getAppContext());
        mRecyclerViewTariff.setLayoutManager(mLayoutManagerTariff);
        mAdapterTariff = new TariffsListViewAdapter(techInfo.getAccounts());
        mRecyclerViewTariff.setAdapter(mAdapterTariff);

    }


    /**
     * Returns null until onViewCreated has created the adapter; the same holds for the
     * RecyclerView and layout manager getters below.
     */
    public RecyclerView.Adapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The MAC list is built from every IP entry on each toggle, in both directions, though
        // only the checked branch uses it.
        MacAddFragment macAddFragment = new MacAddFragment();
        Bundle args = new Bundle();
        String login= this.login;
        ArrayList<IpListItem> IpListItems = techInfo.getIpLists();
        ArrayList<String> macList = new ArrayList<>();
        for (IpListItem ipListItem:
             IpListItems) {
            macList.add(ipListItem.getMacClient());
        }
        if (isChecked) {
            args.putString("login", login);
            args.putStringArrayList("macs",macList);
            macAddFragment.setArguments(args);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            // replace() swaps out any fragment already in layout_for_macs; the "AddMac" tag is
            // what the unchecked branch uses to find it again.
            fragmentTransaction.replace(R.id.layout_for_macs, macAddFragment, "AddMac");
            fragmentTransaction.commit();
        } else {
            // The removal is committed only when a fragment tagged "AddMac" was found.
            MacAddFragment f = (MacAddFragment) getChildFragmentManager().findFragmentByTag("AddMac");
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(f);
            if(f!=null)
                transaction.commit();

        }
    }

    public interface OnFragmentInteractionListener {
        TalonTroubleTicket requestTalon();
    }

    /**
     * Replaces the stored TechInfo only; views already filled and adapters already built in
     * onViewCreated are not refreshed by this call.
     */
    public void setTechInfo(TechInfo techInfo) {
        this.techInfo = techInfo;
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public RecyclerView.LayoutManager getmLayoutManager() {
        return mLayoutManager;
    }
}
