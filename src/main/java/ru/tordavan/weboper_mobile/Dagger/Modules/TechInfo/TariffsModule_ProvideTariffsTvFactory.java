/*
 * Wraps TariffsModule.provideTariffsTv behind Dagger's Factory interface. It returns the module's
 * single TariffsTv field on every get() and raises NullPointerException with the fixed message if
 * that method returns null.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.TariffsTv;

public final class TariffsModule_ProvideTariffsTvFactory implements Factory<TariffsTv> {
  private final TariffsModule module;

  public TariffsModule_ProvideTariffsTvFactory(TariffsModule module) {
    this.module = module;
  }

  @Override
  public TariffsTv get() {
    return Preconditions.checkNotNull(
        module.provideTariffsTv(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; the module reference is kept and read again on every
   * get().
   */
  public static TariffsModule_ProvideTariffsTvFactory create(TariffsModule module) {
    return new TariffsModule_ProvideTariffsTvFactory(module);
  }

  public static TariffsTv proxyProvideTariffsTv(TariffsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTariffsTv(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
