/*
 * Wraps TariffsModule.provideTariffsInet behind Dagger's Factory interface. Since the module
 * returns its own field, get() yields the same TariffsInet each time for a given module, after
 * checking that it is not null.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.TariffsInet;

public final class TariffsModule_ProvideTariffsInetFactory implements Factory<TariffsInet> {
  private final TariffsModule module;

  public TariffsModule_ProvideTariffsInetFactory(TariffsModule module) {
    this.module = module;
  }

  @Override
  public TariffsInet get() {
    return Preconditions.checkNotNull(
        module.provideTariffsInet(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TariffsModule_ProvideTariffsInetFactory create(TariffsModule module) {
    return new TariffsModule_ProvideTariffsInetFactory(module);
  }

  /**
   * Static form of the same lookup, for callers that hold a module but no factory.
   */
  public static TariffsInet proxyProvideTariffsInet(TariffsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTariffsInet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
