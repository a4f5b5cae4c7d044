/*
 * Stand-in for Moxy's MvpView (com.arellomobile:moxy, not served here): the marker interface of
 * the app's view interfaces.
 */
package com.arellomobile.mvp;

public interface MvpView {
}
