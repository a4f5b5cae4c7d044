/*
 * Declares the Boolean callbacks a login screen view gets after login and after logout.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.LoginScreen;

import com.arellomobile.mvp.MvpView;

public interface LoginScreenView extends MvpView {
    void loginResult(Boolean result);
    void logoutResult(Boolean result);
}
