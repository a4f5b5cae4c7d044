/*
 * Adapts AuthModule.provideAuth to a Factory. Every get calls the module, which builds a new Auth,
 * so a single shared instance depends on the caller caching the result.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Network.Auth;

public final class AuthModule_ProvideAuthFactory implements Factory<Auth> {
    private final AuthModule module;

    public AuthModule_ProvideAuthFactory(AuthModule module) {
        this.module = module;
    }

    @Override
    public Auth get() {
        // NullPointerException with this message if provideAuth ever returns null.
        return Preconditions.checkNotNull(module.provideAuth(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AuthModule_ProvideAuthFactory create(AuthModule module) {
        return new AuthModule_ProvideAuthFactory(module);
    }

    /**
     * Static form taking the module directly; each call also makes a new Auth.
     */
    public static Auth proxyProvideAuth(AuthModule instance) {
        return Preconditions.checkNotNull(
            instance.provideAuth(), "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
