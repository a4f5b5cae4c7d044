/*
 * Declares an unscoped graph over TalonTroubleTicketModule that fills a TalonBase's members and
 * hands out single Contacts and Comments objects on request.
 */
package ru.tordavan.weboper_mobile.Dagger.Components.Talon;

import dagger.Component;

import ru.tordavan.weboper_mobile.Dagger.Modules.Talon.TalonTroubleTicketModule;
import ru.tordavan.weboper_mobile.Models.Talon.Comments;
import ru.tordavan.weboper_mobile.Models.Talon.Contacts;
import ru.tordavan.weboper_mobile.Models.Talon.TalonBase;

@Component(modules = { TalonTroubleTicketModule.class })
public interface TalonTroubleTicketComponent {
    void inject(TalonBase instance);

    Contacts getContacts();

    Comments getComments();
}
