/*
 * Wraps AppModule.provideTalonTroubleTicketComponent as a Factory, so each get delegates to the
 * module and rejects a null result. Which component comes back depends on the module's state: a
 * new one on each call until a TalonTroubleTicket has been provided, and the stored one after
 * that.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Dagger.Components.Talon.TalonTroubleTicketComponent;

public final class AppModule_ProvideTalonTroubleTicketComponentFactory
    implements Factory<TalonTroubleTicketComponent> {
    private final AppModule module;

    public AppModule_ProvideTalonTroubleTicketComponentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public TalonTroubleTicketComponent get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(
            module.provideTalonTroubleTicketComponent(), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static AppModule_ProvideTalonTroubleTicketComponentFactory create(AppModule module) {
        return new AppModule_ProvideTalonTroubleTicketComponentFactory(module);
    }

    /**
     * Static entry that calls the module directly without building a factory, with the same null
     * check.
     */
    public static TalonTroubleTicketComponent proxyProvideTalonTroubleTicketComponent(AppModule instance) {
        return Preconditions.checkNotNull(
            instance.provideTalonTroubleTicketComponent(), "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
