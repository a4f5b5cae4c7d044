/*
 * Injects the ticket model and the network wrapper into TalonHeadPresenter. create wraps one
 * provider for each. Each injectMembers call takes one instance from each provider and writes them
 * into the presenter's package-visible fields, the ticket first.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class TalonHeadPresenter_MembersInjector implements MembersInjector<TalonHeadPresenter> {
  private final Provider<TalonTroubleTicket> talonTroubleTicketProvider;

  private final Provider<PostQueryWrapper> postQueryProvider;

  public TalonHeadPresenter_MembersInjector(
      Provider<TalonTroubleTicket> talonTroubleTicketProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    this.talonTroubleTicketProvider = talonTroubleTicketProvider;
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<TalonHeadPresenter> create(
      Provider<TalonTroubleTicket> talonTroubleTicketProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    return new TalonHeadPresenter_MembersInjector(talonTroubleTicketProvider, postQueryProvider);
  }

  @Override
  public void injectMembers(TalonHeadPresenter instance) {
    // Called from the presenter's constructor through the app component. Both fields are set
    // before setContext can build dialogs from the ticket.
    injectTalonTroubleTicket(instance, talonTroubleTicketProvider.get());
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectTalonTroubleTicket(
      TalonHeadPresenter instance, TalonTroubleTicket talonTroubleTicket) {
    // A plain field write with no null check. A null here would make the presenter's later ticket
    // reads throw NullPointerException.
    instance.talonTroubleTicket = talonTroubleTicket;
  }

  public static void injectPostQuery(TalonHeadPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
