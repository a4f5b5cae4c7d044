/*
 * Supplies Talon models from one TalonTroubleTicketModule. inject fills a TalonBase's contacts
 * list and comments list, and getContacts and getComments hand out single items. Nothing is
 * cached: each call goes straight to a module provide method, so whether objects are reused
 * depends on the module. The module is fixed when build runs and shared by every later call.
 */
package ru.tordavan.weboper_mobile.Dagger.Components.Talon;

import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Dagger.Modules.Talon.TalonTroubleTicketModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.Talon.TalonTroubleTicketModule_ProvideCommentsFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.Talon.TalonTroubleTicketModule_ProvideCommentsListFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.Talon.TalonTroubleTicketModule_ProvideContactsFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.Talon.TalonTroubleTicketModule_ProvideContactsListFactory;
import ru.tordavan.weboper_mobile.Models.Talon.Comments;
import ru.tordavan.weboper_mobile.Models.Talon.Contacts;
import ru.tordavan.weboper_mobile.Models.Talon.TalonBase;
import ru.tordavan.weboper_mobile.Models.Talon.TalonBase_MembersInjector;

public final class DaggerTalonTroubleTicketComponent implements TalonTroubleTicketComponent {
  /**
   * Copied from the builder in initialize; it is never null after build, because build substitutes
   * a default module.
   */
  private TalonTroubleTicketModule talonTroubleTicketModule;

  private DaggerTalonTroubleTicketComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static TalonTroubleTicketComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    this.talonTroubleTicketModule = builder.talonTroubleTicketModule;
  }

  @Override
  public void inject(TalonBase talonBase) {
    injectTalonBase(talonBase);
  }

  @Override
  public Contacts getContacts() {
    // No scoping wraps this call, so each getContacts call asks the module again.
    return TalonTroubleTicketModule_ProvideContactsFactory.proxyProvideContacts(
        talonTroubleTicketModule);
  }

  @Override
  public Comments getComments() {
    return TalonTroubleTicketModule_ProvideCommentsFactory.proxyProvideComments(
        talonTroubleTicketModule);
  }

  /**
   * Sets the contacts list, then the comments list, each taken from the module at injection time;
   * injecting two TalonBase objects asks the module twice for each list.
   */
  private TalonBase injectTalonBase(TalonBase instance) {
    TalonBase_MembersInjector.injectContactsList(
        instance,
        TalonTroubleTicketModule_ProvideContactsListFactory.proxyProvideContactsList(
            talonTroubleTicketModule));
    TalonBase_MembersInjector.injectCommentsList(
        instance,
        TalonTroubleTicketModule_ProvideCommentsListFactory.proxyProvideCommentsList(
            talonTroubleTicketModule));
    return instance;
  }

  public static final class Builder {
    private TalonTroubleTicketModule talonTroubleTicketModule;

    private Builder() {}

    /**
     * Creates a default module when none was set, so a plain create() works without any setup.
     */
    public TalonTroubleTicketComponent build() {
      if (talonTroubleTicketModule == null) {
        this.talonTroubleTicketModule = new TalonTroubleTicketModule();
      }
      return new DaggerTalonTroubleTicketComponent(this);
    }

    public Builder talonTroubleTicketModule(TalonTroubleTicketModule talonTroubleTicketModule) {
      this.talonTroubleTicketModule = Preconditions.checkNotNull(talonTroubleTicketModule);
      return this;
    }
  }
}
