/*
 * Turns TechInfoModule.provideStbRentals into a Factory of StbRentals that holds one module and
 * forwards each get() to it. The static proxy method makes the same call on a module passed in.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.StbRentals;

public final class TechInfoModule_ProvideStbRentalsFactory implements Factory<StbRentals> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideStbRentalsFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public StbRentals get() {
    // Nothing is cached here: each call reaches the module, and a null result is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStbRentals(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideStbRentalsFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideStbRentalsFactory(module);
  }

  public static StbRentals proxyProvideStbRentals(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStbRentals(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
