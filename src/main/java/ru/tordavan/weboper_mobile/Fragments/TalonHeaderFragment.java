/*
 * Loads a trouble ticket by the id in its arguments and sets up a tabbed pager for it.
 * onCreateView sends the host a header text with the id, and onViewCreated starts a background
 * task that fetches the ticket. When that task completes, it passes the ticket to the host,
 * decides the flag given to the pager adapter, and builds the pager and tabs. For tickets with a
 * login and type 6, it first sends the host a null tech info, then starts a second task that
 * fetches tech info by login and refreshes the pager when done.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.tordavan.weboper_mobile.Adapters.TalonHeaderPagerAdapter;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TalonHeaderFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link TalonHeaderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TalonHeaderFragment extends Fragment {
    private OnFragmentInteractionListener mListener;
    /**
     * Ticket id read from the arguments in onCreateView and used by the background fetch.
     */
    private Integer id;
    private PostQuery postQuery = new PostQuery();
    /**
     * Written by RequestTalonAsynk on a background thread, then read in its onPostExecute and by
     * RequestTechInfoAsynk.
     */
    private TalonTroubleTicket talonTroubleTicket;
    private TechInfo techInfo;
    /**
     * Null until the ticket task finishes while a view exists; the tech info task refreshes it
     * only when it is set.
     */
    private TalonHeaderPagerAdapter PagerAdapter;
    private TabLayout searchTabs;
    private ViewPager viewPager;
    /**
     * Passed to the pager adapter; RequestTalonAsynk sets it true when getIs_juridical() is 1, the
     * ticket has no login, or its type is not 6.
     */
    private Boolean is_jur = false;

    public TalonHeaderFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the ticket id under "id"; onCreateView reads it back.
     */
    public static TalonHeaderFragment newInstance(Integer id) {
        TalonHeaderFragment fragment = new TalonHeaderFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Sends the host a header made of the fixed prefix followed by the id; for id 42 the
        // header ends in 42.
        if (mListener != null) {
            id = getArguments().getInt("id");
            mListener.onFragmentInteraction("Талон №"+id);
        }
        return inflater.inflate(R.layout.fragment_talon_header, container, false);
    }

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ticket is fetched off the main thread, and the pager is only built once it arrives.
        new RequestTalonAsynk().execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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

    /**
     * Overloads through which the host receives the header text, the pager, the ticket and the
     * tech info; which one runs depends on the declared type of the argument.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String header);
        void onFragmentInteraction(ViewPager viewPager);
        void onFragmentInteraction(TalonTroubleTicket talonTroubleTicket);
        void onFragmentInteraction(TechInfo techInfo);
    }

    /**
     * Fetches the ticket on a background thread, then on the UI thread notifies the host and
     * builds the pager.
     */
    private class RequestTalonAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            talonTroubleTicket = new TalonTroubleTicket(postQuery.getTalon(id));
            return null;

        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (mListener != null) {
                // The host gets the ticket before the pager is built.
                mListener.onFragmentInteraction(talonTroubleTicket);
            }
            // Only a ticket with a login and type 6 gets tech info. The host first receives null
            // tech info, and the loaded value follows from RequestTechInfoAsynk.
            if (talonTroubleTicket.getShort_l() != null && talonTroubleTicket.getIs_type() == 6) {
                techInfo = null;
                if (mListener != null) {
                    // techInfo is declared as TechInfo, so this null selects the TechInfo
                    // overload.
                    mListener.onFragmentInteraction(techInfo);
                }
                new RequestTechInfoAsynk().execute();
            }
            // True exactly when the tech-info condition above fails or getIs_juridical() is 1.
            if ((talonTroubleTicket.getIs_juridical() == 1) || (talonTroubleTicket.getShort_l() == null) || (talonTroubleTicket.getIs_type() != 6)) {
                is_jur = true;
            }
            // The pager is skipped when the fragment has no view by the time the fetch completes.
            if (getView() != null) {
                viewPager = (ViewPager)getView().findViewById(R.id.talon_header_view_pager);
                // Uses the child fragment manager because the pages are nested inside this
                // fragment.
                PagerAdapter = new TalonHeaderPagerAdapter(getChildFragmentManager(), getContext(),
                        is_jur);
                viewPager.setAdapter(PagerAdapter);
                searchTabs = (TabLayout)getView().findViewById(R.id.talon_header_sliding_tabs);
                searchTabs.setupWithViewPager(viewPager);
                // Opens on the second tab, index 1.
                viewPager.setCurrentItem(1);
                mListener.onFragmentInteraction(viewPager);
                // Keeps up to four pages on each side of the current one alive, so they are not
                // destroyed while swiping between them.
                viewPager.setOffscreenPageLimit(4);
            }
        }
    }

    /**
     * Started only from RequestTalonAsynk after the ticket has loaded, because it reads the
     * ticket's login.
     */
    private class RequestTechInfoAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            techInfo = new TechInfo(postQuery.getTechInfo(talonTroubleTicket.getShort_l()));
            return null;

        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (mListener != null) {
                // The host now gets the loaded tech info, replacing the null sent earlier.
                mListener.onFragmentInteraction(techInfo);
            }
            // Makes the pager refresh its pages now that tech info has arrived. Without a view the
            // pager setup was skipped, so there is no adapter to refresh.
            if (PagerAdapter != null) {
                PagerAdapter.notifyDataSetChanged();
            }
        }
    }
}
