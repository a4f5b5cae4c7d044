/*
 * Displays the subscriber's name, login, address and phone contacts from the TechInfo held by the
 * host activity, obtained through requestTechInfo rather than from its own network query. onCreate
 * stores the page number argument, and onCreateView fetches the TechInfo while the listener is
 * attached. onViewCreated then fills the text views and makes the contacts text open a CallDialog
 * when it is not empty. The host must be a MainActivity and must also implement the listener.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.Dialogs.CallDialog;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.UserUtm;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoUserFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";

    private Integer mPage;
    private PostQuery postQuery;

    private UserUtm userUtm;
    private TechInfo techInfo;

    private OnFragmentInteractionListener mListener;

    private TextView fioTextView;
    private TextView loginTextView;
    private TextView adrTextView;
    private TextView contactsTextView;

    public interface OnFragmentInteractionListener {
        TechInfo requestTechInfo();
    }

    /**
     * Stores the page under ARG_PAGE, which onCreate reads back into mPage.
     */
    public static AbonInfoUserFragment newInstance(Integer page) {
        AbonInfoUserFragment fragment = new AbonInfoUserFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);

        // The host must already hold TechInfo, as AbonInfoMainFragment supplies it in onCreateView
        // before creating its pages. A null result, or no attached listener, makes onViewCreated
        // fail at getUserUtm.
        if(mListener!=null){
            techInfo = mListener.requestTechInfo();
        }
        return inflater.inflate(R.layout.fragment_abon_info_user, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userUtm = techInfo.getUserUtm();

        fioTextView = (TextView) getView().findViewById(R.id.abon_info_fio_text_view);
        loginTextView = (TextView) getView().findViewById(R.id.abon_info_login_text_view);
        adrTextView = (TextView) getView().findViewById(R.id.abon_info_adr_text_view);
        contactsTextView = (TextView) getView().findViewById(R.id.abon_info_contacts_text_view);

        fioTextView.setText(userUtm.getFullName());
        loginTextView.setText(userUtm.getLogin());
        // Commas become line breaks after a leading space, so "City, Street 1" shows as " City\n
        // Street 1".
        adrTextView.setText(" " + userUtm.getActualAddress().replaceAll(",", "\n"));
        // A value of 0 lists all three phone groups with labels, so a work field "111,222" becomes
        // "Рабочий: 111\n222". Any other value shows only the home phone field.
        if(userUtm.getIsJuridical() == 0) {
        contactsTextView.setText("Рабочий: " + userUtm.getWorkTelephone().replaceAll(",", "\n") + "\n"
                + "Домашний: " + userUtm.getHomeTelephone().replaceAll(",", "\n") + "\n" + "Мобильный: "
                + userUtm.getMobileTelephone().replaceAll(",", "\n"));
        }
        else {
            contactsTextView.setText(" " + userUtm.getHomeTelephone().replaceAll(",", "\n"));
        }

        if(!contactsTextView.getText().toString().isEmpty()) {
            // The dialog gets the whole formatted contacts text, labels and line breaks included.
            // It also gets the host cast to MainActivity, and any other host type makes that cast
            // throw ClassCastException.
            final CallDialog callDialog = new CallDialog(getContext(), contactsTextView.getText().toString(),(MainActivity)getActivity());
            contactsTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callDialog.show();
                }
            });
        }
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
        mListener = null;
    }
}
