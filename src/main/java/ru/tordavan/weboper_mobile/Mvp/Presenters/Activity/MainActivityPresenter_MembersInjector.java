/*
 * Fills MainActivityPresenter's two injected fields. injectMembers asks each Provider for a value,
 * and the static helpers write it straight into the package-visible fields. The presenter's
 * constructor reaches this through the app component.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.Auth;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class MainActivityPresenter_MembersInjector implements MembersInjector<MainActivityPresenter> {
  
  private final Provider<PostQueryWrapper> postQueryProvider;
  private final Provider<Auth> authProvider;
  
  /**
   * Keeps the providers rather than the values, so each injection asks them again.
   */
  public MainActivityPresenter_MembersInjector(Provider<PostQueryWrapper> postQueryProvider, Provider<Auth> authProvider) {
    this.postQueryProvider = postQueryProvider;
    this.authProvider = authProvider;
  }
  
  public static MembersInjector<MainActivityPresenter> create(Provider<PostQueryWrapper> postQueryProvider, Provider<Auth> authProvider){
    return new MainActivityPresenter_MembersInjector(postQueryProvider, authProvider);
  }
  
  @Override
  public void injectMembers(MainActivityPresenter instance) {
    // postQuery is set before auth.
    injectPostQuery(instance, postQueryProvider.get());
    injectAuth(instance, authProvider.get());
  }
  
  public static void injectPostQuery(MainActivityPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
  
  public static void injectAuth(MainActivityPresenter instance, Auth auth) {
    instance.auth = auth;
  }
}
