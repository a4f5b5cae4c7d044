/*
 * Queues and forwards setGroupText calls for TalonHeadView. Each call is stored as a
 * SetGroupTextCommand and passed on to every attached view, and the stored commands are applied
 * again to a view that attaches later.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Talon;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class TalonHeadView$$State extends MvpViewState<TalonHeadView> implements TalonHeadView {
    @Override
    public void setGroupText(String groupText) {
        SetGroupTextCommand command = new SetGroupTextCommand(groupText);
        // Under AddToEndStrategy every call is appended, so after setGroupText("A") and then
        // setGroupText("B") a new view gets both calls and ends on "B".
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonHeadView view : mViews) {
            view.setGroupText(groupText);
        }

        mViewCommands.afterApply(command);
    }

    public class SetGroupTextCommand extends ViewCommand<TalonHeadView> {
        public final String groupText;

        SetGroupTextCommand(String groupText) {
            super("setGroupText", AddToEndStrategy.class);
            this.groupText = groupText;
        }

        @Override
        public void apply(TalonHeadView view) {
            view.setGroupText(groupText);
        }
    }
}
