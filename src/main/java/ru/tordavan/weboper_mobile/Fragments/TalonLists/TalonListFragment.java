/*
 * Shows talons, each a map of strings, in a pull-to-refresh RecyclerView with a speed-dial button
 * and a progress bar, and forwards user actions to TalonListPresenter. The fragment only renders:
 * the presenter calls showTalonList to install an adapter, updateTalonList to stop the refresh
 * spinner and redraw, and showProgress to toggle the bar. ButterKnife fills the view fields in
 * onCreateView, onViewCreated attaches listeners to them, and onDestroyView clears them again.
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
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.TalonListPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.TalonList.TalonListView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class TalonListFragment extends MvpAppCompatFragment implements ItemClickListener, TalonListView {


    @BindView(R.id.TalonRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SwipeRefreshTalonList)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.speedDial)
    SpeedDialView speedDialView;

    /**
     * Created by showTalonList, so updateTalonList needs showTalonList to have run at least once
     * before it is called.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * Filled by the library's presenter binder during MvpAppCompatFragment's onCreate, before this
     * class's onCreate body reads it.
     */
    @InjectPresenter
    TalonListPresenter talonListPresenter;

    private Unbinder unbinder;


    public TalonListFragment() {

    }

    @SuppressWarnings("unused")
    public static TalonListFragment newInstance() {
        return new TalonListFragment();
    }

    @AddTrace(name = "TalonListFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismisses any soft keyboard left open by the previous screen, using the application
        // context.
        MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(), view);
        // These listeners rely on the view fields bound in onCreateView, which runs before this
        // method.
        mSwipeRefreshLayout.setOnRefreshListener(() -> talonListPresenter.refresh());
        speedDialView.setOnActionSelectedListener(actionItem -> talonListPresenter.speedDialClick(actionItem));
    }

    @AddTrace(name = "TalonListFragmentOnCreateTrace")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate must come first, because the presenter field is filled during that call.
        talonListPresenter.setContext(getContext());
    }

    @AddTrace(name = "TalonListFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_talon_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Loads the speed-dial action items from the fab_menu resource, and onViewCreated sends
        // each selected item to the presenter.
        speedDialView.inflate(R.menu.fab_menu);
        mRecyclerView.setHasFixedSize(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, because the fragment can outlive its view and must not keep
        // old views.
        unbinder.unbind();
    }

    @Override
    public void showTalonList(ArrayList<HashMap<String, String>> items) {
        // Each call builds a new layout manager and adapter around the given list, replacing
        // whatever was shown before.
        final WrapContentLinearLayoutManager mLayoutManager =
                new WrapContentLinearLayoutManager(MyApp.getAppComponent().getAppContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new TalonListViewAdapter(items);
        ((TalonListViewAdapter) mAdapter).setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updateTalonList(ArrayList<HashMap<String, String>> items) {
        // The items argument is not read here. Only the adapter installed by showTalonList is told
        // to redraw.
        mSwipeRefreshLayout.setRefreshing(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(Boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bar's layout space, so hiding it does not shift the other views.
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Taps are ignored while a refresh runs, so a position from a list that is about to change
        // is not opened.
        if(!mSwipeRefreshLayout.isRefreshing()) {
            talonListPresenter.openTalon(position);
        }
    }

}
