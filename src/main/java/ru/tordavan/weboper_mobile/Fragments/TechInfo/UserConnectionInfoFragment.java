/*
 * Displays the connection state held in an injected TechInfo: device name, online or offline from
 * ping, port name, port up or down, loopback status, and an IP list in a RecyclerView. onCreate
 * injects TechInfo, onCreateView binds the views, and onViewCreated fills them, giving each status
 * one colour for a good state and another for a bad one. After building the IP list, the fragment
 * hands its RecyclerView to the host through OnFragmentInteractionListener, so other code can
 * later replace that list's adapter.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.perf.metrics.AddTrace;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Adapters.TechInfo.IpListViewAdapter;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class UserConnectionInfoFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.tech_info_dev)
    TextView techInfoDev;
    @BindView(R.id.tech_info_dev_status)
    TextView techInfoDevStatus;
    @BindView(R.id.tech_info_dev_port)
    TextView techInfoDevPort;
    @BindView(R.id.tech_info_port_status)
    TextView techInfoPortStatus;
    @BindView(R.id.tech_info_ip_list_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tech_info_loopback_status)
    TextView techInfoLoopbackStatus;

    /**
     * Filled from MyApp's component in onCreate. If it is null, every view keeps its layout
     * default and the host is never given the list.
     */
    @Inject
    TechInfo techInfo;

    private Unbinder unbinder;

    public UserConnectionInfoFragment() {

    }

    @SuppressWarnings("unused")
    public static UserConnectionInfoFragment newInstance() {
        return new UserConnectionInfoFragment();
    }

    @AddTrace(name = "UserConnectionInfoFragmentOnCreateTrace")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so techInfo is set before onViewCreated reads it.
        MyApp.getAppComponent().inject(this);
    }

    @AddTrace(name = "UserConnectionInfoFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_user_connection_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @AddTrace(name = "UserConnectionInfoFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (techInfo != null) {
            if (techInfo.getDevs() != null) {
                techInfoDev.setText(techInfo.getDevs().getDevName() +":  ");
                // Only a ping of exactly 0 counts as online, and any other value, such as 1 or -1,
                // shows offline.
                if (techInfo.getDevs().getPing() == 0) {
                    // The first colour marks a good state and the second a bad one, and the same
                    // pair is used for each status below.
                    techInfoDevStatus.setTextColor(0xFF009900);
                    techInfoDevStatus.setText("online");
                } else {
                    techInfoDevStatus.setTextColor(0xFF990000);
                    techInfoDevStatus.setText("offline");
                }
                // Only the first connection port's dev is shown. With an empty list, the port view
                // keeps its layout text.
                if (techInfo.getConnectionPorts().size() > 0) {
                    techInfoDevPort.setText(techInfo.getConnectionPorts().get(0).getDev());
                }
                // Only the exact string "up(1)" shows UP, and getPortStatus must be non-null for
                // this comparison.
                if (techInfo.getDevs().getPortStatus().equals("up(1)")) {
                    techInfoPortStatus.setTextColor(0xFF009900);
                    techInfoPortStatus.setText("UP");
                } else {
                    techInfoPortStatus.setTextColor(0xFF990000);
                    techInfoPortStatus.setText("DOWN");
                }
                // Only this exact text, including the tab, counts as good. Both branches show the
                // raw status and differ only in colour.
                if (techInfo.getDevs().getLoopbackStatus().equals("Loopback Detection:Enable\t Is Controlled:No")) {
                    techInfoLoopbackStatus.setTextColor(0xFF009900);
                    techInfoLoopbackStatus.setText(techInfo.getDevs().getLoopbackStatus());
                } else {
                    techInfoLoopbackStatus.setTextColor(0xFF990000);
                    techInfoLoopbackStatus.setText(techInfo.getDevs().getLoopbackStatus());
                }
            }
            // The IP list is built whenever techInfo exists, even if getDevs is null.
            mRecyclerView.setHasFixedSize(false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MyApp.getAppComponent().getAppContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            RecyclerView.Adapter mAdapter = new IpListViewAdapter(techInfo);
            mRecyclerView.setAdapter(mAdapter);

            // onAttach runs before view creation and either sets mListener or throws, so mListener
            // is non-null here.
            mListener.setIpListRecyclerView(mRecyclerView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive the RecyclerView.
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Lets the host keep this fragment's IP list RecyclerView for later use.
     */
    public interface OnFragmentInteractionListener {
        void setIpListRecyclerView(RecyclerView recyclerView);
    }
}
