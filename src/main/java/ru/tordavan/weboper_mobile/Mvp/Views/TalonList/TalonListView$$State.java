/*
 * Mediates between a presenter and any attached TalonListView. Each of the three calls becomes a
 * command that mViewCommands records and that is then applied to every view in mViews. Under
 * AddToEndStrategy the record only grows. After showTalonList, showProgress(false) and
 * updateTalonList, a view that attaches later is given all three in the same sequence.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.TalonList;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class TalonListView$$State extends MvpViewState<TalonListView> implements TalonListView {

    @Override
    public void showTalonList(ArrayList<HashMap<String, String>> talonList) {
        ShowTalonListCommand command = new ShowTalonListCommand(talonList);
        // Adding to the queue comes first, so the call survives the case where no view is attached
        // yet.
        mViewCommands.beforeApply(command);

        // With mViews null or empty there is no one to call. The method returns, skipping
        // afterApply, and the recorded command waits for a view.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonListView view : mViews) {
            view.showTalonList(talonList);
        }

        // Reached only after every attached view has been called.
        mViewCommands.afterApply(command);
    }

    @Override
    public void updateTalonList(ArrayList<HashMap<String, String>> talonList) {
        UpdateTalonListCommand command = new UpdateTalonListCommand(talonList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonListView view : mViews) {
            view.updateTalonList(talonList);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress(Boolean show) {
        ShowProgressCommand command = new ShowProgressCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonListView view : mViews) {
            view.showProgress(show);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<TalonListView> {
        /**
         * Boxed value, stored and replayed as passed, with null included.
         */
        public final Boolean showProgress;

        ShowProgressCommand(Boolean showProgress) {
            super("showProgress", AddToEndStrategy.class);
            this.showProgress = showProgress;
        }

        @Override
        public void apply(TalonListView view) {
            view.showProgress(showProgress);
        }
    }

    public class UpdateTalonListCommand extends ViewCommand<TalonListView> {
        /**
         * Holds the caller's list object without copying it and reapplies it through
         * updateTalonList.
         */
        public final ArrayList<HashMap<String, String>> talonList;

        UpdateTalonListCommand(ArrayList<HashMap<String, String>> talonList) {
            super("updateTalonList", AddToEndStrategy.class);
            this.talonList = talonList;
        }

        @Override
        public void apply(TalonListView view) {
            view.updateTalonList(talonList);
        }
    }

    public class ShowTalonListCommand extends ViewCommand<TalonListView> {
        /**
         * Keeps a reference to the same list the presenter passed, so its contents at replay time
         * are what the view sees.
         */
        public final ArrayList<HashMap<String, String>> talonList;

        ShowTalonListCommand(ArrayList<HashMap<String, String>> talonList) {
            super("showTalonList", AddToEndStrategy.class);
            this.talonList = talonList;
        }

        @Override
        public void apply(TalonListView view) {
            view.showTalonList(talonList);
        }
    }
}
