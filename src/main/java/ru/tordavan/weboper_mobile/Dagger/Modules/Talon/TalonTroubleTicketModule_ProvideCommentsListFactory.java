/*
 * Wraps provideCommentsList behind Dagger's Factory interface. Because the module returns its own
 * field, every get() on factories sharing one module returns the same CommentsList.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.Talon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.Talon.CommentsList;

public final class TalonTroubleTicketModule_ProvideCommentsListFactory
    implements Factory<CommentsList> {
  private final TalonTroubleTicketModule module;

  public TalonTroubleTicketModule_ProvideCommentsListFactory(TalonTroubleTicketModule module) {
    this.module = module;
  }

  @Override
  public CommentsList get() {
    // Preconditions.checkNotNull throws NullPointerException with the given message if the module
    // method returns null; otherwise it passes the value through unchanged.
    return Preconditions.checkNotNull(
        module.provideCommentsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalonTroubleTicketModule_ProvideCommentsListFactory create(
      TalonTroubleTicketModule module) {
    return new TalonTroubleTicketModule_ProvideCommentsListFactory(module);
  }

  public static CommentsList proxyProvideCommentsList(TalonTroubleTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommentsList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
