/*
 * Exposes AppModule.provideTechInfo as a Factory; get delegates each time and rejects null, and
 * the module's field cache makes the result the same object for a given module.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

public final class AppModule_ProvideTechInfoFactory implements Factory<TechInfo> {
    private final AppModule module;

    public AppModule_ProvideTechInfoFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public TechInfo get() {
        // checkNotNull throws NullPointerException with the given message on a null result.
        return Preconditions.checkNotNull(module.provideTechInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideTechInfoFactory create(AppModule module) {
        return new AppModule_ProvideTechInfoFactory(module);
    }

    /**
     * Static form for callers that pass the module instance directly.
     */
    public static TechInfo proxyProvideTechInfo(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideTechInfo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
