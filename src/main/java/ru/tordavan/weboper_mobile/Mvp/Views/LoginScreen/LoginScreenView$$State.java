/*
 * Records login and logout results as queued commands and passes each to every attached
 * LoginScreenView. Both methods use the same order of steps. Each creates a command that holds the
 * Boolean and queues it with mViewCommands. Each then returns early if no view is attached;
 * otherwise it calls each view and then notifies the queue.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.LoginScreen;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class LoginScreenView$$State extends MvpViewState<LoginScreenView> implements LoginScreenView{

    @Override
    public void loginResult(Boolean result) {
        LoginResultCommand loginResultCommand = new LoginResultCommand(result);
        // AddToEndStrategy appends the command here and never removes it, so repeated logins grow
        // the replay queue and a newly attached view receives every result in call order.
        this.mViewCommands.beforeApply(loginResultCommand);

        // With no views the result stays queued, and afterApply is skipped.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(LoginScreenView view : this.mViews) {
            view.loginResult(result);
        }

        this.mViewCommands.afterApply(loginResultCommand);
    }

    @Override
    public void logoutResult(Boolean result) {
        LogoutResultCommand logoutResultCommand = new LogoutResultCommand(result);
        this.mViewCommands.beforeApply(logoutResultCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(LoginScreenView view : this.mViews) {
            view.logoutResult(result);
        }

        this.mViewCommands.afterApply(logoutResultCommand);
    }

    public class LoginResultCommand extends ViewCommand<LoginScreenView> {
        /**
         * Kept as a Boolean object, so null passes through to the view unchanged.
         */
        public final Boolean result;

        LoginResultCommand(Boolean result)
        {
            super("loginResult", AddToEndStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(LoginScreenView mvpView) {
            mvpView.loginResult(result);
        }
    }

    public class LogoutResultCommand extends ViewCommand<LoginScreenView> {
        public final Boolean result;

        LogoutResultCommand(Boolean result)
        {
            super("logoutResult", AddToEndStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(LoginScreenView mvpView) {
            mvpView.logoutResult(result);
        }
    }
}
