/*
 * Exposes TechInfoModule.provideStbRental as a Factory of StbRental. create builds an instance
 * bound to one module, and proxyProvideStbRental gets the value from any module without a factory.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.StbRental;

public final class TechInfoModule_ProvideStbRentalFactory implements Factory<StbRental> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideStbRentalFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public StbRental get() {
    return Preconditions.checkNotNull(
        module.provideStbRental(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideStbRentalFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideStbRentalFactory(module);
  }

  /**
   * Like get(), this turns a null from the module into a NullPointerException instead of returning
   * it.
   */
  public static StbRental proxyProvideStbRental(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStbRental(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
