/*
 * Acts as AbonInfoMainView on behalf of the presenter. showInfo records a ShowInfoCommand and then
 * forwards the call to every attached view. Under AddToEndStrategy each call is appended to the
 * command queue, so a view that attaches later gets all past showInfo calls replayed in order.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

/**
 * ViewState class for {@link AbonInfoMainView} view
 */

public class AbonInfoMainView$$State extends MvpViewState<AbonInfoMainView> implements AbonInfoMainView {
    @Override
    public void showInfo(TechInfo techInfo) {
        AbonInfoMainView$$State.ShowInfoCommand showInfoCommand = new AbonInfoMainView$$State.ShowInfoCommand(techInfo);
        // The command is queued before the view check, so it is kept even when no view is
        // attached.
        this.mViewCommands.beforeApply(showInfoCommand);
        if(this.mViews == null || this.mViews.isEmpty()) return;
        Iterator iterator = this.mViews.iterator();

        while(iterator.hasNext()) {
            AbonInfoMainView view = (AbonInfoMainView)iterator.next();
            view.showInfo(techInfo);
        }

        this.mViewCommands.afterApply(showInfoCommand);
    }

    public class ShowInfoCommand extends ViewCommand<AbonInfoMainView> {
        public final TechInfo techInfo;

        ShowInfoCommand(TechInfo techInfo) {
            super("showInfo", AddToEndStrategy.class);
            this.techInfo = techInfo;
        }

        @Override
        public void apply(AbonInfoMainView mvpView) {
            mvpView.showInfo(this.techInfo);
        }
    }
}
