/*
 * Stand-in for Moxy's ViewStateProvider: base of the checked-in {@code P$$ViewStateProvider}
 * classes, which give a presenter a new {@code V$$State}.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class ViewStateProvider {

    public abstract MvpViewState<? extends MvpView> getViewState();
}
