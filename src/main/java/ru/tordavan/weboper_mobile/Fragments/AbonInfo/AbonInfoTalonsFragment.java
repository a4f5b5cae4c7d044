/*
 * Shows a clickable RecyclerView list of rows for one login and type. newInstance packs both
 * values into the arguments, and onCreate passes them to the injected presenter. Through
 * AbonInfoTalonsView, showTalonList installs a layout manager and adapter over the given list and
 * updateTalonList refreshes the rows. A row click comes back through ItemClickListener and goes to
 * the presenter by position.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.firebase.perf.metrics.AddTrace;

import java.util.ArrayList;
import java.util.HashMap;

import ru.tordavan.weboper_mobile.Adapters.AbonInfo.AbonInfoTalonListViewAdapter;
import ru.tordavan.weboper_mobile.Interfaces.ItemClickListener;
import ru.tordavan.weboper_mobile.Models.LinearLayoytManager.WrapContentLinearLayoutManager;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoTalonsPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoTalonsView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoTalonsFragment extends MvpAppCompatFragment implements AbonInfoTalonsView, ItemClickListener {

    @BindView(R.id.recycler_view_for_abon_info)
    RecyclerView mRecyclerView;
    @InjectPresenter
    AbonInfoTalonsPresenter abonInfoTalonsPresenter;

    private Unbinder unbinder;
    /**
     * Null until showTalonList runs; updateTalonList dereferences it.
     */
    private RecyclerView.Adapter mAdapter;

    public AbonInfoTalonsFragment() {
    }

    public static AbonInfoTalonsFragment newInstance(String login, Integer type) {
        AbonInfoTalonsFragment fragment = new AbonInfoTalonsFragment();
        Bundle args = new Bundle();
        args.putString("login", login);
        // putInt unboxes type, so passing a null Integer throws NullPointerException here.
        args.putInt("type", type);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @AddTrace(name = "AbonInfoTalonsFragmentOnCreateTrace")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle mArgs = getArguments();
            abonInfoTalonsPresenter.setLogin(mArgs.getString("login"));
            // getInt returns 0 when the key is absent, but arguments made by newInstance always
            // contain it.
            abonInfoTalonsPresenter.setType(mArgs.getInt("type"));
        }
    }

    @AddTrace(name = "AbonInfoTalonsFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_talon_list_abon_info, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Declares that content changes may alter the list's own size, so the RecyclerView
        // re-measures itself.
        mRecyclerView.setHasFixedSize(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showTalonList(ArrayList<HashMap<String, String>> talonList) {
        // Uses the application context from MyApp's component, and a new layout manager is built
        // on every call.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(MyApp.getAppComponent().getAppContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The click listener set on the adapter is this fragment, so taps arrive in onClick.
        mAdapter = new AbonInfoTalonListViewAdapter(talonList);
        ((AbonInfoTalonListViewAdapter) mAdapter).setClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void updateTalonList(ArrayList<HashMap<String, String>> talonList) {
        // Must come after showTalonList, since mAdapter is null before then; it redraws every row
        // the adapter holds.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, int position) {

        // The position is the adapter position of the tapped row; the presenter maps it to an
        // entry.
        abonInfoTalonsPresenter.openTalon(position);

    }
}
