/*
 * Supplies the MVP library with the view-state object for AbonInfoTalonsPresenter; each
 * getViewState call creates a new AbonInfoTalonsView$$State, which stands between the presenter
 * and AbonInfoTalonsView.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoTalonsView$$State;

public class AbonInfoTalonsPresenter$$ViewStateProvider extends ViewStateProvider {

    public AbonInfoTalonsPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AbonInfoTalonsView$$State();
    }
}
