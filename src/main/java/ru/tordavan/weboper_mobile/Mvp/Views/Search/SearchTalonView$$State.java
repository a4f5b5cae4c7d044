/*
 * Records and relays every SearchTalonView call. Each of the ten methods builds a command that
 * holds its argument and queues it in mViewCommands. If any views are attached, it then calls the
 * same method on each one. The two result methods carry TalonSearchItem lists and the eight
 * spinner methods carry String arrays. With AddToEndStrategy on every command, the queue grows by
 * one entry per call and is replayed in full, in call order, to any view that attaches later.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Search;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;

public class SearchTalonView$$State extends MvpViewState<SearchTalonView> implements SearchTalonView {
    @Override
    public void showSearchResult(ArrayList<TalonSearchItem> searchResult) {
        ShowSearchResultCommand showSearchResultCommand = new ShowSearchResultCommand(searchResult);
        // Creating and queuing the command comes first, so a result pushed while the screen is
        // detached is not lost.
        this.mViewCommands.beforeApply(showSearchResultCommand);

        // A null or empty view set ends the call here, after queuing; afterApply runs only when
        // views were actually called.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Each attached view receives the identical list object, so one view changing it affects
        // the others and the queued command.
        for(SearchTalonView view : this.mViews) {
            view.showSearchResult(searchResult);
        }

        // AddToEndStrategy leaves the queue unchanged at this step, so the entry added in
        // beforeApply stays for replay.
        this.mViewCommands.afterApply(showSearchResultCommand);
    }

    @Override
    public void showCitySpinner(String[] CityArray) {
        ShowCitySpinnerCommand showCitySpinnerCommand = new ShowCitySpinnerCommand(CityArray);
        // Every call adds another entry: sending the city list three times means a newly attached
        // view gets three showCitySpinner calls, oldest first.
        this.mViewCommands.beforeApply(showCitySpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchTalonView view : this.mViews) {
            view.showCitySpinner(CityArray);
        }

        this.mViewCommands.afterApply(showCitySpinnerCommand);
    }

    @Override
    public void showStreetsSpinner(String[] StreetsArray) {
        ShowStreetsSpinnerCommand showStreetsSpinnerCommand = new ShowStreetsSpinnerCommand(StreetsArray);
        // Street and city commands share one queue, so replay keeps their relative order, for
        // example city then streets as they were called.
        this.mViewCommands.beforeApply(showStreetsSpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchTalonView view : this.mViews) {
            view.showStreetsSpinner(StreetsArray);
        }

        this.mViewCommands.afterApply(showStreetsSpinnerCommand);
    }

    @Override
    public void showHouseSpinner(String[] HouseArray) {
        ShowHouseSpinnerCommand showHouseSpinnerCommand = new ShowHouseSpinnerCommand(HouseArray);
        this.mViewCommands.beforeApply(showHouseSpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchTalonView view : this.mViews) {
            view.showHouseSpinner(HouseArray);
        }

        this.mViewCommands.afterApply(showHouseSpinnerCommand);
    }

    @Override
    public void updateSearchResult(ArrayList<TalonSearchItem> searchResult) {
        UpdateSearchResultCommand updateSearchResultCommand = new UpdateSearchResultCommand(searchResult);
        // Queued apart from showSearchResult under its own tag, yet in the same ordered queue, so
        // a replay repeats shows and updates interleaved as they happened.
        this.mViewCommands.beforeApply(updateSearchResultCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchTalonView view : this.mViews) {
            view.updateSearchResult(searchResult);
        }

        this.mViewCommands.afterApply(updateSearchResultCommand);
    }

    @Override
    public void showStatusSpinner(String[] StatusArray) {
        ShowStatusSpinnerCommand showStatusSpinnerCommand = new ShowStatusSpinnerCommand(StatusArray);
        // The status array is queued by reference; editing it after this call changes what a later
        // replay shows.
        this.mViewCommands.beforeApply(showStatusSpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchTalonView view : this.mViews) {
            view.showStatusSpinner(StatusArray);
        }

        this.mViewCommands.afterApply(showStatusSpinnerCommand);
    }

    @Override
    public void showTypeSpinner(String[] TypeArray) {
        ShowTypeSpinnerCommand showTypeSpinnerCommand = new ShowTypeSpinnerCommand(TypeArray);
        // As in the other spinner methods, a null TypeArray is neither checked nor replaced; it is
        // queued and forwarded as given.
        this.mViewCommands.beforeApply(showTypeSpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchTalonView view : this.mViews) {
            view.showTypeSpinner(TypeArray);
        }

        this.mViewCommands.afterApply(showTypeSpinnerCommand);
    }

    @Override
    public void showPrioritySpinner(String[] PriorityArray) {
        ShowPrioritySpinnerCommand showPrioritySpinnerCommand = new ShowPrioritySpinnerCommand(PriorityArray);
        // No early exit comes before queuing, so every priority list sent reaches the queue even
        // when the screen is detached.
        this.mViewCommands.beforeApply(showPrioritySpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchTalonView view : this.mViews) {
            view.showPrioritySpinner(PriorityArray);
        }

        this.mViewCommands.afterApply(showPrioritySpinnerCommand);
    }

    @Override
    public void showGroupSpinner(String[] GroupArray) {
        ShowGroupSpinnerCommand showGroupSpinnerCommand = new ShowGroupSpinnerCommand(GroupArray);
        this.mViewCommands.beforeApply(showGroupSpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // An exception thrown by one view stops the loop, leaves later views uncalled and skips
        // afterApply.
        for(SearchTalonView view : this.mViews) {
            view.showGroupSpinner(GroupArray);
        }

        this.mViewCommands.afterApply(showGroupSpinnerCommand);
    }

    @Override
    public void showUserSpinner(String[] UserArray) {
        ShowUserSpinnerCommand showUserSpinnerCommand = new ShowUserSpinnerCommand(UserArray);
        // The user list follows the same queue-then-deliver order as the other nine methods.
        this.mViewCommands.beforeApply(showUserSpinnerCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(SearchTalonView view : this.mViews) {
            view.showUserSpinner(UserArray);
        }

        this.mViewCommands.afterApply(showUserSpinnerCommand);
    }

    public class ShowSearchResultCommand extends ViewCommand<SearchTalonView> {
        /**
         * Shared with the caller rather than copied, so items added to the list later appear when
         * this command is replayed.
         */
        public final ArrayList<TalonSearchItem> searchResult;

        ShowSearchResultCommand(ArrayList<TalonSearchItem> searchResult)
        {
            // The tag passed to ViewCommand matches the view method this command re-invokes.
            super("showSearchResult", AddToEndStrategy.class);
            this.searchResult = searchResult;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            // Replay path: the view state calls apply for each queued command when a view
            // attaches, handing the stored list back.
            mvpView.showSearchResult(searchResult);
        }
    }

    public class ShowCitySpinnerCommand extends ViewCommand<SearchTalonView> {
        public final String[] CityArray;

        ShowCitySpinnerCommand(String[] CityArray)
        {
            super("showCitySpinner", AddToEndStrategy.class);
            this.CityArray = CityArray;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            mvpView.showCitySpinner(CityArray);
        }
    }

    public class ShowStreetsSpinnerCommand extends ViewCommand<SearchTalonView> {
        public final String[] StreetsArray;

        ShowStreetsSpinnerCommand(String[] StreetsArray)
        {
            super("showStreetsSpinner", AddToEndStrategy.class);
            this.StreetsArray = StreetsArray;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            mvpView.showStreetsSpinner(StreetsArray);
        }
    }

    public class ShowHouseSpinnerCommand extends ViewCommand<SearchTalonView> {
        public final String[] HouseArray;

        ShowHouseSpinnerCommand(String[] HouseArray)
        {
            super("showHouseSpinner", AddToEndStrategy.class);
            this.HouseArray = HouseArray;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            mvpView.showHouseSpinner(HouseArray);
        }
    }

    public class UpdateSearchResultCommand extends ViewCommand<SearchTalonView> {
        /**
         * Stored separately from ShowSearchResultCommand's list, though the caller may pass the
         * same list object to both.
         */
        public final ArrayList<TalonSearchItem> searchResult;

        UpdateSearchResultCommand(ArrayList<TalonSearchItem> searchResult)
        {
            super("updateSearchResult", AddToEndStrategy.class);
            this.searchResult = searchResult;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            mvpView.updateSearchResult(searchResult);
        }
    }

    public class ShowStatusSpinnerCommand extends ViewCommand<SearchTalonView> {
        public final String[] StatusArray;

        ShowStatusSpinnerCommand(String[] StatusArray)
        {
            super("showStatusSpinner", AddToEndStrategy.class);
            this.StatusArray = StatusArray;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            // Re-delivers the stored status array exactly as queued, including null.
            mvpView.showStatusSpinner(StatusArray);
        }
    }

    public class ShowTypeSpinnerCommand extends ViewCommand<SearchTalonView> {
        public final String[] TypeArray;

        ShowTypeSpinnerCommand(String[] TypeArray)
        {
            super("showTypeSpinner", AddToEndStrategy.class);
            this.TypeArray = TypeArray;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            mvpView.showTypeSpinner(TypeArray);
        }
    }

    public class ShowPrioritySpinnerCommand extends ViewCommand<SearchTalonView> {
        /**
         * The final modifier only fixes the reference; the array elements can still change before
         * replay.
         */
        public final String[] PriorityArray;

        ShowPrioritySpinnerCommand(String[] PriorityArray)
        {
            super("showPrioritySpinner", AddToEndStrategy.class);
            this.PriorityArray = PriorityArray;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            mvpView.showPrioritySpinner(PriorityArray);
        }
    }

    public class ShowGroupSpinnerCommand extends ViewCommand<SearchTalonView> {
        public final String[] GroupArray;

        ShowGroupSpinnerCommand(String[] GroupArray)
        {
            super("showGroupSpinner", AddToEndStrategy.class);
            this.GroupArray = GroupArray;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            mvpView.showGroupSpinner(GroupArray);
        }
    }

    public class ShowUserSpinnerCommand extends ViewCommand<SearchTalonView> {
        public final String[] UserArray;

        ShowUserSpinnerCommand(String[] UserArray)
        {
            super("showUserSpinner", AddToEndStrategy.class);
            this.UserArray = UserArray;
        }

        @Override
        public void apply(SearchTalonView mvpView) {
            // Like the other spinner commands, it replays one stored array into its view method.
            mvpView.showUserSpinner(UserArray);
        }
    }
}
