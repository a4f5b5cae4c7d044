/*
 * Declares the single update callback that a MacAddView presenter can trigger.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.TechInfo;

import com.arellomobile.mvp.MvpView;

public interface MacAddView extends MvpView {
    void update();
}
