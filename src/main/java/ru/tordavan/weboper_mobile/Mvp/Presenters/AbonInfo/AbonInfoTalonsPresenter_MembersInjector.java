/*
 * Sets the postQuery field of an AbonInfoTalonsPresenter from a Dagger provider. injectMembers
 * takes a value from the provider on each call and assigns it through the static helper, which
 * writes the package-private field directly.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class AbonInfoTalonsPresenter_MembersInjector implements MembersInjector<AbonInfoTalonsPresenter> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  public AbonInfoTalonsPresenter_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<AbonInfoTalonsPresenter> create(
      Provider<PostQueryWrapper> postQueryProvider) {
    return new AbonInfoTalonsPresenter_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(AbonInfoTalonsPresenter instance) {
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectPostQuery(
      AbonInfoTalonsPresenter instance, PostQueryWrapper postQuery) {
    // The presenter's field must stay non-private for this direct write to compile.
    instance.postQuery = postQuery;
  }
}
