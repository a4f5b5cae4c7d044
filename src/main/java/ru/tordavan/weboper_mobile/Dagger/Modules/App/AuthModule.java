/*
 * Supplies Auth, created with its no-argument constructor; Singleton lets a scoped component keep
 * one instance.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.Provides;

import javax.inject.Singleton;

import ru.tordavan.weboper_mobile.Network.Auth;

@dagger.Module
public class AuthModule {
    @Provides @Singleton
    Auth provideAuth() {
        return new Auth();
    }
}
