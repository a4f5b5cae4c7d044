/*
 * Fetches the NavigatorHolder from CiceroneModule on each get and rejects null. Every get returns
 * the holder of the module's single Cicerone, which is paired with the router that
 * CiceroneModule_GetRouterFactory returns.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.NavigatorHolder;

public final class CiceroneModule_GetNavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final CiceroneModule module;

    public CiceroneModule_GetNavigatorHolderFactory(CiceroneModule module) {
        this.module = module;
    }

    @Override
    public NavigatorHolder get() {
        // Null from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.getNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CiceroneModule_GetNavigatorHolderFactory create(CiceroneModule module) {
        return new CiceroneModule_GetNavigatorHolderFactory(module);
    }

    /**
     * Static variant for callers that already have the module instance.
     */
    public static NavigatorHolder proxyGetNavigatorHolder(CiceroneModule instance) {
        return Preconditions.checkNotNull(
                instance.getNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
