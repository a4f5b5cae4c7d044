/*
 * Assembles Retrofit from three providers: an OkHttpClient, a GsonConverterFactory and a Gson,
 * passed in that order to RetrofitModule.retrofit. Every get asks all three providers again, so
 * unless the result is cached, each call yields a new Retrofit with a new client and converter.
 * The base URL is read from the system property at each build, so a property change affects only
 * Retrofit instances built afterwards.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitModule_RetrofitFactory implements Factory<Retrofit> {
    private final RetrofitModule module;
    /**
     * Providers are held instead of values, so nothing is built until get runs.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
    private final Provider<Gson> gsonProvider;

    public RetrofitModule_RetrofitFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider,
        Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated left to right: the client first, then the converter factory,
        // then Gson; the converter factory provider may itself ask for a separate Gson.
        return Preconditions.checkNotNull(
            module.retrofit(okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), gsonProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static RetrofitModule_RetrofitFactory create(
        RetrofitModule module,
        Provider<OkHttpClient> okHttpClientProvider,
        Provider<GsonConverterFactory> gsonConverterFactoryProvider,
        Provider<Gson> gsonProvider
    ) {
        return new RetrofitModule_RetrofitFactory(
            module, okHttpClientProvider, gsonConverterFactoryProvider, gsonProvider
        );
    }

    /**
     * Static form for callers that already hold the three dependencies; no providers are
     * consulted.
     */
    public static Retrofit proxyRetrofit(
        RetrofitModule instance,
        OkHttpClient httpClient,
        GsonConverterFactory gsonConverterFactory,
        Gson gson
    ) {
        // NullPointerException with the message if the module returns null.
        return Preconditions.checkNotNull(
            instance.retrofit(httpClient, gsonConverterFactory, gson),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
