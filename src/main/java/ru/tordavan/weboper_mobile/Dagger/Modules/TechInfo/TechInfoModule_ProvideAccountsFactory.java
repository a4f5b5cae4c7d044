/*
 * Wraps TechInfoModule.provideAccounts behind Dagger's Factory interface. The module returns its
 * single Accounts field, so every get() on a given module yields the same object after a null
 * check.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.Accounts;

public final class TechInfoModule_ProvideAccountsFactory implements Factory<Accounts> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideAccountsFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public Accounts get() {
    return Preconditions.checkNotNull(
        module.provideAccounts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; provideAccounts is not called until get().
   */
  public static TechInfoModule_ProvideAccountsFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideAccountsFactory(module);
  }

  public static Accounts proxyProvideAccounts(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccounts(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
