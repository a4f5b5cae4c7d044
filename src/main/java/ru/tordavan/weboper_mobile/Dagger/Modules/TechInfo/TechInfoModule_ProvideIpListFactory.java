/*
 * Wraps TechInfoModule.provideIpList behind Dagger's Factory interface and returns the module's
 * single IpList field on each get(), so one module's injections share it. A null return raises
 * NullPointerException with the fixed message.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.IpList;

public final class TechInfoModule_ProvideIpListFactory implements Factory<IpList> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideIpListFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public IpList get() {
    return Preconditions.checkNotNull(
        module.provideIpList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideIpListFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideIpListFactory(module);
  }

  /**
   * Makes the same checked call statically on the given module.
   */
  public static IpList proxyProvideIpList(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIpList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
