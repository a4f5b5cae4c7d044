/*
 * Wraps TechInfoModule.provideConnectionPorts behind Dagger's Factory interface. Because the
 * module returns its connetionPorts field, all get() calls against one module share a single
 * ConnectionPorts, checked for null each time.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.ConnectionPorts;

public final class TechInfoModule_ProvideConnectionPortsFactory
    implements Factory<ConnectionPorts> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideConnectionPortsFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public ConnectionPorts get() {
    return Preconditions.checkNotNull(
        module.provideConnectionPorts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideConnectionPortsFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideConnectionPortsFactory(module);
  }

  /**
   * Static equivalent of get() that takes the module as an argument and so needs no factory
   * allocation.
   */
  public static ConnectionPorts proxyProvideConnectionPorts(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConnectionPorts(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
