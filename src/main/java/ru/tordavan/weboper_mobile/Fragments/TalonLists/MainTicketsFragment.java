/*
 * Hosts a ViewPager with tabs and reports a title string to the host activity when the shown page
 * changes. onAttach requires the activity to implement OnFragmentInteractionListener and keeps it
 * until onDetach. onCreateView sends the title for page 1. onViewCreated wires up the pager
 * adapter and the tabs, selects page 1, and then adds a listener that maps positions 0, 1 and 2 to
 * titles.
 */
package ru.tordavan.weboper_mobile.Fragments.TalonLists;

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

import ru.tordavan.weboper_mobile.Adapters.MainTicketsPagerAdapter;
import ru.tordavan.weboper_mobile.R;

public class MainTicketsFragment extends Fragment {
    @BindView(R.id.main_tickets_view_pager)
    ViewPager viewPager;

    @BindView(R.id.main_tickets__sliding_tabs)
    TabLayout searchTabs;

    private OnFragmentInteractionListener mListener;
    private Unbinder unbinder;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public MainTicketsFragment() {
    }

    public static MainTicketsFragment newInstance() {
        return new MainTicketsFragment();
    }

    @AddTrace(name = "MainTicketsFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // onAttach runs before this and throws unless the context is a listener, so this check
        // only matters after onDetach.
        if (mListener != null) {
            // This is the same title that position 1 maps to, which is the page selected in
            // onViewCreated.
            mListener.onFragmentInteraction("Аварийные заявки");
        }
        View view = inflater.inflate(R.layout.fragment_main_tickets, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @AddTrace(name = "MainTicketsFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the child fragment manager, so the page fragments are owned by this fragment and
        // are torn down with it.
        MainTicketsPagerAdapter adapter = new MainTicketsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // The tabs take their labels and their count from the pager adapter.
        searchTabs.setupWithViewPager(viewPager);

        // Selecting page 1 before the listener is added means no onPageSelected fires for it;
        // onCreateView has already sent the matching title.
        viewPager.setCurrentItem(1);
        // Keeps up to three pages on either side of the current one alive, so swiping between tabs
        // does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 2 leave the title unchanged. mListener is not
                // null-checked here; it is set for as long as the fragment is attached.
                switch (position){
                    case 0:
                        mListener.onFragmentInteraction("Задания (физ.)");
                        break;
                    case 1:
                        mListener.onFragmentInteraction("Аварийные заявки");
                        break;
                    case 2:
                        mListener.onFragmentInteraction("Задания (юр.)");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Thrown at attach time when the host does not implement the callback interface.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means a detached fragment no longer points at its old activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls viewPager and searchTabs; a second unbind would throw.
        unbinder.unbind();
    }

    /**
     * Implemented by the host activity, which receives the title to show for the current page.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

}
