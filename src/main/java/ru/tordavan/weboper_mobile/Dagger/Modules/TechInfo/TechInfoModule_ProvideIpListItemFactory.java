/*
 * Wraps TechInfoModule.provideIpListItem as a Dagger Factory of IpListItem. Both get() and the
 * static proxy method call the module and pass the result through Preconditions.checkNotNull.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.IpListItem;

public final class TechInfoModule_ProvideIpListItemFactory implements Factory<IpListItem> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideIpListItemFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public IpListItem get() {
    // The module is asked again on every get(). A null result throws a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideIpListItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideIpListItemFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideIpListItemFactory(module);
  }

  public static IpListItem proxyProvideIpListItem(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIpListItem(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
