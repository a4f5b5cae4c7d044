/*
 * Shows one subscriber's details for a login taken from the fragment arguments, and hosts child
 * fragments for that subscriber's ticket lists and technical info. onAttach must run first so the
 * host activity becomes the listener, because onCreateView reads the login only while a listener
 * is set. onViewCreated then fetches tech info through PostQuery, fills the text views, and wires
 * a tab bar and a toggle button. Selecting a tab puts an AbonInfoTalonsFragment under tag
 * "TalonList", with type 0 for the first tab and 6 for any other. The toggle adds or removes a
 * TechInfoFragment under tag "TechInfo".
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.UserUtm;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView from the "login" argument and stays null if no listener was attached. It
     * is passed as is to the tech info query and to every child fragment this class creates.
     */
    private String login;
    private TabLayout tabLayout;
    private PostQuery postQuery;

    private TextView fioTextView;
    private TextView loginTextView;
    private TextView adrTextView;
    private TextView contactsTextView;

    private UserUtm userUtm;
    private FrameLayout frameLayout;
    private ToggleButton techInfoToggleButton;

    private OnFragmentInteractionListener mListener;
    /**
     * Implemented by the host activity, which receives a title string, here "Логин: " followed by
     * the login.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Arguments must carry "login"; a fragment created without arguments would fail on
        // bundle.getString because getArguments returns null.
        if(mListener != null) {
            Bundle bundle = getArguments();
            login = bundle.getString("login");
            mListener.onFragmentInteraction("Логин: " + login);
        }

        return inflater.inflate(R.layout.abon_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        postQuery = new PostQuery();
        // The query result is wrapped in TechInfo and only its UserUtm is kept; every text shown
        // below is read from it.
        userUtm = new TechInfo(postQuery.getTechInfo(login)).getUserUtm();

        techInfoToggleButton = (ToggleButton) getView().findViewById(R.id.tech_info_button);
        techInfoToggleButton.setOnCheckedChangeListener(this);

        fioTextView = (TextView) getView().findViewById(R.id.abon_info_fio_text_view);
        loginTextView = (TextView) getView().findViewById(R.id.abon_info_login_text_view);
        adrTextView = (TextView) getView().findViewById(R.id.abon_info_adr_text_view);
        contactsTextView = (TextView) getView().findViewById(R.id.abon_info_contacts_text_view);

        fioTextView.setText(userUtm.getFullName());
        loginTextView.setText(userUtm.getLogin());
        // Commas in the address become line breaks, so "City, Street 1" is shown as " City\n
        // Street 1", with a leading space added.
        adrTextView.setText(" " + userUtm.getActualAddress().replaceAll(",", "\n"));
        // An IsJuridical value of 0 shows three labelled phone groups (work, home, mobile), each
        // comma list split onto lines. Any other value shows only the home phone field and hides
        // the tech info toggle.
        if(userUtm.getIsJuridical() == 0) {
            contactsTextView.setText("Рабочий: " + userUtm.getWorkTelephone().replaceAll(",", "\n") + "\n"
                    + "Домашний: " + userUtm.getHomeTelephone().replaceAll(",", "\n") + "\n" + "Мобильный: "
                    + userUtm.getMobileTelephone().replaceAll(",", "\n"));
        }
        else {
            contactsTextView.setText(" " + userUtm.getHomeTelephone().replaceAll(",", "\n"));
            techInfoToggleButton.setVisibility(View.GONE);
        }

        tabLayout = (TabLayout) getView().findViewById(R.id.abon_info_tab_layout);
        // The listener is registered before tab 1 is selected at the end of this method, so that
        // selection reaches onTabSelected and loads the first list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 asks for type 0 and every other position for type 6. Both branches
                // replace the content of frame_layout_for_tab_view under the shared tag
                // "TalonList", so at most one list is shown.
                if(tab.getPosition() == 0) {
                    AbonInfoTalonsFragment list_fragment = new AbonInfoTalonsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("login", login);
                    bundle.putInt("type", 0);
                    list_fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getChildFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.frame_layout_for_tab_view, list_fragment, "TalonList").commit();
                }
                else {
                    AbonInfoTalonsFragment list_fragment = new AbonInfoTalonsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("login", login);
                    bundle.putInt("type", 6);
                    list_fragment.setArguments(bundle);
                    FragmentManager fragmentManager = getChildFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.frame_layout_for_tab_view, list_fragment, "TalonList").commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Looks up the current list by its shared tag; the removal is committed only when
                // a list with that tag exists.
                AbonInfoTalonsFragment list_fragment = (AbonInfoTalonsFragment) getChildFragmentManager().findFragmentByTag("TalonList");
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(list_fragment);
                if (list_fragment != null) {
                    ft.commit();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selecting index 1 fires onTabSelected, so the view opens with the type 6 list; the
        // layout must define at least two tabs, or getTabAt returns null.
        tabLayout.getTabAt(1).select();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context makes attaching throw
        // RuntimeException.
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
        // Cleared so the fragment keeps no reference to an activity it is no longer attached to.
        mListener = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        TechInfoFragment techInfoFragment = new TechInfoFragment();
        Bundle bundle = new Bundle();
        // When checked, a TechInfoFragment carrying the login replaces whatever is in
        // layout_for_tech_info under tag "TechInfo". When unchecked, the fragment found by that
        // tag is removed.
        if(b) {
            bundle.putString("login", login);
            techInfoFragment.setArguments(bundle);
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.layout_for_tech_info, techInfoFragment, "TechInfo").commit();
        }
        else {
            TechInfoFragment techInfo = (TechInfoFragment) getChildFragmentManager().findFragmentByTag("TechInfo");
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(techInfo);
            ft.commit();
        }
    }
}
