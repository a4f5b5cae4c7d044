/*
 * Stand-in for Moxy's MvpViewState: base of the checked-in {@code V$$State} classes. Each call is
 * recorded in mViewCommands and forwarded to the views in mViews; a view that attaches gets the
 * recorded commands it has not seen yet.
 */
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class MvpViewState<View extends MvpView> {
    protected ViewCommands<View> mViewCommands = new ViewCommands<>();
    protected Set<View> mViews = new LinkedHashSet<>();
    /** Commands each detached (not destroyed) view had already received. */
    private final Map<View, Set<ViewCommand<View>>> mViewStates = new HashMap<>();

    /**
     * A null view is accepted here, while Moxy's attachView throws IllegalArgumentException for
     * it.
     */
    public void attachView(View view) {
        if (!mViews.add(view)) {
            return;
        }
        Set<ViewCommand<View>> currentState = mViewStates.remove(view);
        if (!mViewCommands.isEmpty()) {
            mViewCommands.reapply(view, currentState);
        }
    }

    public void detachView(View view) {
        if (!mViews.remove(view)) {
            return;
        }
        mViewStates.put(view, new HashSet<>(mViewCommands.getCurrentState()));
    }

    /**
     * The view's widgets are gone, so when it attaches again it gets every recorded command.
     */
    public void destroyView(View view) {
        mViewStates.remove(view);
    }
}
