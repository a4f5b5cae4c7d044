/*
 * Supplies Moxy with the view state for MainActivityPresenter: each call to getViewState builds a
 * new MainActivityView$$State, which holds the commands meant for MainActivityView.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Activity;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.Activity.MainActivityView$$State;

public class MainActivityPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainActivityView$$State();
    }
}
