/*
 * Sets the three injected fields of a TalonHeaderPresenter from their providers. injectMembers
 * asks each provider for a value, in the order ticket, tech info, network wrapper. It hands each
 * value to a static setter that writes the field directly, and those setters can also be called on
 * their own with ready values. The class shares the presenter's package because the fields it
 * writes have no access modifier.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class TalonHeaderPresenter_MembersInjector
    implements MembersInjector<TalonHeaderPresenter> {
  private final Provider<TalonTroubleTicket> talonTroubleTicketProvider;

  private final Provider<TechInfo> techInfoProvider;

  private final Provider<PostQueryWrapper> postQueryProvider;

  /**
   * Keeps providers rather than values, so each injectMembers call asks them again.
   */
  public TalonHeaderPresenter_MembersInjector(
      Provider<TalonTroubleTicket> talonTroubleTicketProvider,
      Provider<TechInfo> techInfoProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    this.talonTroubleTicketProvider = talonTroubleTicketProvider;
    this.techInfoProvider = techInfoProvider;
    this.postQueryProvider = postQueryProvider;
  }

  /**
   * Same effect as calling the constructor with these providers.
   */
  public static MembersInjector<TalonHeaderPresenter> create(
      Provider<TalonTroubleTicket> talonTroubleTicketProvider,
      Provider<TechInfo> techInfoProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    return new TalonHeaderPresenter_MembersInjector(
        talonTroubleTicketProvider, techInfoProvider, postQueryProvider);
  }

  @Override
  public void injectMembers(TalonHeaderPresenter instance) {
    injectTalonTroubleTicket(instance, talonTroubleTicketProvider.get());
    injectTechInfo(instance, techInfoProvider.get());
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectTalonTroubleTicket(
      TalonHeaderPresenter instance, TalonTroubleTicket talonTroubleTicket) {
    instance.talonTroubleTicket = talonTroubleTicket;
  }

  public static void injectTechInfo(
      TalonHeaderPresenter instance, TechInfo techInfo) {
    instance.techInfo = techInfo;
  }

  public static void injectPostQuery(
      TalonHeaderPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
