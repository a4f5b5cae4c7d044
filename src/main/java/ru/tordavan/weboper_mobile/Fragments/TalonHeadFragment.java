/*
 * Shows the header fields of a trouble ticket supplied by the host activity and turns several of
 * them into actions. After the view is inflated and its text views bound, onViewCreated asks the
 * host for the ticket and fills every view whose value is non-null. It also wires taps: contacts
 * open a call dialog, the login and address navigate through MyApp's router, and the group opens a
 * change-group dialog. The fragment observes that dialog; when the dialog notifies, update fetches
 * the ticket again and redraws only the group label.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.Dialogs.CallDialog;
import ru.tordavan.weboper_mobile.Dialogs.ChangeGroupDialog;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TalonHeadFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link TalonHeadFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TalonHeadFragment extends Fragment implements Observer {
    /**
     * Arguments key under which newInstance stores the page number that onCreate reads back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Used in onViewCreated to look up the subgroup name; update creates its own PostQuery
     * instead.
     */
    private PostQuery postQuery = new PostQuery();
    /**
     * Set from the host in onViewCreated and replaced by update with a freshly fetched copy.
     */
    private TalonTroubleTicket talonTroubleTicket;
    private OnFragmentInteractionListener mListener;
    /**
     * Page number from the arguments; stays null when the fragment was made without them.
     */
    private Integer mPage;
    /**
     * Text views bound in onCreateView from fragment_talon_head, one for each ticket field shown.
     */
    private TextView id;
    private TextView short_l;
    private TextView full_name;
    private TextView group;
    private TextView prioritet;
    private TextView dogovor;
    private TextView adr;
    private TextView contacts;
    private TextView status;
    private TextView who;
    private TextView date;
    private TextView date_end;

    public TalonHeadFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with the page stored in its arguments; page must not be null, because
     * putInt unboxes it.
     */
    public static TalonHeadFragment newInstance(Integer page) {
        TalonHeadFragment fragment = new TalonHeadFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the plain constructor, and mPage
        // then stays null.
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PAGE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Every text view is bound here, before onViewCreated fills them, so they all exist
        // whenever a ticket is shown.
        View view = inflater.inflate(R.layout.fragment_talon_head, container, false);
        id = (TextView) view.findViewById(R.id.talon_id_text_view);
        short_l = (TextView) view.findViewById(R.id.talon_login_text_view);
        full_name = (TextView) view.findViewById(R.id.talon_name_text_view);
        group = (TextView) view.findViewById(R.id.talon_group_and_subgroup_text_view);
        prioritet = (TextView) view.findViewById(R.id.talon_prioritet_text_view);
        dogovor = (TextView) view.findViewById(R.id.talon_dogovor_text_view);
        adr = (TextView) view.findViewById(R.id.talon_adr_text_view);
        contacts = (TextView) view.findViewById(R.id.talon_contacts_text_view);
        status = (TextView) view.findViewById(R.id.talon_status_text_view);
        who = (TextView) view.findViewById(R.id.talon_who_text_view);
        date = (TextView) view.findViewById(R.id.talon_date_text_view);
        date_end = (TextView) view.findViewById(R.id.talon_date_end_text_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the host for the ticket; if there is none, every view keeps its layout text and
        // gets no tap action.
        if (mListener != null) {
            talonTroubleTicket = mListener.requestTalon();
        }
        if (talonTroubleTicket != null) {
            String t_subgroup = null;
            String t_group = null;
            // Builds the group label from the group and the subgroup name looked up by the
            // ticket's subgroup. Example: group A with subgroup name B gives "A (B)", and a null
            // subgroup name gives just "A".
            t_subgroup = postQuery.getSubgroupName(talonTroubleTicket.getSubgroup());
            if (t_subgroup != null) {
                t_group = String.format("%s (%s)", talonTroubleTicket.getGroup(), t_subgroup);
            }
            else {
                t_group = talonTroubleTicket.getGroup();
            }
            // The dialog gets the current group, the subgroup name and the ticket id. Registering
            // this fragment as its observer makes update run when the dialog notifies.
            final ChangeGroupDialog groupDialog = new ChangeGroupDialog(getContext(),
                    talonTroubleTicket.getGroup(), t_subgroup, talonTroubleTicket.getId());
            groupDialog.addObserver(this);
            // Both dates are shown as year-month-day followed by hours:minutes:seconds; a null
            // date leaves its view unchanged.
            final DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date t_date = null;
            Date t_date_end = null;
            if (talonTroubleTicket.getDate() != null) {
                t_date = talonTroubleTicket.getDate();
            }
            if (talonTroubleTicket.getDate_end() != null) {
                t_date_end = talonTroubleTicket.getDate_end();
            }
            // The id is always shown; each field below is set only when non-null, so a missing
            // value keeps the layout's text.
            id.setText(talonTroubleTicket.getId().toString());
            if (talonTroubleTicket.getShort_l() != null){
                short_l.setText(talonTroubleTicket.getShort_l());
            }
            if (talonTroubleTicket.getFull_name() != null){
                full_name.setText(talonTroubleTicket.getFull_name());
            }
            if (t_group != null){
                group.setText(t_group);
            }
            if (talonTroubleTicket.getPrioritetText() != null){
                prioritet.setText(talonTroubleTicket.getPrioritetText());
            }
            if (talonTroubleTicket.getDogovor() != null){
                dogovor.setText(talonTroubleTicket.getDogovor());
            }
            if (talonTroubleTicket.getAdrText() != null){
                adr.setText(talonTroubleTicket.getAdrText());
            }
            if (talonTroubleTicket.getContacts() != null){
                contacts.setText(talonTroubleTicket.getContacts());
                // The call dialog is built only when contacts exist, and it needs the host
                // activity to be a MainActivity.
                final CallDialog callDialog = new CallDialog(this.getContext(), talonTroubleTicket.getContacts(),
                        (MainActivity)getActivity());
                contacts.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        callDialog.show();
                    }
                });
            }
            if (talonTroubleTicket.getStatusText() != null){
                status.setText(talonTroubleTicket.getStatusText());
            }
            if (talonTroubleTicket.getWho() != null){
                who.setText(talonTroubleTicket.getWho());
            }
            if (t_date != null){
                date.setText(sdf.format(t_date));
            }
            if (t_date_end != null){
                date_end.setText(sdf.format(t_date_end));
            }
            // Tapping the group label opens the change-group dialog made above.
            group.setOnClickListener(new TextView.OnClickListener(){
                @Override
                public void onClick(View view) {
                    groupDialog.show();
                }
            });
            short_l.setOnClickListener(new TextView.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The login is read at tap time, so a ticket replaced by update is used. The
                    // screen name is pushed onto MyApp's stack before the router navigates to it
                    // with the login.
                    String login = talonTroubleTicket.getShort_l();
                    MyApp.pushScreenToStack("AbonInfoMainFragment");
                    MyApp.INSTANCE.getRouter().navigateTo("AbonInfoMainFragment", login);
                }
            });
            adr.setOnClickListener(new TextView.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigates to the map only when the ticket has an address; as with the login,
                    // the screen name is pushed onto MyApp's stack first.
                    if (talonTroubleTicket.getAdrText() != null ) {
                        String addr = talonTroubleTicket.getAdrText();
                        MyApp.pushScreenToStack("MapViewFragment");
                        MyApp.INSTANCE.getRouter().navigateTo("MapViewFragment", addr);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement this listener, or attaching fails with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Runs when the change-group dialog notifies its observers. It fetches the ticket again by the
     * current id, using a new PostQuery, and rebuilds the group label the same way onViewCreated
     * does; every other view keeps the values from the first load.
     */
    @Override
    public void update( Observable observable, Object o) {
        PostQuery postQueryChengeGroup = new PostQuery();
        // Needs the ticket from onViewCreated for its id; the observer is only registered when
        // that ticket was non-null.
        talonTroubleTicket = new TalonTroubleTicket(postQueryChengeGroup.getTalon(talonTroubleTicket.getId()));
        String t_group = null;
        String t_subgroup = postQueryChengeGroup.getSubgroupName(talonTroubleTicket.getSubgroup());
        if (t_subgroup != null) {
            t_group = String.format("%s (%s)", talonTroubleTicket.getGroup(), t_subgroup);
        }
        else {
            t_group = talonTroubleTicket.getGroup();
        }
        // A null group with no subgroup name leaves the label as it was.
        if (t_group != null){
            group.setText(t_group);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference after detach.
        mListener = null;
    }

    /**
     * Host side that supplies the ticket; it has the same method as TalonCommentsFragment's
     * listener, so one activity can implement both.
     */
    public interface OnFragmentInteractionListener {
        TalonTroubleTicket requestTalon();
    }
}
