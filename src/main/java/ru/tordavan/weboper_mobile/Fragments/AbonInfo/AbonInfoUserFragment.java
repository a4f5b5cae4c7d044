/*
 * Shows name, login, address and contacts in four text views, all read from the injected
 * presenter. The views are bound in onCreateView and filled in onViewCreated after the presenter
 * gets the context and host activity. They are released in onDestroyView. Tapping the address asks
 * the presenter for a map screen, and tapping non-empty contacts asks for a call dialog.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import android.annotation.SuppressLint;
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
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoUserPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoUserView;
import ru.tordavan.weboper_mobile.R;

public class AbonInfoUserFragment extends MvpAppCompatFragment implements AbonInfoUserView {

    @InjectPresenter
    AbonInfoUserPresenter abonInfoUserPresenter;
    @BindView(R.id.abon_info_fio_text_view)
    TextView fioTextView;
    @BindView(R.id.abon_info_login_text_view)
    TextView loginTextView;
    @BindView(R.id.abon_info_adr_text_view)
    TextView adrTextView;
    @BindView(R.id.abon_info_contacts_text_view)
    TextView contactsTextView;
    private Unbinder unbinder;

    public AbonInfoUserFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, because everything shown comes from the presenter.
     */
    public static AbonInfoUserFragment newInstance() {
        return new AbonInfoUserFragment();
    }

    @AddTrace(name = "AbonInfoUserFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_abon_info_user, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    @AddTrace(name = "AbonInfoUserFragmentOnViewCreatedTrace")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast throws ClassCastException unless the host is MainActivity. This call comes
        // before the presenter is read for text.
        abonInfoUserPresenter.setContext(getContext(), (MainActivity) getActivity());

        fioTextView.setText(abonInfoUserPresenter.getUserUtm().getFullName());
        loginTextView.setText(abonInfoUserPresenter.getUserUtm().getLogin());
        // Turns each comma into a line break after a leading space, so "A,B" becomes " A" and "B"
        // on two lines.
        adrTextView.setText(" " + abonInfoUserPresenter.getUserUtm().getActualAddress().replaceAll(",", "\n"));
        contactsTextView.setText(abonInfoUserPresenter.requestContacts());

        // The call dialog is wired only when the contacts text is non-empty, so empty contacts are
        // not tappable.
        if (!contactsTextView.getText().toString().isEmpty()) {
            contactsTextView.setOnClickListener(v -> {
                abonInfoUserPresenter.showCallDialog();
            });
        }
        adrTextView.setOnClickListener(v -> abonInfoUserPresenter.goToMapViewScreen());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four text view fields, because the fragment can outlive its view.
        unbinder.unbind();
    }

    /**
     * Declares how a host would supply TechInfo.
     */
    public interface OnFragmentInteractionListener {
        TechInfo requestTechInfo();
    }

}
