/*
 * Declares the one callback that delivers a cold-start string result to the main activity's view.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Activity;

import com.arellomobile.mvp.MvpView;

public interface MainActivityView extends MvpView {
    void coldStartResult(String result);
}
