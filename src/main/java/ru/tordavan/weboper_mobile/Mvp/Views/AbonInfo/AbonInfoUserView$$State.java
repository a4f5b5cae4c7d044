package ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo;

import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * ViewState class for {@link AbonInfoUserView} view
 */

public class AbonInfoUserView$$State extends MvpViewState<AbonInfoUserView> implements AbonInfoUserView {

}
