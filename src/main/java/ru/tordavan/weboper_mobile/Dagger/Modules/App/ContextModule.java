/*
 * Dagger module that provides the Context given to its constructor as a singleton, so every
 * injection in a singleton-scoped component gets the same object.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context context() {
        return context;
    }
}
