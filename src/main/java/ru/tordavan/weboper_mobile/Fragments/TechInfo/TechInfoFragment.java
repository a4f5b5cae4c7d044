/*
 * Shows network details for one subscriber. The login comes from the host activity's requestTalon,
 * not from the arguments. onViewCreated fetches tech info for that login through PostQuery,
 * colours the device, port and loopback status, and fills two RecyclerViews with IP entries and
 * tariffs. A toggle collects the MAC of each IP entry and opens a child MacAddFragment with them.
 * The techInfo field is shared: onViewCreated sets it, the toggle reads it, and setTechInfo can
 * replace it afterwards.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Adapters.TechInfo.IpListViewAdapter;
import ru.tordavan.weboper_mobile.Adapters.TechInfo.TariffsListViewAdapter;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.IpListItem;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class TechInfoFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * Bundle key that newInstance writes and onCreate reads.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Stays null when the fragment has no arguments; if a bundle exists but lacks ARG_PAGE, getInt
     * gives 0.
     */
    private Integer mPage;
    private PostQuery postQuery;
    private TechInfo techInfo;
    private TextView techInfoDev, techInfoDevStatus, techInfoDevPort, techInfoPortStatus, techInfoLoopbackStatus;
    private ToggleButton macToggleButton;
    private RecyclerView mRecyclerView, mRecyclerViewTariff;
    private RecyclerView.Adapter mAdapter, mAdapterTariff;
    private RecyclerView.LayoutManager mLayoutManager, mLayoutManagerTariff;
    private String login;
    private TalonTroubleTicket talonTroubleTicket;
    private OnFragmentInteractionListener mListener;

    /**
     * The page is stored in the arguments rather than a field, so it is restored with them when
     * the fragment is recreated.
     */
    public static TechInfoFragment newInstance(Integer page) {
        TechInfoFragment fragment = new TechInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @AddTrace(name = "TechInfoFragmentOnCreateTrace")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("TechInfoFragmentOnCreateTrace");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }
        myTrace.stop();
    }

    @AddTrace(name = "TechInfoFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("TechInfoFragmentOnCreateViewTrace");
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView;
        // onAttach sets mListener before this point; requestTalon must return non-null, because
        // getShort_l is called on the result directly.
        if (mListener != null) {
            talonTroubleTicket = mListener.requestTalon();

            login = talonTroubleTicket.getShort_l();
        }

        fragmentView = inflater.inflate(R.layout.fragment_tech_info, container, false);
        myTrace.stop();
        return fragmentView;
    }

    @AddTrace(name = "TechInfoFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("TechInfoFragmentOnViewCreatedTrace");
        super.onViewCreated(view, savedInstanceState);

        macToggleButton = getView().findViewById(R.id.mac_add_button);
        macToggleButton.setOnCheckedChangeListener(this);

        postQuery = new PostQuery();
        // login must already be set by onCreateView; the getter chains below assume getDevs and
        // its strings are non-null.
        techInfo = new TechInfo(postQuery.getTechInfo(login));

        techInfoDev = getView().findViewById(R.id.tech_info_dev);
        techInfoDevStatus = getView().findViewById(R.id.tech_info_dev_status);
        techInfoDevPort = getView().findViewById(R.id.tech_info_dev_port);
        techInfoPortStatus = getView().findViewById(R.id.tech_info_port_status);
        techInfoLoopbackStatus = getView().findViewById(R.id.tech_info_loopback_status);

        techInfoDev.setText(techInfo.getDevs().getDevName() + ":  ");

        // A ping value of 0 shows green "online"; any other value shows red "offline".
        if (techInfo.getDevs().getPing() == 0) {
            techInfoDevStatus.setTextColor(0xFF009900);
            techInfoDevStatus.setText("online");
        } else {
            techInfoDevStatus.setTextColor(0xFF990000);
            techInfoDevStatus.setText("offline");
        }

        // This shows the first connection port. With none, the field keeps its layout text.
        if (techInfo.getConnectionPorts().size() > 0) {
            techInfoDevPort.setText(techInfo.getConnectionPorts().get(0).getDev());
        }

        // Only the exact string "up(1)" counts as up; any other value, including a different case
        // or spacing, shows red "DOWN".
        if (techInfo.getDevs().getPortStatus().equals("up(1)")) {
            techInfoPortStatus.setTextColor(0xFF009900);
            techInfoPortStatus.setText("UP");
        } else {
            techInfoPortStatus.setTextColor(0xFF990000);
            techInfoPortStatus.setText("DOWN");
        }

        // The match must be exact, including the tab character; both branches show the raw status
        // text and differ only in colour, green on a match and red otherwise.
        if (techInfo.getDevs().getLoopbackStatus().equals("Loopback Detection:Enable\t Is Controlled:No")) {
            techInfoLoopbackStatus.setTextColor(0xFF009900);
            techInfoLoopbackStatus.setText(techInfo.getDevs().getLoopbackStatus());
        } else {
            techInfoLoopbackStatus.setTextColor(0xFF990000);
            techInfoLoopbackStatus.setText(techInfo.getDevs().getLoopbackStatus());
        }

        mRecyclerView = getView().findViewById(R.id.tech_info_ip_list_recycler_view);
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The IP adapter receives the whole TechInfo object, while the tariff adapter receives
        // only its accounts list.
        mAdapter = new IpListViewAdapter(this.techInfo);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerViewTariff = getView().findViewById(R.id.tech_info_tariffs_recycler_view);
        mRecyclerViewTariff.setHasFixedSize(false);
        mLayoutManagerTariff = new LinearLayoutManager(MyApp.getAppContext());
        mRecyclerViewTariff.setLayoutManager(mLayoutManagerTariff);
        mAdapterTariff = new TariffsListViewAdapter(techInfo.getAccounts());
        mRecyclerViewTariff.setAdapter(mAdapterTariff);

        myTrace.stop();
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
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // The MAC list is rebuilt from techInfo on every change, so a TechInfo passed to
        // setTechInfo is used at the next toggle; two IP entries give a two-element "macs" list in
        // the same order, and no entries give an empty list.
        MacAddFragment macAddFragment = new MacAddFragment();
        Bundle bundle = new Bundle();
        String login = this.login;

        ArrayList<IpListItem> ipListItems = techInfo.getIpLists();
        ArrayList<String> macs = new ArrayList<>();
        for (IpListItem item : ipListItems) {
            macs.add(item.getMacClient());
        }

        if (b) {
            bundle.putString("login", login);
            bundle.putStringArrayList("macs", macs);
            macAddFragment.setArguments(bundle);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The tag "AddMac" lets the unchecked branch find this fragment again; replace clears
            // whatever the container held before.
            transaction.replace(R.id.layout_for_macs, macAddFragment, "AddMac");
            transaction.commit();

        } else {
            MacAddFragment fragment = (MacAddFragment) getChildFragmentManager().findFragmentByTag("AddMac");

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // The null check makes unchecking do nothing when no MacAddFragment is registered
            // under "AddMac".
            if (fragment != null) {
                transaction.remove(fragment);
                transaction.commit();
            }
        }
    }

    /**
     * The host activity implements this; onAttach throws for any context that does not, and
     * requestTalon supplies the trouble ticket whose short login drives the query.
     */
    public interface OnFragmentInteractionListener {
        TalonTroubleTicket requestTalon();
    }

    /**
     * Null until onViewCreated has built the IP list adapter.
     */
    public RecyclerView.Adapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Only swaps the field: the views and adapters already built in onViewCreated keep the object
     * they were given, while the next MAC toggle reads the new one.
     */
    public void setTechInfo(TechInfo techInfo) {
        this.techInfo = techInfo;
    }

    /**
     * Null until onViewCreated has looked up the IP list view.
     */
    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public RecyclerView.LayoutManager getmLayoutManager() {
        return mLayoutManager;
    }
}
