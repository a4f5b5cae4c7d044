/*
 * Supplies the view state for ShahmPresenter. Each getViewState call returns a new
 * ShahmView$$State, through which the presenter's commands reach its view.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.Shahm.ShahmView$$State;

public class ShahmPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ShahmView$$State();
    }
}
