/*
 * Displays talon records in a RecyclerView with pull-to-refresh, a speed-dial menu and a progress
 * bar, all driven by an injected JobPhysPresenter. The presenter sends data through
 * showJobPhysList, which makes a new adapter over the list. It also calls updateJobPhysList, which
 * ends the refresh spinner and redraws the current adapter. Swipes, speed-dial choices and item
 * taps flow back as presenter calls. The view fields are bound in onCreateView and nulled in
 * onDestroyView, so they hold views only between those calls.
 */
package ru.tordavan.weboper_mobile.Fragments.TalonLists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.firebase.perf.metrics.AddTrace;
import com.leinardi.android.speeddial.SpeedDialView;

import java.util.ArrayList;
import java.util.HashMap;

import ru.tordavan.weboper_mobile.Adapters.Talon.TalonListViewAdapter;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.Models.LinearLayoytManager.WrapContentLinearLayoutManager;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobPhysPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.TalonList.JobPhysView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class JobPhysFragment extends MvpAppCompatFragment implements JobPhysView, ItemClickListener {
    private Unbinder unbinder;

    public static JobPhysFragment newInstance() {
        return new JobPhysFragment();
    }

    /**
     * Assigned by the MVP delegate during super.onCreate, so onCreate must call super before
     * touching it.
     */
    @InjectPresenter
    JobPhysPresenter jobPhysPresenter;

    @BindView(R.id.TalonRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set by each showJobPhysList call; updateJobPhysList uses it without a check, so it throws
     * NullPointerException if no list has been shown yet.
     */
    private RecyclerView.Adapter mAdapter;

    @BindView(R.id.SwipeRefreshTalonList)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.speedDial)
    SpeedDialView speedDialView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @AddTrace(name = "JobPhysFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(), view);

        // After a swipe the spinner keeps running until updateJobPhysList stops it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> jobPhysPresenter.refresh());

        // The selected speed-dial item is forwarded to the presenter as is.
        speedDialView.setOnActionSelectedListener(actionItem -> jobPhysPresenter.speedDialClick(actionItem));
    }

    @AddTrace(name = "JobPhysFragmentOnCreateTrace")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has injected the presenter, so the presenter has its context
        // before the view exists.
        jobPhysPresenter.setContext(getContext());

    }

    @AddTrace(name = "JobPhysFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever super returns is ignored; this fragment's own inflated layout is returned.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_job_phys, container, false);
        // Must run before the speedDial and RecyclerView calls below, since it fills those fields;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The entries of fab_menu become the speed-dial action items.
        speedDialView.inflate(R.menu.fab_menu);

        // With false, RecyclerView remeasures itself when the number or size of its items changes.
        mRecyclerView.setHasFixedSize(false);

        return view;
    }

    @Override
    public void showJobPhysList(ArrayList<HashMap<String, String>> talons) {
        // A new layout manager is created and set on every call, along with the new adapter.
        WrapContentLinearLayoutManager wmanager = new WrapContentLinearLayoutManager(MyApp.getAppComponent().getAppContext());
        mRecyclerView.setLayoutManager(wmanager);

        // Replaces any previous adapter; the click listener is set on the new adapter so item taps
        // still reach onClick.
        mAdapter = new TalonListViewAdapter(talons);
        ((TalonListViewAdapter) mAdapter).setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updateJobPhysList(ArrayList<HashMap<String, String>> talons) {
        // The talons argument goes unused: the spinner stops and the existing adapter rebinds all
        // rows from the data it already holds.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(Boolean status) {
        // Unboxing a null status throws NullPointerException. INVISIBLE keeps the bar's layout
        // space, so the surrounding views do not shift.
        if(status) {
            progressBar.setVisibility(View.VISIBLE);
        }else{
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; calling unbind again on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view, int position) {
        // Taps are ignored during a refresh, so positions are not passed to the presenter while
        // the list may be changing.
        if(!mSwipeRefreshLayout.isRefreshing()){
            jobPhysPresenter.openTalon(position);
        }
    }
}
