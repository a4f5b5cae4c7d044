/*
 * Builds a GsonConverterFactory by pulling a Gson from its provider and passing it to
 * RetrofitModule.gsonConverterFactory. The Gson provider is asked on every get, so when that
 * provider is unscoped each converter factory gets its own Gson instance.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule_GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
    private final RetrofitModule module;
    private final Provider<Gson> gsonProvider;

    public RetrofitModule_GsonConverterFactoryFactory(RetrofitModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public GsonConverterFactory get() {
        // checkNotNull throws NullPointerException with the message if the module returns null.
        return Preconditions.checkNotNull(
            module.gsonConverterFactory(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static RetrofitModule_GsonConverterFactoryFactory create(RetrofitModule module, Provider<Gson> gsonProvider) {
        return new RetrofitModule_GsonConverterFactoryFactory(module, gsonProvider);
    }

    /**
     * Static form for a caller that already has the Gson; no provider lookup happens.
     */
    public static GsonConverterFactory proxyGsonConverterFactory(RetrofitModule instance, Gson gson) {
        return Preconditions.checkNotNull(
            instance.gsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
