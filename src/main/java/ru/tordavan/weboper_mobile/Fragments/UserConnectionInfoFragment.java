/*
 * Shows the connection details of a TechInfo handed over by the host activity: device name and
 * reachability, the first connection port, port status, loopback status and the list of IP
 * entries. Unlike TechInfoFragment it fetches nothing itself. onCreateView asks the host through
 * requestTechInfo, and onViewCreated fills the views only when that call returned a non-null
 * value. The host must implement OnFragmentInteractionListener, or attaching throws.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.tordavan.weboper_mobile.Adapters.IpListViewAdapter;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class UserConnectionInfoFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";

    private Integer mPage;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private OnFragmentInteractionListener mListener;
    /**
     * Supplied by the host in onCreateView; when it is null every view keeps its layout contents
     * and no IP list adapter is attached.
     */
    private TechInfo techInfo;
    private TextView techInfoDev;
    private TextView techInfoDevStatus;
    private TextView techInfoDevPort;
    private TextView techInfoPortStatus;
    private TextView techInfoLoopbackStatus;


    public UserConnectionInfoFragment() {

    }


    public static UserConnectionInfoFragment newInstance(Integer page) {
        UserConnectionInfoFragment fragment = new UserConnectionInfoFragment();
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
        if (mListener != null) {
            // Called each time the view is created, so a recreated view picks up whatever TechInfo
            // the host returns at that point.
            techInfo = mListener.requestTechInfo();
        }
        return inflater.inflate(R.layout.fragment_user_connection_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (techInfo != null) {
            techInfoDev = (TextView) getView().findViewById(R.id.tech_info_dev);
            techInfoDevStatus = (TextView) getView().findViewById(R.id.tech_info_dev_status);
            techInfoDevPort = (TextView) getView().findViewById(R.id.tech_info_dev_port);
            techInfoPortStatus = (TextView) getView().findViewById(R.id.tech_info_port_status);
            techInfoLoopbackStatus = (TextView) getView().findViewById(R.id.tech_info_loopback_status);

            techInfoDev.setText(techInfo.getDevs().getDevName() + ":  ");
            // A ping of 0 means online in opaque green (0xFF009900); any other value is offline in
            // opaque red (0xFF990000).
            if (techInfo.getDevs().getPing() == 0) {
                techInfoDevStatus.setTextColor(0xFF009900);
                techInfoDevStatus.setText("online");
            } else {
                techInfoDevStatus.setTextColor(0xFF990000);
                techInfoDevStatus.setText("offline");
            }

            // Only the first connection port is displayed; an empty list leaves the port text
            // unchanged.
            if (techInfo.getConnectionPorts().size() > 0) {
                techInfoDevPort.setText(techInfo.getConnectionPorts().get(0).getDev());
            }
            // Only the exact string "up(1)" is treated as UP; anything else shows DOWN in red.
            if (techInfo.getDevs().getPortStatus().equals("up(1)")) {
                techInfoPortStatus.setTextColor(0xFF009900);
                techInfoPortStatus.setText("UP");
            } else {
                techInfoPortStatus.setTextColor(0xFF990000);
                techInfoPortStatus.setText("DOWN");
            }

            // The raw loopback text is shown either way; the colour is green only for an exact
            // match with the expected string, tab included.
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
            // The adapter gets the whole TechInfo object; mAdapter and mRecyclerView stay null
            // when techInfo was null.
            mAdapter = new IpListViewAdapter(techInfo);
            mRecyclerView.setAdapter(mAdapter);
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or attaching fails with
        // a RuntimeException.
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

    public interface OnFragmentInteractionListener {
        TechInfo requestTechInfo();
    }
}
