/*
 * Fills the postQuery field of a TalonListPresenter with a PostQueryWrapper from the supplied
 * Provider. The constructor and create only store the provider, and nothing is fetched until
 * injectMembers runs.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class TalonListPresenter_MembersInjector
    implements MembersInjector<TalonListPresenter> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  public TalonListPresenter_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<TalonListPresenter> create(
      Provider<PostQueryWrapper> postQueryProvider) {
    return new TalonListPresenter_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(TalonListPresenter instance) {
    // get() is called again on every injectMembers call, so whether presenters share one wrapper
    // depends on the provider.
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectPostQuery(TalonListPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
