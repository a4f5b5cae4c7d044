/*
 * Marker view contract; it adds no methods to MvpView.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo;

import com.arellomobile.mvp.MvpView;

public interface AbonInfoUserView extends MvpView {
}
