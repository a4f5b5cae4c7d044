/*
 * Supplies the physical job list presenter's view state; each getViewState call builds a new
 * JobPhysView$$State, through which the presenter's calls reach the view.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.TalonList.JobPhysView$$State;

public class JobPhysPresenter$$ViewStateProvider extends ViewStateProvider
{
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new JobPhysView$$State();
    }
}
