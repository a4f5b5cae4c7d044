/*
 * On view creation, reports the title "Поиск" to the host, inflates the layout and binds the pager
 * and tab strip. Once the view exists, onViewCreated gives the pager a SearchPagerAdapter over the
 * child fragment manager and links the tabs to it. The bound views are released in onDestroyView.
 */
package ru.tordavan.weboper_mobile.Fragments.Search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import ru.tordavan.weboper_mobile.Adapters.Search.SearchPagerAdapter;
import ru.tordavan.weboper_mobile.R;

/**
 * Container fragment for the two search tabs, subscribers and talons. The hosting context must
 * implement OnFragmentInteractionListener, or attaching fails.
 */
public class SearchFragment extends Fragment {

    /**
     * Both are set by ButterKnife in onCreateView and set back to null on unbind.
     */
    @BindView(R.id.search_view_pager) ViewPager viewPager;
    @BindView(R.id.search_sliding_tabs) TabLayout searchTabs;

    private OnFragmentInteractionListener mListener;
    private Unbinder unbinder;

    public SearchFragment() {
    }

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Called from onCreateView with the screen's title.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mListener is set in onAttach, which runs before onCreateView, so it is null here only
        // for a detached fragment.
        if (mListener != null) {
            mListener.onFragmentInteraction("Поиск");
        }
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the tab pages belong to this fragment, so they go away
        // with it and not with the activity.
        SearchPagerAdapter adapter = new SearchPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it must come after
        // setAdapter.
        searchTabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Throws when the host does not implement the listener, so the missing listener shows
            // up when the fragment is attached.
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
        // unbinder is assigned in onCreateView, so this relies on a view having been created, and
        // the bound fields are null afterwards.
        unbinder.unbind();
    }
}
