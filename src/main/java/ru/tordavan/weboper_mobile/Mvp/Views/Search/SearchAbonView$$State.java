/*
 * Sits between a presenter and the SearchAbonView screens. Each of the five calls is wrapped in a
 * command that holds its argument, queued in mViewCommands, and then passed straight to every view
 * in mViews. Every command uses AddToEndStrategy, so the queue keeps all calls in order. A view
 * attached later therefore sees the full history first, for example a city list, then a street
 * list, then search results. Each command's apply re-invokes the matching view method with the
 * stored argument.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Search;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;

public class SearchAbonView$$State extends MvpViewState<SearchAbonView> implements SearchAbonView {
    @Override
    public void showSearchResult(ArrayList<AbonSearchItem> searchResult) {
        ShowSearchResultCommand showSearchResultCommand = new ShowSearchResultCommand(searchResult);
        // Queued first, before any view check, and AddToEndStrategy appends and keeps it, so a
        // list shown twice is replayed twice, oldest first.
        this.mViewCommands.beforeApply(showSearchResultCommand);

        // Null or empty mViews means no view to update now; the command stays queued for the next
        // view to attach.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Each attached view gets the same list reference, not a copy.
        for(SearchAbonView view : this.mViews) {
            view.showSearchResult(searchResult);
        }

        // Only reached when at least one view was called; under AddToEndStrategy this leaves the
        // queue as it is.
        this.mViewCommands.afterApply(showSearchResultCommand);
    }

    @Override
    public void showCitySpinner(String[] CityArray) {
        ShowCitySpinnerCommand showCitySpinnerCommand = new ShowCitySpinnerCommand(CityArray);
        // The array itself is stored in the command, so changes made to it after this call show up
        // when the command is replayed.
        this.mViewCommands.beforeApply(showCitySpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchAbonView view : this.mViews) {
            view.showCitySpinner(CityArray);
        }

        this.mViewCommands.afterApply(showCitySpinnerCommand);
    }

    @Override
    public void showStreetsSpinner(String[] StreetsArray) {
        ShowStreetsSpinnerCommand showStreetsSpinnerCommand = new ShowStreetsSpinnerCommand(StreetsArray);
        this.mViewCommands.beforeApply(showStreetsSpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchAbonView view : this.mViews) {
            // Views are called in mViews iteration order, one after another on the calling thread.
            view.showStreetsSpinner(StreetsArray);
        }

        this.mViewCommands.afterApply(showStreetsSpinnerCommand);
    }

    @Override
    public void showHouseSpinner(String[] HouseArray) {
        ShowHouseSpinnerCommand showHouseSpinnerCommand = new ShowHouseSpinnerCommand(HouseArray);
        // No command removes an earlier one, so an old house list is replayed before any newer
        // one.
        this.mViewCommands.beforeApply(showHouseSpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchAbonView view : this.mViews) {
            view.showHouseSpinner(HouseArray);
        }

        this.mViewCommands.afterApply(showHouseSpinnerCommand);
    }

    @Override
    public void updateSearchResult(ArrayList<AbonSearchItem> searchResult) {
        // A separate command from showSearchResult, but both are appended to the same queue, so a
        // replay delivers shows and updates interleaved exactly as called.
        UpdateSearchResultCommand updateSearchResultCommand = new UpdateSearchResultCommand(searchResult);
        this.mViewCommands.beforeApply(updateSearchResultCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchAbonView view : this.mViews) {
            view.updateSearchResult(searchResult);
        }

        this.mViewCommands.afterApply(updateSearchResultCommand);
    }

    public class ShowSearchResultCommand extends ViewCommand<SearchAbonView> {
        /**
         * Holds the list passed to showSearchResult; the field is final but the list stays
         * mutable, so later edits by the caller are seen on replay.
         */
        public final ArrayList<AbonSearchItem> searchResult;

        ShowSearchResultCommand(ArrayList<AbonSearchItem> searchResult)
        {
            // The tag names the view method; the strategy class decides how the queue treats this
            // command.
            super("showSearchResult", AddToEndStrategy.class);
            this.searchResult = searchResult;
        }

        @Override
        public void apply(SearchAbonView mvpView) {
            // Replay path: the view state calls apply when a view attaches, passing the stored
            // list again.
            mvpView.showSearchResult(searchResult);
        }
    }

    public class ShowCitySpinnerCommand extends ViewCommand<SearchAbonView> {
        /**
         * A null array is kept as is and handed to showCitySpinner on replay.
         */
        public final String[] CityArray;

        ShowCitySpinnerCommand(String[] CityArray)
        {
            super("showCitySpinner", AddToEndStrategy.class);
            this.CityArray = CityArray;
        }

        @Override
        public void apply(SearchAbonView mvpView) {
            mvpView.showCitySpinner(CityArray);
        }
    }

    public class ShowStreetsSpinnerCommand extends ViewCommand<SearchAbonView> {
        public final String[] StreetsArray;

        ShowStreetsSpinnerCommand(String[] StreetsArray)
        {
            super("showStreetsSpinner", AddToEndStrategy.class);
            this.StreetsArray = StreetsArray;
        }

        @Override
        public void apply(SearchAbonView mvpView) {
            mvpView.showStreetsSpinner(StreetsArray);
        }
    }

    public class ShowHouseSpinnerCommand extends ViewCommand<SearchAbonView> {
        public final String[] HouseArray;

        ShowHouseSpinnerCommand(String[] HouseArray)
        {
            super("showHouseSpinner", AddToEndStrategy.class);
            this.HouseArray = HouseArray;
        }

        @Override
        public void apply(SearchAbonView mvpView) {
            mvpView.showHouseSpinner(HouseArray);
        }
    }

    public class UpdateSearchResultCommand extends ViewCommand<SearchAbonView> {
        public final ArrayList<AbonSearchItem> searchResult;

        UpdateSearchResultCommand(ArrayList<AbonSearchItem> searchResult)
        {
            super("updateSearchResult", AddToEndStrategy.class);
            this.searchResult = searchResult;
        }

        @Override
        public void apply(SearchAbonView mvpView) {
            mvpView.updateSearchResult(searchResult);
        }
    }
}
