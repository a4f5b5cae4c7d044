/*
 * Shows one group's table in a TableView and lets the user step between periods, while
 * ShahmPresenter does the loading and filling. newInstance stores the group in the arguments, and
 * onCreate passes it and the context to the presenter. onCreateView binds views, hands the table
 * to the presenter and requests data, and onViewCreated wires the period buttons to the presenter.
 */
package ru.tordavan.weboper_mobile.Fragments.Shahm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.evrencoskun.tableview.TableView;
import com.google.firebase.perf.metrics.AddTrace;

import ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm.ShahmPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.Shahm.ShahmView;
import ru.tordavan.weboper_mobile.R;

public class ShahmFragment extends MvpAppCompatFragment implements ShahmView {
    @InjectPresenter ShahmPresenter shahmPresenter;

    @BindView(R.id.next_period) Button nextPeriodButton;
    @BindView(R.id.prev_period) Button prevPeriodButton;
    @BindView(R.id.tableview) TableView mTableView;
    @BindView(R.id.table_test_container) View tableTestContainer;

    private Unbinder unbinder;

    /**
     * group must be non-null, because putInt unboxes it to an int.
     */
    public static ShahmFragment newInstance(Integer group) {
        ShahmFragment fragment = new ShahmFragment();
        Bundle args = new Bundle();
        args.putInt("group", group);
        fragment.setArguments(args);
        return fragment;
    }

    @AddTrace(name = "ShahmFragmentOnCreateTrace")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, during which the MvpAppCompatFragment base injects
        // shahmPresenter. When there are no arguments, no group is passed to the presenter.
        if (getArguments() != null) {
            Bundle args = getArguments();
            shahmPresenter.setGroup(args.getInt("group"));
        }
        shahmPresenter.setContext(getContext());
    }

    @AddTrace(name = "ShahmFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_shahm, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each newly inflated view repeats these steps: the presenter is given that view's table
        // before it is asked for data.
        tableTestContainer.setVisibility(View.VISIBLE);
        shahmPresenter.setTableView(mTableView);
        shahmPresenter.requestShahm();
        return view;
    }

    @AddTrace(name = "ShahmFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons only delegate to the presenter, and the fragment keeps no period state of
        // its own.
        prevPeriodButton.setOnClickListener(v -> shahmPresenter.requestPrevPeriod());
        nextPeriodButton.setOnClickListener(v -> shahmPresenter.requestNextPeriod());
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        unbinder.unbind();
    }

}
