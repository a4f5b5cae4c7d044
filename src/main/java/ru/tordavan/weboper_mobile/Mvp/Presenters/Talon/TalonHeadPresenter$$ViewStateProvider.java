/*
 * Supplies the view state for TalonHeadPresenter. Each getViewState call returns a new
 * TalonHeadView$$State, through which the presenter's setGroupText calls reach its view.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonHeadView$$State;

public class TalonHeadPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TalonHeadView$$State();
    }
}
