/*
 * Wraps TechInfoModule.provideAccount behind Dagger's Factory interface, so each get() returns a
 * new Account built by the module. Any null result is rejected with a NullPointerException.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.Account;

public final class TechInfoModule_ProvideAccountFactory implements Factory<Account> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideAccountFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public Account get() {
    return Preconditions.checkNotNull(
        module.provideAccount(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideAccountFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideAccountFactory(module);
  }

  /**
   * Static route to the same checked call for a given module instance.
   */
  public static Account proxyProvideAccount(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAccount(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
