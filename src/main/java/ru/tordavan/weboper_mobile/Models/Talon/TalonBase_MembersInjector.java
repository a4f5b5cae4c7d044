/*
 * Fills the two list fields of a TalonBase from providers: injectMembers asks each provider for
 * one value and assigns contactsList, then commentsList. The static helpers each write a single
 * field directly; this works because those fields are package-private and this class is in the
 * same package.
 */
package ru.tordavan.weboper_mobile.Models.Talon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalonBase_MembersInjector implements MembersInjector<TalonBase> {
  private final Provider<ContactsList> contactsListProvider;

  private final Provider<CommentsList> commentsListProvider;

  public TalonBase_MembersInjector(
      Provider<ContactsList> contactsListProvider,
      Provider<CommentsList> commentsListProvider) {
    this.contactsListProvider = contactsListProvider;
    this.commentsListProvider = commentsListProvider;
  }

  public static MembersInjector<TalonBase> create(
      Provider<ContactsList> contactsListProvider,
      Provider<CommentsList> commentsListProvider) {
    return new TalonBase_MembersInjector(contactsListProvider, commentsListProvider);
  }

  @Override
  public void injectMembers(TalonBase instance) {
    injectContactsList(instance, contactsListProvider.get());
    injectCommentsList(instance, commentsListProvider.get());
  }

  public static void injectContactsList(
      TalonBase instance, ContactsList contactsList) {
    instance.contactsList = contactsList;
  }

  public static void injectCommentsList(
      TalonBase instance, CommentsList commentsList) {
    instance.commentsList = commentsList;
  }
}
