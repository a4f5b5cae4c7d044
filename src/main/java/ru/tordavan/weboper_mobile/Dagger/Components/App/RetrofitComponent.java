/*
 * Declares a singleton-scoped graph, built from RetrofitModule, whose single entry point fills the
 * dependencies of an Auth instance.
 */
package ru.tordavan.weboper_mobile.Dagger.Components.App;

import dagger.Component;

import javax.inject.Singleton;

import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule;
import ru.tordavan.weboper_mobile.Network.Auth;

@Singleton
@Component(modules = { RetrofitModule.class })
public interface RetrofitComponent {
    void inject(Auth instance);
}
