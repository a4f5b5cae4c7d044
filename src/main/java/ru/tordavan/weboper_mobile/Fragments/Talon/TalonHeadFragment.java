/*
 * Shows the fields of the TalonTroubleTicket held by its presenter in twelve TextViews and turns
 * taps on four of them into presenter actions. onCreateView inflates fragment_talon_head and binds
 * the views through ButterKnife. onViewCreated then gives the presenter the context and the
 * hosting MainActivity before reading the ticket, and onDestroyView releases the bindings. The
 * presenter is injected through the MVP fragment base class, and after display it can change only
 * the group line, through setGroupText.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.firebase.perf.metrics.AddTrace;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeadPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonHeadView;
import ru.tordavan.weboper_mobile.R;

public class TalonHeadFragment extends MvpAppCompatFragment implements TalonHeadView
{
    /**
     * Assigned by the presenter binder's bind method, which is why it is package-private rather
     * than private.
     */
    @InjectPresenter
    TalonHeadPresenter talonHeadPresenter;

    @BindView(R.id.talon_id_text_view)
    TextView id;
    @BindView(R.id.talon_login_text_view)
    TextView short_l;
    @BindView(R.id.talon_name_text_view)
    TextView full_name;
    @BindView(R.id.talon_group_and_subgroup_text_view)
    TextView group;
    @BindView(R.id.talon_prioritet_text_view)
    TextView prioritet;
    @BindView(R.id.talon_dogovor_text_view)
    TextView dogovor;
    @BindView(R.id.talon_adr_text_view)
    TextView adr;
    @BindView(R.id.talon_contacts_text_view)
    TextView contacts;
    @BindView(R.id.talon_status_text_view)
    TextView status;
    @BindView(R.id.talon_who_text_view)
    TextView who;
    @BindView(R.id.talon_date_text_view)
    TextView date;
    @BindView(R.id.talon_date_end_text_view)
    TextView date_end;

    /**
     * Kept from onCreateView so that onDestroyView can null the view fields; it is replaced each
     * time a new view is created.
     */
    private Unbinder unbinder;

    /**
     * Takes no arguments, because the ticket shown comes from the presenter, not from a Bundle.
     */
    public static TalonHeadFragment newInstance() { return new TalonHeadFragment(); }

    /**
     * Uses the bound group view directly, so it only works while the view exists (after
     * onCreateView, before onDestroyView); outside that window group is null and this throws.
     */
    @Override
    public void setGroupText(String text)
    {
        group.setText(text);
    }

    @AddTrace(name = "TalonHeadFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_talon_head, container, false);

        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @AddTrace(name = "TalonHeadFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any getTalonTroubleTicket call below; the cast throws ClassCastException
        // if the hosting activity is not MainActivity.
        talonHeadPresenter.setContext(getContext(), ((MainActivity)getActivity()));

        // Each line asks the presenter for the ticket again, so all twelve reads assume the
        // presenter returns a non-null ticket; contacts uses getContacts rather than a getter
        // ending in Text.
        id.setText(talonHeadPresenter.getTalonTroubleTicket().getIdText());
        short_l.setText(talonHeadPresenter.getTalonTroubleTicket().getShort_lText());
        full_name.setText(talonHeadPresenter.getTalonTroubleTicket().getFullNameText());
        group.setText(talonHeadPresenter.getTalonTroubleTicket().getGroupText());
        prioritet.setText(talonHeadPresenter.getTalonTroubleTicket().getPrioritetText());
        dogovor.setText(talonHeadPresenter.getTalonTroubleTicket().getDogovorText());
        adr.setText(talonHeadPresenter.getTalonTroubleTicket().getAdrText());
        contacts.setText(talonHeadPresenter.getTalonTroubleTicket().getContacts());
        status.setText(talonHeadPresenter.getTalonTroubleTicket().getStatusText());
        who.setText(talonHeadPresenter.getTalonTroubleTicket().getWhoText());
        date.setText(talonHeadPresenter.getTalonTroubleTicket().getStartDateText());
        date_end.setText(talonHeadPresenter.getTalonTroubleTicket().getEndDateText());

        // Only contacts, group, short_l and adr react to taps; each lambda calls a no-argument
        // presenter method, so the presenter decides which dialog or screen to open.
        contacts.setOnClickListener((v) -> {talonHeadPresenter.showCallDialog(); });

        group.setOnClickListener((v) -> {talonHeadPresenter.showChangeGroupDialog(); });

        short_l.setOnClickListener((v) -> {talonHeadPresenter.goToAbonInfoMainScreen(); });

        adr.setOnClickListener((v) -> {talonHeadPresenter.goToMapViewScreen();});
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Nulls all twelve view fields; because onDestroyView runs once per created view, this
        // pairs with exactly one bind in onCreateView.
        unbinder.unbind();
    }

    /**
     * Declares a ticket request and a ticket callback; nothing in this class calls either method.
     */
    public interface OnFragmentInteractionListener
    {
        TalonTroubleTicket requestTalon();
        void onFragmentInteraction(TalonTroubleTicket talonTroubleTicket);
    }
}
