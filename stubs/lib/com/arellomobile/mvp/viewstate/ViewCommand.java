/*
 * Stand-in for Moxy's ViewCommand: one recorded call of a view method, made by the checked-in
 * {@code V$$State} classes; apply repeats the call on a view.
 */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class ViewCommand<View extends MvpView> {
    private final Class<? extends StateStrategy> mStateStrategyType;

    /**
     * The tag (the view method's name) only names the command; the strategy decides how it is kept.
     */
    protected ViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
        // The tag is dropped here, while Moxy's ViewCommand keeps it and returns it from getTag.
        mStateStrategyType = stateStrategyType;
    }

    public abstract void apply(View view);

    Class<? extends StateStrategy> getStrategyType() {
        return mStateStrategyType;
    }
}
