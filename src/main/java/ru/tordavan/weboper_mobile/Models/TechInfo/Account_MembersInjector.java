/*
 * Sets Account's two tariff fields from providers; this works because those fields are
 * package-private and this class is in Account's package. injectMembers takes one value from each
 * provider on every call. The static inject methods write a given value straight into the field,
 * for callers that already hold one.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Account_MembersInjector implements MembersInjector<Account> {
  private final Provider<TariffsInet> tariffsInetProvider;
  private final Provider<TariffsTv> tariffsTvProvider;

  public Account_MembersInjector(
      Provider<TariffsInet> tariffsInetProvider, Provider<TariffsTv> tariffsTvProvider) {
    this.tariffsInetProvider = tariffsInetProvider;
    this.tariffsTvProvider = tariffsTvProvider;
  }

  public static MembersInjector<Account> create(
      Provider<TariffsInet> tariffsInetProvider, Provider<TariffsTv> tariffsTvProvider) {
    return new Account_MembersInjector(tariffsInetProvider, tariffsTvProvider);
  }

  @Override
  public void injectMembers(Account instance) {
    injectTariffsInet(instance, tariffsInetProvider.get());
    injectTariffsTv(instance, tariffsTvProvider.get());
  }

  public static void injectTariffsInet(Account instance, TariffsInet tariffsInet) {
    instance.tariffsInet = tariffsInet;
  }

  public static void injectTariffsTv(Account instance, TariffsTv tariffsTv) {
    instance.tariffsTv = tariffsTv;
  }
}
