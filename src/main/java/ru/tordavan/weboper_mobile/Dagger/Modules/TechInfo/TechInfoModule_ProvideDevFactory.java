/*
 * Wraps TechInfoModule.provideDev behind Dagger's Factory interface. Each get() returns the
 * module's single Dev field, so all callers on one module share it, and a null return triggers a
 * NullPointerException.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.Dev;

public final class TechInfoModule_ProvideDevFactory implements Factory<Dev> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideDevFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public Dev get() {
    return Preconditions.checkNotNull(
        module.provideDev(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Binds the factory to the module without calling provideDev.
   */
  public static TechInfoModule_ProvideDevFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideDevFactory(module);
  }

  public static Dev proxyProvideDev(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDev(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
