/*
 * Supplies Talon contact and comment models to a Dagger graph, pairing one shared list of each
 * kind with a fresh item for each request.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.Talon;

import dagger.Provides;

import ru.tordavan.weboper_mobile.Models.Talon.Comments;
import ru.tordavan.weboper_mobile.Models.Talon.CommentsList;
import ru.tordavan.weboper_mobile.Models.Talon.Contacts;
import ru.tordavan.weboper_mobile.Models.Talon.ContactsList;

@dagger.Module
public class TalonTroubleTicketModule {

    /**
     * Created once per module instance, so every injection served by this module receives this
     * same list and sees any change made to it.
     */
    private final ContactsList contactsList = new ContactsList();
    private final CommentsList commentsList = new CommentsList();

    @Provides
    ContactsList provideContactsList() {
        return contactsList;
    }

    @Provides
    Contacts provideContacts() {
        return new Contacts();
    }

    @Provides
    CommentsList provideCommentsList() {
        return commentsList;
    }

    @Provides
    Comments provideComments() {
        return new Comments();
    }
}
