/*
 * Wraps TalonTroubleTicketModule.provideComments behind Dagger's Factory interface. Each get()
 * call yields a new Comments object, and a null result becomes a NullPointerException with a fixed
 * message.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.Talon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.Talon.Comments;

public final class TalonTroubleTicketModule_ProvideCommentsFactory implements Factory<Comments> {
  private final TalonTroubleTicketModule module;

  public TalonTroubleTicketModule_ProvideCommentsFactory(TalonTroubleTicketModule module) {
    this.module = module;
  }

  @Override
  public Comments get() {
    return Preconditions.checkNotNull(
        module.provideComments(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalonTroubleTicketModule_ProvideCommentsFactory create(
      TalonTroubleTicketModule module) {
    return new TalonTroubleTicketModule_ProvideCommentsFactory(module);
  }

  /**
   * Static route to the same null-checked call without building a factory; the caller passes the
   * module instance.
   */
  public static Comments proxyProvideComments(TalonTroubleTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideComments(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
