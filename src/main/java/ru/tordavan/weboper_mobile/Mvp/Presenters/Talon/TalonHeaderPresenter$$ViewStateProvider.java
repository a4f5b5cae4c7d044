/*
 * Supplies the talon header presenter's view state; each getViewState call builds a new
 * TalonHeaderView$$State, through which the presenter's calls reach the view.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonHeaderView$$State;

public class TalonHeaderPresenter$$ViewStateProvider extends ViewStateProvider
{
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new TalonHeaderView$$State();
    }
}
