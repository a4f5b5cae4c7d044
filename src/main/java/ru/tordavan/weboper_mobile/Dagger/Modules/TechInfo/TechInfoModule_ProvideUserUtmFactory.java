/*
 * Serves UserUtm from TechInfoModule.provideUserUtm as a Dagger Factory. Both the instance get()
 * and the static proxy method forward to the module and refuse null.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.UserUtm;

public final class TechInfoModule_ProvideUserUtmFactory implements Factory<UserUtm> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideUserUtmFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public UserUtm get() {
    // Every get() calls the module again, and checkNotNull throws a NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideUserUtm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideUserUtmFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideUserUtmFactory(module);
  }

  public static UserUtm proxyProvideUserUtm(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserUtm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
