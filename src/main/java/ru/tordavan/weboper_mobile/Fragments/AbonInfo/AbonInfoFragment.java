/*
 * Shows a subscriber card. The login comes from the fragment arguments, and onCreateView reports
 * it to the host activity as a title. onViewCreated fetches tech info for that login through
 * PostQuery and fills the name, login, address and phone fields from its UserUtm. Two tabs swap a
 * child AbonInfoTalonsFragment with a different "type" argument into one frame, and a toggle adds
 * or removes a child TechInfoFragment. The login field is shared state: onCreateView sets it, and
 * onViewCreated, the tab listener and the toggle read it later.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import ru.tordavan.weboper_mobile.Fragments.TechInfo.TechInfoFragment;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.UserUtm;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * The host activity implements this; onAttach rejects any context that does not, and the title
     * goes to it each time the view is created.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

    /**
     * Subscriber login from the "login" argument; null until onCreateView runs, then handed to
     * every child fragment created here.
     */
    private String login;
    private ToggleButton techInfoToggleButton;
    private PostQuery postQuery;
    private UserUtm userUtm;
    private TextView fioTextView, loginTextView, adrTextView, contactsTextView;
    private TabLayout tabLayout;
    private FrameLayout frameLayout;
    private OnFragmentInteractionListener mListener;

    /**
     * Each lifecycle method starts a Firebase Performance trace on entry and stops it just before
     * returning.
     */
    @AddTrace(name = "AbonInfoFragmentOnCreateTrace")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("AbonInfoFragmentOnCreateTrace");
        super.onCreate(savedInstanceState);
        myTrace.stop();
    }

    @AddTrace(name = "AbonInfoFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("AbonInfoFragmentOnCreateViewTrace");
        super.onCreateView(inflater, container, savedInstanceState);

        // onAttach runs before onCreateView and sets mListener, so in normal attachment this
        // branch runs and fills login; the arguments bundle must be present here.
        if (mListener != null) {
            login = getArguments().getString("login");
            // Example: login "abc123" gives the title "Логин: abc123".
            mListener.onFragmentInteraction("Логин: " + login);
        }

        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.abon_info_fragment, container, false);

        myTrace.stop();

        return fragmentView;
    }

    @AddTrace(name = "AbonInfoFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Trace myTrace = FirebasePerformance.startTrace("AbonInfoFragmentOnViewCreatedTrace");
        super.onViewCreated(view, savedInstanceState);

        postQuery = new PostQuery();
        // The whole TechInfo response is parsed only to read its UserUtm; the code below assumes
        // it and each of its strings are non-null.
        userUtm = new TechInfo(postQuery.getTechInfo(login)).getUserUtm();

        techInfoToggleButton = getView().findViewById(R.id.tech_info_button);
        techInfoToggleButton.setOnCheckedChangeListener(this);

        fioTextView = getView().findViewById(R.id.abon_info_fio_text_view);
        loginTextView = getView().findViewById(R.id.abon_info_login_text_view);
        adrTextView = getView().findViewById(R.id.abon_info_adr_text_view);
        contactsTextView = getView().findViewById(R.id.abon_info_contacts_text_view);

        fioTextView.setText(userUtm.getFullName());
        loginTextView.setText(userUtm.getLogin());
        // Each comma starts a new line, and the leading space indents the first one: "Town, Street
        // 5" becomes " Town\n Street 5".
        adrTextView.setText(" " + userUtm.getActualAddress().replaceAll(",", "\n"));

        // A value of 0 shows three labelled phone groups; any other value shows only the home
        // phone list and hides the toggle, so a TechInfoFragment cannot be opened for that
        // subscriber.
        if (userUtm.getIsJuridical() == 0) {
            contactsTextView.setText("Рабочий: " + userUtm.getWorkTelephone().replaceAll(",", "\n")
                    + "\n" + "Домашний: " + userUtm.getHomeTelephone().replaceAll(",", "\n")
                    + "\n" + "Мобильный: " + userUtm.getMobileTelephone().replaceAll(",", "\n"));
        } else {
            contactsTextView.setText(" " + userUtm.getHomeTelephone().replaceAll(",", "\n"));
            techInfoToggleButton.setVisibility(View.GONE);
        }

        tabLayout = getView().findViewById(R.id.abon_info_tab_layout);
        // The talon list uses one slot tagged "TalonList": selecting a tab replaces it and
        // unselecting removes it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 requests talons of type 0; any other position, here the second tab,
                // requests type 6.
                if (tab.getPosition() == 0) {

                    AbonInfoTalonsFragment abonInfoTalonsFragment = new AbonInfoTalonsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("login", login);
                    bundle.putInt("type", 0);
                    abonInfoTalonsFragment.setArguments(bundle);
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout_for_tab_view, abonInfoTalonsFragment, "TalonList");
                    transaction.commit();

                } else {

                    AbonInfoTalonsFragment abonInfoTalonsFragment = new AbonInfoTalonsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("login", login);
                    bundle.putInt("type", 6);
                    abonInfoTalonsFragment.setArguments(bundle);
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_layout_for_tab_view, abonInfoTalonsFragment, "TalonList");
                    transaction.commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The list is looked up by tag because each selection creates a new instance; the
                // null check covers the case where nothing has been added yet.
                AbonInfoTalonsFragment fragment = (AbonInfoTalonsFragment) getChildFragmentManager().findFragmentByTag("TalonList");

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

                if (fragment != null) {
                    transaction.remove(fragment);
                    transaction.commit();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A TabLayout starts with its first tab selected, so selecting tab 1 fires onTabSelected
        // and loads the type 6 list when the view opens; re-selecting tab 0 would only fire
        // onTabReselected and leave the frame empty.
        tabLayout.getTabAt(1).select();

        myTrace.stop();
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

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        TechInfoFragment techInfoFragment = new TechInfoFragment();
        Bundle bundle = new Bundle();

        if (b) {

            // The child TechInfoFragment attaches to the same activity, and its onAttach checks
            // for TechInfoFragment.OnFragmentInteractionListener, so the activity must implement
            // that interface too.
            bundle.putString("login", login);
            techInfoFragment.setArguments(bundle);

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.layout_for_tech_info, techInfoFragment, "TechInfo");
            transaction.commit();

        } else {
            // This branch finds the panel by the "TechInfo" tag and expects an earlier checked
            // state to have added it.
            TechInfoFragment fragment = (TechInfoFragment) getChildFragmentManager().findFragmentByTag("TechInfo");

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }
}
