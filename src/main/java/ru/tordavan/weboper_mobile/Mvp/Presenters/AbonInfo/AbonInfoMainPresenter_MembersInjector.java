/*
 * Sets the techInfo and postQuery fields of an AbonInfoMainPresenter from two Dagger providers.
 * injectMembers asks each provider for a value on every call and assigns it through the static
 * helpers. The helpers write the fields directly, so those fields must stay non-private and the
 * presenter must stay in this package.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class AbonInfoMainPresenter_MembersInjector implements MembersInjector<AbonInfoMainPresenter> {
  private final Provider<TechInfo> techInfoProvider;

  private final Provider<PostQueryWrapper> postQueryProvider;

  public AbonInfoMainPresenter_MembersInjector(Provider<TechInfo> techInfoProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    this.techInfoProvider = techInfoProvider;
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<AbonInfoMainPresenter> create(
      Provider<TechInfo> techInfoProvider, Provider<PostQueryWrapper> postQueryProvider) {
    return new AbonInfoMainPresenter_MembersInjector(techInfoProvider, postQueryProvider);
  }

  @Override
  public void injectMembers(AbonInfoMainPresenter instance) {
    // techInfo is assigned before postQuery, and each provider's get is called once per injection.
    injectTechInfo(instance, techInfoProvider.get());
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectTechInfo(
      AbonInfoMainPresenter instance, TechInfo techInfo) {
    instance.techInfo = techInfo;
  }

  public static void injectPostQuery(
      AbonInfoMainPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
