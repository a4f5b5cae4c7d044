/*
 * Calls RetrofitModule.postQueryWrapper on each get, which builds a new PostQueryWrapper each
 * time; keeping one instance is left to whoever caches this factory's result.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class RetrofitModule_PostQueryWrapperFactory implements Factory<PostQueryWrapper> {
    private final RetrofitModule module;

    public RetrofitModule_PostQueryWrapperFactory(RetrofitModule module) {
        this.module = module;
    }

    @Override
    public PostQueryWrapper get() {
        // NullPointerException with the message if null comes back.
        return Preconditions.checkNotNull(
                module.postQueryWrapper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitModule_PostQueryWrapperFactory create(RetrofitModule module) {
        return new RetrofitModule_PostQueryWrapperFactory(module);
    }

    /**
     * Static form taking the module directly.
     */
    public static PostQueryWrapper proxyPostQueryWrapper(RetrofitModule instance) {
        return Preconditions.checkNotNull(
                instance.postQueryWrapper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
