package com.arellomobile.mvp.presenter;

/**
 * Stand-in for Moxy's PresenterType. The binders only use LOCAL: one presenter per view instance.
 */
public enum PresenterType {
    LOCAL
}
