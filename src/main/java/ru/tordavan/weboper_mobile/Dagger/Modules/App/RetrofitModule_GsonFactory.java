/*
 * Supplies RetrofitModule's Gson to Dagger. get calls module.gson on every request, so any reuse
 * of one instance happens outside this class. A null result fails with NullPointerException.
 * proxyGson does the same for a module passed in directly, and create only wraps the module.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_GsonFactory implements Factory<Gson> {
    private final RetrofitModule module;

    public RetrofitModule_GsonFactory(RetrofitModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(
                module.gson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitModule_GsonFactory create(RetrofitModule module) {
        return new RetrofitModule_GsonFactory(module);
    }

    public static Gson proxyGson(RetrofitModule instance) {
        return Preconditions.checkNotNull(
                instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
