/*
 * Adapts TechInfoModule.provideWhiteIpItem to a Factory of WhiteIpItem. A component can obtain the
 * value through get() or, given only a module, through the static proxy method.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.WhiteIpItem;

public final class TechInfoModule_ProvideWhiteIpItemFactory implements Factory<WhiteIpItem> {
  private final TechInfoModule module;

  public TechInfoModule_ProvideWhiteIpItemFactory(TechInfoModule module) {
    this.module = module;
  }

  @Override
  public WhiteIpItem get() {
    // A null from the module stops here with a NullPointerException; otherwise the module's object
    // is returned as is.
    return Preconditions.checkNotNull(
        module.provideWhiteIpItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TechInfoModule_ProvideWhiteIpItemFactory create(TechInfoModule module) {
    return new TechInfoModule_ProvideWhiteIpItemFactory(module);
  }

  public static WhiteIpItem proxyProvideWhiteIpItem(TechInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWhiteIpItem(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
