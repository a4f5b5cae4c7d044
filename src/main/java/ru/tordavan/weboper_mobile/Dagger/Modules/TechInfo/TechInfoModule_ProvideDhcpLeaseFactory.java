/*
 * Wraps TechInfoModule.provideDhcpLease behind Dagger's Factory interface, so every get() call
 * builds a separate DhcpLease through the module. Preconditions.checkNotNull turns a null result
 * into a NullPointerException.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.DhcpLease;

public final class TechInfoModule_ProvideDhcpLeaseFactory implements Factory<DhcpLease> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideDhcpLeaseFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public DhcpLease get() {
    return Preconditions.checkNotNull(
        module.provideDhcpLease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideDhcpLeaseFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideDhcpLeaseFactory(module);
  }

  /**
   * Static form of get(), for callers that hold the module directly.
   */
  public static DhcpLease proxyProvideDhcpLease(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDhcpLease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
