/*
 * Hosts the tabbed header screen for one ticket number. It reads the id from its arguments,
 * reports a title to the hosting activity, and asks its presenter to load that ticket once the
 * view exists. The presenter replies through the view methods: setIsJur stores a flag, show builds
 * a TalonHeaderPagerAdapter with that flag and links the ViewPager to the TabLayout, and
 * setTechInfo refreshes the adapter if there is one. setIsJur must therefore come before show for
 * the flag to reach the adapter, and the host must implement OnFragmentInteractionListener or
 * onAttach throws.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.metrics.AddTrace;

import ru.tordavan.weboper_mobile.Adapters.Talon.TalonHeaderPagerAdapter;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeaderPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonHeaderView;
import ru.tordavan.weboper_mobile.R;

public class TalonHeaderFragment extends MvpAppCompatFragment implements TalonHeaderView
{
    @BindView(R.id.talon_header_view_pager) ViewPager viewPager;
    @BindView(R.id.talon_header_sliding_tabs) TabLayout searchTabs;

    @InjectPresenter
    TalonHeaderPresenter talonHeaderPresenter;

    private OnFragmentInteractionListener mListener;

    private TalonHeaderPagerAdapter PagerAdapter;

    private Unbinder unbinder;

    /**
     * Stays 0 when no arguments were set, so the title then reads with 0.
     */
    private Integer id = 0;
    /**
     * Read only when show builds the adapter; a later setIsJur does not affect an adapter that
     * already exists.
     */
    private Boolean is_jur = false;

    public TalonHeaderFragment() {}

    /**
     * Stores the id under the "id" key that onCreate reads back; passing null throws when it is
     * unboxed for putInt.
     */
    public static TalonHeaderFragment newInstance(Integer id)
    {
        TalonHeaderFragment talonHeaderFragment = new TalonHeaderFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        talonHeaderFragment.setArguments(args);
        return talonHeaderFragment;
    }

    @AddTrace(name = "TalonHeaderFragmentOnCreateTrace")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // getInt returns 0 if the key is absent from a non-null Bundle.
            id = getArguments().getInt("id");
        }
    }

    @Override
    public void setTechInfo(TechInfo techInfo)
    {
        // PagerAdapter stays null until show runs, so a call that arrives first does nothing; the
        // techInfo argument is never passed on, and only a refresh is triggered.
        if (PagerAdapter!=null)
        {
            PagerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void show()
    {
        // Builds a new adapter on each call; child fragments keep the page fragments nested under
        // this fragment's lifecycle.
        PagerAdapter = new TalonHeaderPagerAdapter(getChildFragmentManager(), is_jur);
        viewPager.setAdapter(PagerAdapter);

        searchTabs.setupWithViewPager(viewPager);

        // Opens on index 1, the second tab; the offscreen limit of 4 keeps up to four pages on
        // each side of the current one created.
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void setIsJur(Boolean is_jur)
    {
        this.is_jur = is_jur;
    }

    @AddTrace(name = "TalonHeaderFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // onAttach has already set mListener by now, so a title such as "Талон №15" for id 15 is
        // sent each time a view is created.
        if (mListener != null)
        {
            mListener.onFragmentInteraction("Талон №" + id);
        }

        View v = inflater.inflate(R.layout.fragment_talon_header, container, false);

        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @AddTrace(name = "TalonHeaderFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Starts the load only after ButterKnife has bound the views, because the presenter's
        // replies through show and setTechInfo touch viewPager and the adapter.
        talonHeaderPresenter.requestTalon(id);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Fails fast with a RuntimeException that names the context when the host does not
        // implement the listener.
        if (context instanceof OnFragmentInteractionListener)
        {
            mListener = (OnFragmentInteractionListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so the detached fragment no longer refers to the activity.
        mListener = null;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(String title);
    }
}
