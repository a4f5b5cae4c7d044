/*
 * Fills LoginScreenPresenter's auth field. injectMembers asks the Provider for a value, and
 * injectAuth assigns it directly.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.LoginScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.Auth;

public final class LoginScreenPresenter_MembersInjector implements MembersInjector<LoginScreenPresenter> {
  
  private final Provider<Auth> authProvider;
  
  public LoginScreenPresenter_MembersInjector(Provider<Auth> authProvider) {
    this.authProvider = authProvider;
  }
  
  public static MembersInjector<LoginScreenPresenter> create(Provider<Auth> authProvider){
    return new LoginScreenPresenter_MembersInjector(authProvider);
  }
  
  @Override
  public void injectMembers(LoginScreenPresenter instance) {
    // A new get is made on each injection, so whether presenters share one Auth depends on how the
    // provider is bound.
    injectAuth(instance, authProvider.get());
  }
  
  public static void injectAuth(LoginScreenPresenter instance, Auth auth) {
    instance.auth = auth;
  }
}
