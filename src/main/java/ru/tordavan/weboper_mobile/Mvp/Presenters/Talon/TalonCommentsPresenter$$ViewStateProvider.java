/*
 * Supplies the view state for TalonCommentsPresenter. Each getViewState call returns a new
 * TalonCommentsView$$State, through which the presenter's showComments and update calls reach its
 * view.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonCommentsView$$State;

public class TalonCommentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TalonCommentsView$$State();
    }
}
