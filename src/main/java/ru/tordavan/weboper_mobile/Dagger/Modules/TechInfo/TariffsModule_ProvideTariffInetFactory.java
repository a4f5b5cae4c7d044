/*
 * Wraps TariffsModule.provideTariffInet behind Dagger's Factory interface, so each get() returns a
 * new TariffInet. A null from the module becomes a NullPointerException carrying the fixed
 * message.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.TariffInet;

public final class TariffsModule_ProvideTariffInetFactory implements Factory<TariffInet> {
  private final TariffsModule module;

  public TariffsModule_ProvideTariffInetFactory(TariffsModule module) {
    this.module = module;
  }

  @Override
  public TariffInet get() {
    return Preconditions.checkNotNull(
        module.provideTariffInet(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TariffsModule_ProvideTariffInetFactory create(TariffsModule module) {
    return new TariffsModule_ProvideTariffInetFactory(module);
  }

  /**
   * Makes the same null-checked call statically on a caller-supplied module.
   */
  public static TariffInet proxyProvideTariffInet(TariffsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTariffInet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
