/*
 * Gives Moxy the view state for LoginScreenPresenter: each call returns a new
 * LoginScreenView$$State, which holds commands meant for LoginScreenView.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.LoginScreen;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.LoginScreen.LoginScreenView$$State;

public class LoginScreenPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginScreenView$$State();
    }
}
