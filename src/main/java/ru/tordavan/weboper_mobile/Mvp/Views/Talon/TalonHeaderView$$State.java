/*
 * Relays the three TalonHeaderView calls from a presenter to the attached views and records each
 * one as a command in mViewCommands. All three commands use AddToEndStrategy, so the queue keeps
 * every call in call order and replays it to any view that attaches afterwards. For example,
 * setTechInfo, then show, then setIsJur(true) arrive at a new view in that same order.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Talon;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

public class TalonHeaderView$$State extends MvpViewState<TalonHeaderView> implements TalonHeaderView {
    @Override
    public void setTechInfo(TechInfo techInfo) {
        SetTechInfoCommand command = new SetTechInfoCommand(techInfo);
        // Recorded before the view check, so a call made while no view is attached is not lost.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonHeaderView view : mViews) {
            view.setTechInfo(techInfo);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void show() {
        ShowCommand command = new ShowCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonHeaderView view : mViews) {
            view.show();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setIsJur(Boolean isJur) {
        SetIsJurCommand command = new SetIsJurCommand(isJur);
        mViewCommands.beforeApply(command);

        // If no view is attached the call ends here, and only the queued command carries it
        // forward.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonHeaderView view : mViews) {
            view.setIsJur(isJur);
        }

        mViewCommands.afterApply(command);
    }

    public class SetIsJurCommand extends ViewCommand<TalonHeaderView> {
        /**
         * Boxed Boolean, so a null is stored and replayed exactly as given.
         */
        public final Boolean isJur;

        SetIsJurCommand(Boolean isJur) {
            super("setIsJur", AddToEndStrategy.class);
            this.isJur = isJur;
        }

        @Override
        public void apply(TalonHeaderView view) {
            view.setIsJur(isJur);
        }
    }

    /**
     * Each show() call adds its own entry, so repeated calls are replayed repeatedly.
     */
    public class ShowCommand extends ViewCommand<TalonHeaderView> {
        ShowCommand() {
            super("show", AddToEndStrategy.class);
        }

        @Override
        public void apply(TalonHeaderView view) {
            view.show();
        }
    }

    public class SetTechInfoCommand extends ViewCommand<TalonHeaderView> {
        /**
         * Keeps the TechInfo reference as passed; nothing here copies the object.
         */
        public final TechInfo techInfo;

        SetTechInfoCommand(TechInfo techInfo) {
            super("setTechInfo", AddToEndStrategy.class);
            this.techInfo = techInfo;
        }

        @Override
        public void apply(TalonHeaderView view) {
            view.setTechInfo(techInfo);
        }
    }
}
