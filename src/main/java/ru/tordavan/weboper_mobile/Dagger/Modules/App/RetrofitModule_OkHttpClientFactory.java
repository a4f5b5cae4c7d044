/*
 * Dagger factory for the OkHttpClient that RetrofitModule builds. Both get and the static
 * proxyOkHttpClient call module.okHttpClient afresh, with no caching here, and turn a null return
 * into a NullPointerException that carries the message below. create only wraps the module given
 * to it.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_OkHttpClientFactory implements Factory<OkHttpClient> {
    private final RetrofitModule module;

    public RetrofitModule_OkHttpClientFactory(RetrofitModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.okHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitModule_OkHttpClientFactory create(RetrofitModule module) {
        return new RetrofitModule_OkHttpClientFactory(module);
    }

    public static OkHttpClient proxyOkHttpClient(RetrofitModule instance) {
        return Preconditions.checkNotNull(
                instance.okHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
