/*
 * Supplies app-wide objects from fields of one module instance: the Retrofit component, a TechInfo
 * and a TalonTroubleTicket model, and the components built with their modules. Each provide method
 * builds its object on the first call and keeps it in a field, so the same module instance hands
 * out the same object afterwards even though no method is scoped. The model providers build and
 * store their component before creating the model. Each component provider reuses its stored
 * component only once the matching model exists.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.Provides;

import ru.tordavan.weboper_mobile.Dagger.Components.App.DaggerRetrofitComponent;
import ru.tordavan.weboper_mobile.Dagger.Components.App.RetrofitComponent;
import ru.tordavan.weboper_mobile.Dagger.Components.Talon.DaggerTalonTroubleTicketComponent;
import ru.tordavan.weboper_mobile.Dagger.Components.Talon.TalonTroubleTicketComponent;
import ru.tordavan.weboper_mobile.Dagger.Components.TechInfo.DaggerTechInfoComponent;
import ru.tordavan.weboper_mobile.Dagger.Components.TechInfo.TechInfoComponent;
import ru.tordavan.weboper_mobile.Dagger.Modules.Talon.TalonTroubleTicketModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;

@dagger.Module
public class AppModule {
    /**
     * Null until provideTechInfo runs; provideTechInfoComponent decides on this field rather than
     * on techInfoComponent.
     */
    private TechInfo techInfo;
    private TechInfoComponent techInfoComponent;
    private RetrofitComponent retrofitComponent;
    private TalonTroubleTicket talonTroubleTicket;
    private TalonTroubleTicketComponent talonTroubleTicketComponent;

    @Provides
    RetrofitComponent retrofitComponent() {
        // Built once per module instance; later calls return the stored component.
        if (retrofitComponent == null) {
            retrofitComponent = DaggerRetrofitComponent.builder().build();
        }
        return retrofitComponent;
    }

    @Provides
    TechInfo provideTechInfo() {
        if (techInfo == null) {
            // The component is stored before the model is made, so a later
            // provideTechInfoComponent returns this same component.
            if (techInfoComponent == null) {
                techInfoComponent =
                        DaggerTechInfoComponent.builder()
                        .techInfoModule(new TechInfoModule()).build();
            }
            techInfo = new TechInfo();
        }
        return techInfo;
    }

    @Provides
    TechInfoComponent provideTechInfoComponent() {
        // While no TechInfo has been provided, every call builds and stores a fresh component,
        // replacing the previous one; after provideTechInfo has run, the stored component is
        // returned unchanged.
        if (techInfo == null) {
            techInfoComponent =
                    DaggerTechInfoComponent.builder()
                            .techInfoModule(new TechInfoModule()).build();
        }
        return techInfoComponent;
    }

    @Provides
    TalonTroubleTicket provideTalonTroubleTicket() {
        if (talonTroubleTicket == null) {
            if (talonTroubleTicketComponent == null) {
                talonTroubleTicketComponent =
                        DaggerTalonTroubleTicketComponent.builder()
                                .talonTroubleTicketModule(new TalonTroubleTicketModule()).build();
            }
            talonTroubleTicket = new TalonTroubleTicket();
        }
        return talonTroubleTicket;
    }

    @Provides
    TalonTroubleTicketComponent provideTalonTroubleTicketComponent() {
        // The TechInfo pair follows the same rule: until provideTalonTroubleTicket runs, each call
        // replaces the stored component with a new one.
        if (talonTroubleTicket == null) {
            talonTroubleTicketComponent =
                    DaggerTalonTroubleTicketComponent.builder()
                            .talonTroubleTicketModule(new TalonTroubleTicketModule()).build();
        }
        return talonTroubleTicketComponent;
    }
}
