/*
 * Stand-in for Moxy's ViewCommands: the commands a view state keeps for replay, changed by each
 * command's strategy.
 */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ViewCommands<View extends MvpView> {
    private final List<ViewCommand<View>> mState = new ArrayList<>();
    private final Map<Class<? extends StateStrategy>, StateStrategy> mStrategies = new HashMap<>();

    public void beforeApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).beforeApply(mState, viewCommand);
    }

    public void afterApply(ViewCommand<View> viewCommand) {
        getStrategy(viewCommand).afterApply(mState, viewCommand);
    }

    boolean isEmpty() {
        return mState.isEmpty();
    }

    List<ViewCommand<View>> getCurrentState() {
        return new ArrayList<>(mState);
    }

    /**
     * Applies the kept commands in order to a view, skipping those it already received before it
     * was detached.
     */
    void reapply(View view, Set<ViewCommand<View>> currentState) {
        for (ViewCommand<View> command : getCurrentState()) {
            if (currentState != null && currentState.contains(command)) {
                continue;
            }
            command.apply(view);
            afterApply(command);
        }
    }

    private StateStrategy getStrategy(ViewCommand<View> viewCommand) {
        Class<? extends StateStrategy> type = viewCommand.getStrategyType();
        StateStrategy strategy = mStrategies.get(type);
        if (strategy == null) {
            try {
                strategy = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't create " + type.getName(), e);
            }
            mStrategies.put(type, strategy);
        }
        return strategy;
    }
}
