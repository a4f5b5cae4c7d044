/*
 * Injects the network wrapper into ShahmPresenter. create wraps a provider, and each injectMembers
 * call takes one PostQueryWrapper from it and writes it straight into the presenter's field.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class ShahmPresenter_MembersInjector implements MembersInjector<ShahmPresenter> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  public ShahmPresenter_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<ShahmPresenter> create(
      Provider<PostQueryWrapper> postQueryProvider) {
    return new ShahmPresenter_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(ShahmPresenter instance) {
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectPostQuery(ShahmPresenter instance, PostQueryWrapper postQuery) {
    // A direct field write, so postQuery in the presenter must stay non-private and in this
    // package.
    instance.postQuery = postQuery;
  }
}
