/*
 * Tells the Moxy MVP library how to create and attach the login screen's presenter.
 * getPresenterFields returns one field description. Its providePresenter makes a new
 * LoginScreenPresenter, and its bind casts the presenter and stores it in the fragment's
 * loginScreenPresenter field.
 */
package ru.tordavan.weboper_mobile.Fragments;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.LoginScreen.LoginScreenPresenter;

public class LoginSreenFragment$$PresentersBinder extends PresenterBinder<LoginSreenFragment> {

    public class loginScreenPresenterBinder extends PresenterField<LoginSreenFragment> {
        public loginScreenPresenterBinder() {
            // Names the target field and the presenter class; PresenterType.LOCAL with a null tag
            // ties the presenter to this fragment instead of sharing it under a tag.
            super("loginScreenPresenter", PresenterType.LOCAL, null, LoginScreenPresenter.class);
        }

        @Override
        public void bind(LoginSreenFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the library passes in a presenter of another
            // type.
            target.loginScreenPresenter = (LoginScreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginSreenFragment target) {
            return new LoginScreenPresenter();
        }
    }

    @Override
    public List<PresenterField<LoginSreenFragment>> getPresenterFields() {
        List<PresenterField<LoginSreenFragment>> presenters = new ArrayList<>();
        presenters.add(new loginScreenPresenterBinder());
        return presenters;
    }
}
