/*
 * Wraps TariffsModule.provideTariffTv behind Dagger's Factory interface. Each get() returns a
 * fresh TariffTv, since the module builds a new one per call, and a null result raises
 * NullPointerException.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.TariffTv;

public final class TariffsModule_ProvideTariffTvFactory implements Factory<TariffTv> {
  private final TariffsModule module;

  public TariffsModule_ProvideTariffTvFactory(TariffsModule module) {
    this.module = module;
  }

  @Override
  public TariffTv get() {
    return Preconditions.checkNotNull(
        module.provideTariffTv(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only binds the module; no TariffTv is built until get() is called.
   */
  public static TariffsModule_ProvideTariffTvFactory create(TariffsModule module) {
    return new TariffsModule_ProvideTariffTvFactory(module);
  }

  public static TariffTv proxyProvideTariffTv(TariffsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTariffTv(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
