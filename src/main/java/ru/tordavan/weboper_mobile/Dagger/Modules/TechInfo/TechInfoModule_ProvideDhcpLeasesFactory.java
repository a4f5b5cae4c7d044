/*
 * Wraps TechInfoModule.provideDhcpLeases behind Dagger's Factory interface. The module returns its
 * one DhcpLeases field, so repeated get() calls on one module give back the same object, each time
 * checked for null.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.DhcpLeases;

public final class TechInfoModule_ProvideDhcpLeasesFactory implements Factory<DhcpLeases> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideDhcpLeasesFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public DhcpLeases get() {
    return Preconditions.checkNotNull(
        module.provideDhcpLeases(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the module is read again on each get().
   */
  public static TechInfoModule_ProvideDhcpLeasesFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideDhcpLeasesFactory(module);
  }

  public static DhcpLeases proxyProvideDhcpLeases(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDhcpLeases(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
