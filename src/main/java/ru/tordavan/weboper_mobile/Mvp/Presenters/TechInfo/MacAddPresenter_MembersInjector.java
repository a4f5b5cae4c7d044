/*
 * Sets the three injected fields of MacAddPresenter (the talon ticket, the tech info and the query
 * wrapper) from their Providers. The constructor and create only keep the providers. injectMembers
 * fetches each value with get() and assigns the fields one after another. The static inject
 * methods assign a value they are given, without using any provider.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.TechInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class MacAddPresenter_MembersInjector implements MembersInjector<MacAddPresenter> {
  private final Provider<TalonTroubleTicket> talonTroubleTicketProvider;

  private final Provider<TechInfo> techInfoProvider;

  private final Provider<PostQueryWrapper> postQueryProvider;

  public MacAddPresenter_MembersInjector(
      Provider<TalonTroubleTicket> talonTroubleTicketProvider,
      Provider<TechInfo> techInfoProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    this.talonTroubleTicketProvider = talonTroubleTicketProvider;
    this.techInfoProvider = techInfoProvider;
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<MacAddPresenter> create(
      Provider<TalonTroubleTicket> talonTroubleTicketProvider,
      Provider<TechInfo> techInfoProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    return new MacAddPresenter_MembersInjector(
        talonTroubleTicketProvider, techInfoProvider, postQueryProvider);
  }

  @Override
  public void injectMembers(MacAddPresenter instance) {
    // The fields are filled in declaration order, and each provider is asked once for this
    // instance.
    injectTalonTroubleTicket(instance, talonTroubleTicketProvider.get());
    injectTechInfo(instance, techInfoProvider.get());
    injectPostQuery(instance, postQueryProvider.get());
  }

  /**
   * Can be used alone to set one field with a value that has already been obtained.
   */
  public static void injectTalonTroubleTicket(
      MacAddPresenter instance, TalonTroubleTicket talonTroubleTicket) {
    instance.talonTroubleTicket = talonTroubleTicket;
  }

  public static void injectTechInfo(MacAddPresenter instance, TechInfo techInfo) {
    instance.techInfo = techInfo;
  }

  public static void injectPostQuery(MacAddPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
