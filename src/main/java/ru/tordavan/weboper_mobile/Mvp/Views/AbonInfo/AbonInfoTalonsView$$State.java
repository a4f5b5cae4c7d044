/*
 * Records and forwards the two talon-list calls of AbonInfoTalonsView. Each method wraps its list
 * in a command, queues it in mViewCommands, then calls the same method on every attached view.
 * Both commands use AddToEndStrategy, so show and update calls pile up in call order and are
 * replayed to a view that attaches later.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * ViewState class for {@link AbonInfoTalonsView} view
 */

public class AbonInfoTalonsView$$State extends MvpViewState<AbonInfoTalonsView> implements AbonInfoTalonsView {
    @Override
    public void showTalonList(ArrayList<HashMap<String, String>> talonList) {
        AbonInfoTalonsView$$State.ShowTalonListCommand showTalonListCommand = new AbonInfoTalonsView$$State.ShowTalonListCommand(talonList);
        this.mViewCommands.beforeApply(showTalonListCommand);
        // With no view attached the method returns here. afterApply is skipped, and the command
        // waits in the queue.
        if(this.mViews == null || this.mViews.isEmpty()) return;
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AbonInfoTalonsView view = (AbonInfoTalonsView)iterator.next();
            view.showTalonList(talonList);
        }

        this.mViewCommands.afterApply(showTalonListCommand);
    }

    @Override
    public void updateTalonList(ArrayList<HashMap<String, String>> talonList) {
        AbonInfoTalonsView$$State.UpdateTalonListCommand updateTalonListCommand = new AbonInfoTalonsView$$State.UpdateTalonListCommand(talonList);
        this.mViewCommands.beforeApply(updateTalonListCommand);
        if(this.mViews == null || this.mViews.isEmpty()) return;
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AbonInfoTalonsView view = (AbonInfoTalonsView)iterator.next();
            view.updateTalonList(talonList);
        }

        this.mViewCommands.afterApply(updateTalonListCommand);
    }

    public class UpdateTalonListCommand extends ViewCommand<AbonInfoTalonsView> {
        /**
         * Holds the caller's list itself, so later changes to that list also appear when the
         * command is replayed.
         */
        public final ArrayList<HashMap<String, String>> talonList;

        UpdateTalonListCommand(ArrayList<HashMap<String, String>> talonList) {
            super("updateTalonList", AddToEndStrategy.class);
            this.talonList = talonList;
        }

        @Override
        public void apply(AbonInfoTalonsView mvpView) {
            mvpView.updateTalonList(this.talonList);
        }
    }

    /**
     * The tag and strategy passed to super decide how the queue treats it. Both list commands
     * append, so neither replaces an earlier one.
     */
    public class ShowTalonListCommand extends ViewCommand<AbonInfoTalonsView> {
        public final ArrayList<HashMap<String, String>> talonList;

        ShowTalonListCommand(ArrayList<HashMap<String, String>> talonList) {
            super("showTalonList", AddToEndStrategy.class);
            this.talonList = talonList;
        }

        @Override
        public void apply(AbonInfoTalonsView mvpView) {
            mvpView.showTalonList(this.talonList);
        }
    }
}
