/*
 * View contract with a single call that receives a TechInfo to display.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo;

import com.arellomobile.mvp.MvpView;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

public interface AbonInfoMainView extends MvpView {
    void showInfo(TechInfo techInfo);
}
