/*
 * Collects the login and password from the form, hands them to the presenter and reacts to the
 * presenter's callbacks through LoginScreenView. When its view is created, the fragment sends the
 * title "Авторизация" to the host activity, which must implement OnFragmentInteractionListener.
 * The ButterKnife views are bound in onCreateView and released in onDestroyView.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;

import ru.tordavan.weboper_mobile.Mvp.Presenters.LoginScreen.LoginScreenPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.LoginScreen.LoginScreenView;
import ru.tordavan.weboper_mobile.R;

/**
 * Login form. A successful login opens the tickets screen as the new root; a failed one stays here
 * and shows the server's error.
 */
public class LoginSreenFragment extends MvpAppCompatFragment implements LoginScreenView {

    /**
     * Set in onAttach and cleared in onDetach, so it is null only while the fragment is detached.
     */
    private OnFragmentInteractionListener mListener;

    @BindView(R.id.login_edit_text)
    EditText loginEditText;
    @BindView(R.id.password_edit_text)
    EditText passwordEditText;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_error_text_view)
    TextView loginErrorTextView;

    /**
     * Assigned by LoginSreenFragment$$PresentersBinder, which creates a new LoginScreenPresenter
     * for it.
     */
    @InjectPresenter
    LoginScreenPresenter loginScreenPresenter;

    private Unbinder unbinder;

    public LoginSreenFragment() {
    }

    public static LoginSreenFragment newInstance() {
        return new LoginSreenFragment();
    }

    @Override
    public void loginResult(Boolean result) {
        // result is unboxed here, so the presenter must never pass null.
        if (result) {
            loginScreenPresenter.goToMainTicketsScreen();
        } else {
            // The message is read from the presenter at the moment the failure arrives, so it
            // reflects the latest login attempt.
            loginErrorTextView.setText(loginScreenPresenter.authGetError());
        }
    }

    @Override
    public void logoutResult(Boolean result) {
        // The result is ignored: logging out always leads back to the login screen.
        loginScreenPresenter.goToLoginScreen();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // onAttach runs before onCreateView and throws unless the host is a listener, so this
        // check only matters if the fragment is already detached.
        if (mListener != null) {
            mListener.onFragmentInteraction("Авторизация");
        }
        View view = inflater.inflate(R.layout.fragment_login_sreen, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginButton.setOnClickListener((View v) -> {
            // The old error is cleared first, so a failed retry shows only the newest message.
            loginErrorTextView.setText("");
            // The presenter receives the current text of both fields before login starts, so each
            // click sends what is typed at that moment.
            loginScreenPresenter.setLogin(loginEditText.getText().toString());
            loginScreenPresenter.setPassword(passwordEditText.getText().toString());
            loginScreenPresenter.login();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here, when the fragment is attached,
        // and not later when a title is sent.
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
        // After this the bound view fields stay null until onCreateView binds a new view.
        unbinder.unbind();
    }

    /**
     * Lets the host activity receive the screen's title.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }
}
