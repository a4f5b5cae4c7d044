/*
 * Produces the PostQuery client by taking a Retrofit from its provider and letting RetrofitModule
 * create the interface implementation. Each get asks the provider again and makes a new proxy, so
 * sharing one PostQuery relies on the caller caching it under the Singleton scope.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.tordavan.weboper_mobile.Interfaces.PostQuery;

public final class RetrofitModule_PostQueryFactory implements Factory<PostQuery> {
    private final RetrofitModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitModule_PostQueryFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PostQuery get() {
        // Null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.postQuery(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitModule_PostQueryFactory create(
            RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        return new RetrofitModule_PostQueryFactory(module, retrofitProvider);
    }

    /**
     * Static form taking an existing Retrofit and skipping the provider.
     */
    public static PostQuery proxyPostQuery(RetrofitModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.postQuery(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
