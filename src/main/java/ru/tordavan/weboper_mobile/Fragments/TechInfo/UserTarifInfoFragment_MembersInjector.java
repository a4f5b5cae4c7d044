/*
 * Puts a TechInfo into UserTarifInfoFragment's techInfo field. injectMembers asks the provider for
 * a fresh value on every call, so each injected fragment gets whatever the provider hands out at
 * that moment, and injectTechInfo writes the field directly.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

public final class UserTarifInfoFragment_MembersInjector implements MembersInjector<UserTarifInfoFragment> {
  private final Provider<TechInfo> techInfoProvider;

  public UserTarifInfoFragment_MembersInjector(Provider<TechInfo> techInfoProvider) {
    this.techInfoProvider = techInfoProvider;
  }

  public static MembersInjector<UserTarifInfoFragment> create(Provider<TechInfo> techInfoProvider) {
    return new UserTarifInfoFragment_MembersInjector(techInfoProvider);
  }

  @Override
  public void injectMembers(UserTarifInfoFragment instance) {
    // The provider is queried per injection rather than once in the constructor.
    injectTechInfo(instance, techInfoProvider.get());
  }

  public static void injectTechInfo(UserTarifInfoFragment instance, TechInfo techInfo) {
    instance.techInfo = techInfo;
  }
}
