/*
 * Supplies the Moxy view state for SearchTalonPresenter: every getViewState call builds a new
 * SearchTalonView$$State, through which the presenter's view commands pass.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Search;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import ru.tordavan.weboper_mobile.Mvp.Views.Search.SearchTalonView$$State;

public class SearchTalonPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchTalonView$$State();
    }
}
