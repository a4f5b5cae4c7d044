/*
 * Shows the current user's tariff accounts in a scrolling list inside a screen. The TechInfo
 * object is supplied through the app component during onCreate, the layout is inflated and its
 * RecyclerView bound in onCreateView, and the list is filled in onViewCreated from techInfo's
 * account collection. The view binding kept in unbinder lives from onCreateView until
 * onDestroyView, so the order the fragment lifecycle guarantees is what makes techInfo and
 * mRecyclerViewTariff ready when onViewCreated reads them.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import ru.tordavan.weboper_mobile.Adapters.TechInfo.TariffsListViewAdapter;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class UserTarifInfoFragment extends Fragment {
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and unbinding the same
     * binding twice throws IllegalStateException.
     */
    private Unbinder unbinder;
    @Inject TechInfo techInfo;

    @BindView(R.id.tech_info_tariffs_recycler_view) RecyclerView mRecyclerViewTariff;

    public static UserTarifInfoFragment newInstance() {
        return new UserTarifInfoFragment();
    }

    @Override
    @AddTrace(name = "UserTarifInfoFragmentOnCreateTrace")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, because that method reads techInfo;
        // if the component supplies null, the list is simply left without an adapter.
        MyApp.getAppComponent().inject(this);
    }

    @AddTrace(name = "UserTarifInfoFragmentOnCreateViewTrace")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_user_tarif_info, container, false);
        // Assigns mRecyclerViewTariff from the inflated root; it must run before the view is
        // returned, since onViewCreated uses the field straight away.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @AddTrace(name = "UserTarifInfoFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(techInfo != null) {
            // False tells RecyclerView that item changes may alter its own size, so it requests a
            // full layout on each adapter change.
            mRecyclerViewTariff.setHasFixedSize(false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(MyApp.getAppComponent().getAppContext());
            mRecyclerViewTariff.setLayoutManager(layoutManager);

            // The adapter receives the accounts list from the injected object as-is, so the rows
            // reflect whatever TechInfo held at the moment the view was created.
            TariffsListViewAdapter mAdapter = new TariffsListViewAdapter(techInfo.getAccounts().getAccounts());
            mRecyclerViewTariff.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerViewTariff so the destroyed view is not kept alive by the fragment,
        // which can outlive its view.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        TechInfo requestTechInfo();
    }
}
