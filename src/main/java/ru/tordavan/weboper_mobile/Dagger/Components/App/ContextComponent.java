/*
 * Smaller @Singleton Dagger component built only from ContextModule that exposes nothing but the
 * application Context.
 */
package ru.tordavan.weboper_mobile.Dagger.Components.App;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import ru.tordavan.weboper_mobile.Dagger.Modules.App.ContextModule;

@Singleton
@Component(modules = {ContextModule.class})
public interface ContextComponent {
    Context getAppContext();
}
