/*
 * Top-level subscriber screen that loads the subscriber's TechInfo, shares it with the host
 * activity, and shows the pages of an AbonInfoPagerAdapter in a ViewPager linked to a tab strip.
 * onCreateView reuses the TechInfo the host already holds when its login matches; otherwise it
 * fetches a new one through PostQuery. It then hands the result back to the host, the same
 * interface AbonInfoUserFragment reads through requestTechInfo. onViewCreated depends on userUtm
 * from that step, so the listener must be attached before the view is built.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.tordavan.weboper_mobile.Adapters.AbonInfoPagerAdapter;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.UserUtm;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoMainFragment extends Fragment {
    private String login;
    private TechInfo techInfo;
    private UserUtm userUtm;

    private PostQuery postQuery;

    private ViewPager viewPager;
    private AbonInfoPagerAdapter PagerAdapter;
    private TabLayout searchTabs;

    private OnFragmentInteractionListener mListener;
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
        void onFragmentInteraction(TalonTroubleTicket talonTroubleTicket);
        void onFragmentInteraction(ViewPager viewPager);
        void onFragmentInteraction(TechInfo techInfo);
        TechInfo requestTechInfo();
    }

    public AbonInfoMainFragment() {
    }

    /**
     * Stores the login under "login", the key onCreateView reads back.
     */
    public static AbonInfoMainFragment newInstance(String login) {
        AbonInfoMainFragment fragment = new AbonInfoMainFragment();
        Bundle args = new Bundle();
        args.putString("login", login);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if(mListener != null) {
            Bundle bundle = getArguments();
            login = bundle.getString("login");
            mListener.onFragmentInteraction("Логин: " + login);
            // Reuses the host's data only for the same subscriber. For example, if the host holds
            // TechInfo for "user1" and this screen opens "user1", no query is made; opening
            // "user2" issues a new query.
            if (mListener.requestTechInfo() != null) {
                if (!login.equals(mListener.requestTechInfo().getUserUtm().getLogin())) {
                    postQuery = new PostQuery();
                    techInfo = new TechInfo(postQuery.getTechInfo(login));
                } else {
                    techInfo = mListener.requestTechInfo();
                }
            }
            else {
                postQuery = new PostQuery();
                techInfo = new TechInfo(postQuery.getTechInfo(login));
            }
            userUtm = techInfo.getUserUtm();

            // Hands the loaded TechInfo to the host before the pager and its pages are created in
            // onViewCreated.
            mListener.onFragmentInteraction(techInfo);
        }
        return inflater.inflate(R.layout.fragment_abon_info_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the value 1 counts as juridical; every other value, 0 included, gives false. The
        // flag goes to the adapter together with the login.
        Boolean isJuridical = userUtm.getIsJuridical() == 1 ? true : false;

        viewPager = (ViewPager) getView().findViewById(R.id.abon_info_view_pager);

        PagerAdapter = new AbonInfoPagerAdapter(getChildFragmentManager(), getContext(), isJuridical, login);
        viewPager.setAdapter(PagerAdapter);

        searchTabs = (TabLayout) getView().findViewById(R.id.abon_info_sliding_tabs);
        searchTabs.setupWithViewPager(viewPager);

        // Opens on the page at index 2 rather than the first page.
        viewPager.setCurrentItem(2);

        mListener.onFragmentInteraction(viewPager);
        // Keeps up to six pages on each side of the current one alive, so swiping back does not
        // recreate them.
        viewPager.setOffscreenPageLimit(6);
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
}
