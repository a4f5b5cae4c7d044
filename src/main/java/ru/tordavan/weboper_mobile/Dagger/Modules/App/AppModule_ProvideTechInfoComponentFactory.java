/*
 * Hands out AppModule's TechInfoComponent through the Factory interface, delegating on every get
 * with a null check. The result varies with the module's state: until provideTechInfo has run,
 * each get yields a newly built component.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Dagger.Components.TechInfo.TechInfoComponent;

public final class AppModule_ProvideTechInfoComponentFactory implements Factory<TechInfoComponent> {
    private final AppModule module;

    public AppModule_ProvideTechInfoComponentFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public TechInfoComponent get() {
        // Throws NullPointerException with the message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideTechInfoComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideTechInfoComponentFactory create(AppModule module) {
        return new AppModule_ProvideTechInfoComponentFactory(module);
    }

    /**
     * Static variant taking the module directly; same delegation and check.
     */
    public static TechInfoComponent proxyProvideTechInfoComponent(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTechInfoComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
