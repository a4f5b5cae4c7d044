/*
 * Declares what a presenter can tell a header screen: apply TechInfo, show itself, and set a
 * Boolean flag.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Talon;

import com.arellomobile.mvp.MvpView;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

public interface TalonHeaderView extends MvpView{
    void setTechInfo(TechInfo techInfo);
    void show();
    void setIsJur(Boolean isJur);
}
