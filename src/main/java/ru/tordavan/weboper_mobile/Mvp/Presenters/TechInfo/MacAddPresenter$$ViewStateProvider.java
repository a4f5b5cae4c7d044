/*
 * Supplies MacAddPresenter's view state: each getViewState call builds a new MacAddView$$State, so
 * no state object is reused between calls.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.TechInfo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.TechInfo.MacAddView$$State;

/**
 * ViewStateProvider real class for {@link MacAddPresenter} presenter
 */

public class MacAddPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MacAddView$$State();
    }
}
