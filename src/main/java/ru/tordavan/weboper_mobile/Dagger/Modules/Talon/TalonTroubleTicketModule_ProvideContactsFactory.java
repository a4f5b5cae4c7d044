/*
 * Wraps provideContacts behind Dagger's Factory interface, so each get() call builds a fresh
 * Contacts through the module and rejects a null result with a NullPointerException.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.Talon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.Talon.Contacts;

public final class TalonTroubleTicketModule_ProvideContactsFactory implements Factory<Contacts> {
  private final TalonTroubleTicketModule module;

  public TalonTroubleTicketModule_ProvideContactsFactory(TalonTroubleTicketModule module) {
    this.module = module;
  }

  @Override
  public Contacts get() {
    return Preconditions.checkNotNull(
        module.provideContacts(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Interchangeable with the constructor: both only bind the factory to the given module, which is
   * then read on every get().
   */
  public static TalonTroubleTicketModule_ProvideContactsFactory create(
      TalonTroubleTicketModule module) {
    return new TalonTroubleTicketModule_ProvideContactsFactory(module);
  }

  public static Contacts proxyProvideContacts(TalonTroubleTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContacts(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
