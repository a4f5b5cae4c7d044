/*
 * Moxy view-state proxy for MacAddView. update records an UpdateCommand in the command queue,
 * forwards the call to every attached view, and then notifies the queue that the command was
 * applied.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.TechInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class MacAddView$$State extends MvpViewState<MacAddView> implements MacAddView
{
    @Override
    public void update()
    {
        UpdateCommand updateCommand = new UpdateCommand();
        // The command is recorded even when no views are attached, so views that attach later can
        // still have it applied.
        mViewCommands.beforeApply(updateCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(MacAddView view : mViews) {
            view.update();
        }

        mViewCommands.afterApply(updateCommand);
    }

    public class UpdateCommand extends ViewCommand<MacAddView>
    {
        UpdateCommand(){
            // AddToEndStrategy appends each call, so repeated updates queue up rather than
            // replacing one another.
            super("update", AddToEndStrategy.class);
        }

        @Override
        public void apply(MacAddView mvpView) {
            mvpView.update();
        }
    }
}
