/*
 * Supplies the MVP library with the view-state object for AbonInfoUserPresenter; each getViewState
 * call creates a new AbonInfoUserView$$State, which stands between the presenter and
 * AbonInfoUserView.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoUserView$$State;

public class AbonInfoUserPresenter$$ViewStateProvider extends ViewStateProvider {

    public AbonInfoUserPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AbonInfoUserView$$State();
    }
}
