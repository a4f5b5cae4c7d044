/*
 * Wraps provideContactsList behind Dagger's Factory interface. The module hands back its single
 * field, so repeated get() calls on the same module return one shared ContactsList.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.Talon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Models.Talon.ContactsList;

public final class TalonTroubleTicketModule_ProvideContactsListFactory
    implements Factory<ContactsList> {
  private final TalonTroubleTicketModule module;

  public TalonTroubleTicketModule_ProvideContactsListFactory(TalonTroubleTicketModule module) {
    this.module = module;
  }

  @Override
  public ContactsList get() {
    return Preconditions.checkNotNull(
        module.provideContactsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TalonTroubleTicketModule_ProvideContactsListFactory create(
      TalonTroubleTicketModule module) {
    return new TalonTroubleTicketModule_ProvideContactsListFactory(module);
  }

  /**
   * Calls the module method directly on the passed instance, applying the same null check as get()
   * without allocating a factory object.
   */
  public static ContactsList proxyProvideContactsList(TalonTroubleTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContactsList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
