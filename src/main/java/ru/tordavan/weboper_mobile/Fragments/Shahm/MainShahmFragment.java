/*
 * Hosts a tabbed screen: it inflates a layout holding a ViewPager and a TabLayout, fills the pager
 * from ShahmPagerAdapter through the child fragment manager, and links the tabs to the pager. The
 * hosting context must implement OnFragmentInteractionListener. onAttach stores it, onCreateView
 * reports the screen title through it, and onDetach drops it. View fields are bound in
 * onCreateView and released in onDestroyView.
 */
package ru.tordavan.weboper_mobile.Fragments.Shahm;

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
import com.google.firebase.perf.metrics.AddTrace;

import ru.tordavan.weboper_mobile.Adapters.Shahm.ShahmPagerAdapter;
import ru.tordavan.weboper_mobile.R;

public class MainShahmFragment extends Fragment {

    @BindView(R.id.main_shahm_view_pager) ViewPager viewPager;
    @BindView(R.id.main_shahm__sliding_tabs) TabLayout shahmTabs;

    private OnFragmentInteractionListener mListener;
    private Unbinder unbinder;

    public MainShahmFragment() {
    }

    public static MainShahmFragment newInstance() {
        return new MainShahmFragment();
    }

    /**
     * The host implements this callback and receives the title to show for this screen.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

    @AddTrace(name = "MainShahmFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mListener is set in onAttach, which runs before onCreateView, and is null only after
        // onDetach has cleared it.
        if (mListener != null) {
            mListener.onFragmentInteraction("Шахматка");
        }
        View view = inflater.inflate(R.layout.fragment_main_shahm, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @AddTrace(name = "MainShahmFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Create an adapter that knows which fragment should be shown on each page
        ShahmPagerAdapter adapter = new ShahmPagerAdapter(getChildFragmentManager());

        // Set the adapter onto the view pager
        viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        shahmTabs.setupWithViewPager(viewPager);

        // Opens the first tab. A page limit of 2 keeps up to two pages on each side of the current
        // one alive, so from page 0 both page 1 and page 2 stay created.
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at once with a RuntimeException when the host does not implement the callback, so
        // later lifecycle steps can rely on mListener.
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
        // Nulls the bound views. This must pair with the bind in onCreateView, because the binder
        // throws if it is unbound twice.
        unbinder.unbind();
    }
}
