/*
 * Supplies the MVP library with the view-state object for AbonInfoMainPresenter; each getViewState
 * call creates a new AbonInfoMainView$$State, which stands between the presenter and
 * AbonInfoMainView.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoMainView$$State;

public class AbonInfoMainPresenter$$ViewStateProvider extends ViewStateProvider {

    public AbonInfoMainPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AbonInfoMainView$$State();
    }
}
