/*
 * Injects the ticket model and the network wrapper into TalonCommentsPresenter. create wraps one
 * provider for each. Each injectMembers call takes one instance from each provider and writes them
 * into the presenter's package-visible fields, the ticket first.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class TalonCommentsPresenter_MembersInjector
    implements MembersInjector<TalonCommentsPresenter> {
  private final Provider<TalonTroubleTicket> talonTroubleTicketProvider;

  private final Provider<PostQueryWrapper> postQueryProvider;

  public TalonCommentsPresenter_MembersInjector(
      Provider<TalonTroubleTicket> talonTroubleTicketProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    this.talonTroubleTicketProvider = talonTroubleTicketProvider;
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<TalonCommentsPresenter> create(
      Provider<TalonTroubleTicket> talonTroubleTicketProvider,
      Provider<PostQueryWrapper> postQueryProvider) {
    return new TalonCommentsPresenter_MembersInjector(
        talonTroubleTicketProvider, postQueryProvider);
  }

  @Override
  public void injectMembers(TalonCommentsPresenter instance) {
    // The presenter's constructor reads talonTroubleTicket as soon as its inject call returns, so
    // both fields must be written here before that.
    injectTalonTroubleTicket(instance, talonTroubleTicketProvider.get());
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectTalonTroubleTicket(
      TalonCommentsPresenter instance, TalonTroubleTicket talonTroubleTicket) {
    // A plain field write with no null check. A null from the provider reaches the presenter,
    // whose setup then shows no comments.
    instance.talonTroubleTicket = talonTroubleTicket;
  }

  public static void injectPostQuery(TalonCommentsPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
