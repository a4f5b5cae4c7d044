/*
 * Lets a presenter set a single text value on a head screen.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Talon;

import com.arellomobile.mvp.MvpView;

public interface TalonHeadView extends MvpView{
    void setGroupText(String value);
}
