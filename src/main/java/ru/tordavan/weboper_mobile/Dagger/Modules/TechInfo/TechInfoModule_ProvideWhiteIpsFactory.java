/*
 * Provides WhiteIps by forwarding to TechInfoModule.provideWhiteIps. create binds one module, and
 * proxyProvideWhiteIps calls whichever module it receives.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.WhiteIps;

public final class TechInfoModule_ProvideWhiteIpsFactory implements Factory<WhiteIps> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideWhiteIpsFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public WhiteIps get() {
    // Each call goes back to the module, and checkNotNull turns a null result into a
    // NullPointerException carrying the message below, so callers never see null.
    return Preconditions.checkNotNull(
        module.provideWhiteIps(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideWhiteIpsFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideWhiteIpsFactory(module);
  }

  public static WhiteIps proxyProvideWhiteIps(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWhiteIps(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
