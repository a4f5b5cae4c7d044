/*
 * Stand-in for Moxy's PresenterType. The binders only use LOCAL: one presenter per view instance.
 */
package com.arellomobile.mvp.presenter;

public enum PresenterType {
    /**
     * Moxy also has GLOBAL and WEAK.
     */
    LOCAL
}
