/*
 * Records each coldStartResult call as a command in mViewCommands and passes it to every
 * MainActivityView in mViews, so a view that attaches later can be brought up to date by replaying
 * the queued commands. The method builds the command, queues it, returns if no view is attached,
 * and otherwise calls each view and then tells the queue the command was applied.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Activity;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class MainActivityView$$State extends MvpViewState<MainActivityView> implements MainActivityView {

    @Override
    public void coldStartResult(String result) {
        ColdStartResultCommand coldStartResultCommand = new ColdStartResultCommand(result);
        // Queued before the empty-views check, so a result sent while no view is attached is still
        // replayed when one attaches.
        this.mViewCommands.beforeApply(coldStartResultCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(MainActivityView view : this.mViews) {
            view.coldStartResult(result);
        }

        this.mViewCommands.afterApply(coldStartResultCommand);
    }

    public class ColdStartResultCommand extends ViewCommand<MainActivityView> {
        public final String result;

        ColdStartResultCommand(String result)
        {
            // AddToEndStrategy appends the command and keeps it, so every cold-start result is
            // replayed in call order.
            super("coldStartResult", AddToEndStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(MainActivityView mvpView) {
            mvpView.coldStartResult(result);
        }
    }
}
