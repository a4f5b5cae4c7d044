/*
 * Returns the module's Cicerone router on each get, with a null check. Since the Cicerone lives in
 * a module field, every get on one module yields the router tied to the same navigator holder.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Router;

public final class CiceroneModule_GetRouterFactory implements Factory<Router> {
    private final CiceroneModule module;

    public CiceroneModule_GetRouterFactory(CiceroneModule module) {
        this.module = module;
    }

    @Override
    public Router get() {
        // Throws NullPointerException with the message if the module returns null.
        return Preconditions.checkNotNull(
                module.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CiceroneModule_GetRouterFactory create(CiceroneModule module) {
        return new CiceroneModule_GetRouterFactory(module);
    }

    /**
     * Static form taking the module, with the same check.
     */
    public static Router proxyGetRouter(CiceroneModule instance) {
        return Preconditions.checkNotNull(
                instance.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
