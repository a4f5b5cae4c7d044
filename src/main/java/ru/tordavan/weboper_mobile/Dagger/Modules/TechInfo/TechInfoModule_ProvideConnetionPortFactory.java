/*
 * Wraps TechInfoModule.provideConnetionPort behind Dagger's Factory interface and produces a new
 * ConnectionPort on each get(). The ConnectionPorts factory, by contrast, hands back a shared
 * object. A null result raises NullPointerException.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.ConnectionPort;

public final class TechInfoModule_ProvideConnetionPortFactory implements Factory<ConnectionPort> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideConnetionPortFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public ConnectionPort get() {
    return Preconditions.checkNotNull(
        module.provideConnetionPort(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideConnetionPortFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideConnetionPortFactory(module);
  }

  /**
   * Makes the same null-checked call on a caller-supplied module.
   */
  public static ConnectionPort proxyProvideConnetionPort(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConnetionPort(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
