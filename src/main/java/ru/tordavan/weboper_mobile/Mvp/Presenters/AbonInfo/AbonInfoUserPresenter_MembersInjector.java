/*
 * Sets the techInfo field of an AbonInfoUserPresenter from a Dagger provider. injectMembers takes
 * a value from the provider on each call and assigns it through the static helper, which writes
 * the package-private field directly.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

public final class AbonInfoUserPresenter_MembersInjector implements MembersInjector<AbonInfoUserPresenter> {
  private final Provider<TechInfo> techInfoProvider;

  public AbonInfoUserPresenter_MembersInjector(Provider<TechInfo> techInfoProvider) {
    this.techInfoProvider = techInfoProvider;
  }

  public static MembersInjector<AbonInfoUserPresenter> create(
      Provider<TechInfo> techInfoProvider) {
    return new AbonInfoUserPresenter_MembersInjector(techInfoProvider);
  }

  @Override
  public void injectMembers(AbonInfoUserPresenter instance) {
    // The presenter reads techInfo in its constructor right after calling inject, so this
    // assignment must have run by then.
    injectTechInfo(instance, techInfoProvider.get());
  }

  public static void injectTechInfo(
      AbonInfoUserPresenter instance, TechInfo techInfo) {
    instance.techInfo = techInfo;
  }
}
