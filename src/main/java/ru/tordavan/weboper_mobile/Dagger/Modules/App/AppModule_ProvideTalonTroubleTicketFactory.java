/*
 * Adapts AppModule.provideTalonTroubleTicket to the Factory interface; get calls the module every
 * time and fails on null. Because the module caches the ticket in a field, repeated get calls on
 * the same module return one instance.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;

public final class AppModule_ProvideTalonTroubleTicketFactory implements Factory<TalonTroubleTicket> {
    private final AppModule module;

    public AppModule_ProvideTalonTroubleTicketFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public TalonTroubleTicket get() {
        // A null return becomes a NullPointerException carrying this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(
            module.provideTalonTroubleTicket(), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static AppModule_ProvideTalonTroubleTicketFactory create(AppModule module) {
        return new AppModule_ProvideTalonTroubleTicketFactory(module);
    }

    /**
     * Same call and check for callers holding only the module instance.
     */
    public static TalonTroubleTicket proxyProvideTalonTroubleTicket(AppModule instance) {
        return Preconditions.checkNotNull(
            instance.provideTalonTroubleTicket(), "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
