/*
 * Delegates to AppModule.retrofitComponent on every get, turning a null result into an error. The
 * module builds the component on the first call and reuses it, so all gets through the same module
 * share one component.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Dagger.Components.App.RetrofitComponent;

public final class AppModule_RetrofitComponentFactory implements Factory<RetrofitComponent> {
    private final AppModule module;

    public AppModule_RetrofitComponentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RetrofitComponent get() {
        // A null here throws NullPointerException with the message.
        return Preconditions.checkNotNull(
                module.retrofitComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_RetrofitComponentFactory create(AppModule module) {
        return new AppModule_RetrofitComponentFactory(module);
    }

    /**
     * Calls the module directly without a factory object, with the same null check.
     */
    public static RetrofitComponent proxyRetrofitComponent(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.retrofitComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
