/*
 * Sets the eight injected fields of a TechInfo from eight providers. The constructor, or create,
 * stores the providers. injectMembers then asks each provider for one value per call and passes it
 * to a static setter, which writes the matching package-visible field directly. The static setters
 * can also be called alone to set a single field on an existing instance.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TechInfo_MembersInjector implements MembersInjector<TechInfo> {

  /**
   * The providers are stored, not their values, so each injectMembers call asks for values anew.
   * Whether get returns a new instance or a shared one depends on how the provider is bound.
   */
  private final Provider<UserUtm> userUtmProvider;
  private final Provider<Dev> devsProvider;
  private final Provider<ConnectionPorts> connectionPortsProvider;
  private final Provider<IpList> ipListProvider;
  private final Provider<WhiteIps> whiteIpsProvider;
  private final Provider<StbRentals> stbRentalProvider;
  private final Provider<DhcpLeases> dhcpLeasesProvider;
  private final Provider<Accounts> accountsProvider;

  public TechInfo_MembersInjector(Provider<UserUtm> userUtmProvider, Provider<Dev> devsProvider,
      Provider<ConnectionPorts> connectionPortsProvider, Provider<IpList> ipListProvider,
      Provider<WhiteIps> whiteIpsProvider, Provider<StbRentals> stbRentalProvider,
      Provider<DhcpLeases> dhcpLeasesProvider, Provider<Accounts> accountsProvider) {
    this.userUtmProvider = userUtmProvider;
    this.devsProvider = devsProvider;
    this.connectionPortsProvider = connectionPortsProvider;
    this.ipListProvider = ipListProvider;
    this.whiteIpsProvider = whiteIpsProvider;
    this.stbRentalProvider = stbRentalProvider;
    this.dhcpLeasesProvider = dhcpLeasesProvider;
    this.accountsProvider = accountsProvider;
  }

  /**
   * Does the same as the constructor. The providers are passed through in the same order, so a
   * parameter mix-up here would put a provider into the wrong field.
   */
  public static MembersInjector<TechInfo> create(Provider<UserUtm> userUtmProvider,
      Provider<Dev> devsProvider, Provider<ConnectionPorts> connectionPortsProvider,
      Provider<IpList> ipListProvider, Provider<WhiteIps> whiteIpsProvider,
      Provider<StbRentals> stbRentalProvider, Provider<DhcpLeases> dhcpLeasesProvider,
      Provider<Accounts> accountsProvider) {
    return new TechInfo_MembersInjector(userUtmProvider, devsProvider, connectionPortsProvider, ipListProvider, whiteIpsProvider, stbRentalProvider, dhcpLeasesProvider, accountsProvider);
  }

  @Override
  public void injectMembers(TechInfo instance) {
    // Calls get on each provider once per call, in the same order as the fields are declared in
    // TechInfo, from userUtm to accounts.
    injectUserUtm(instance, userUtmProvider.get());
    injectDevs(instance, devsProvider.get());
    injectConnectionPorts(instance, connectionPortsProvider.get());
    injectIpList(instance, ipListProvider.get());
    injectWhiteIps(instance, whiteIpsProvider.get());
    injectStbRental(instance, stbRentalProvider.get());
    injectDhcpLeases(instance, dhcpLeasesProvider.get());
    injectAccounts(instance, accountsProvider.get());
  }

  /**
   * Writes the field directly because TechInfo declares its injected fields with no access
   * modifier. This only compiles because this class is in the same package.
   */
  public static void injectUserUtm(TechInfo instance, UserUtm userUtm) {
    instance.userUtm = userUtm;
  }

  public static void injectDevs(TechInfo instance, Dev devs) {
    instance.devs = devs;
  }

  public static void injectConnectionPorts(TechInfo instance, ConnectionPorts connectionPorts) {
    instance.connectionPorts = connectionPorts;
  }

  public static void injectIpList(TechInfo instance, IpList ipList) {
    instance.ipList = ipList;
  }

  public static void injectWhiteIps(TechInfo instance, WhiteIps whiteIps) {
    instance.whiteIps = whiteIps;
  }

  public static void injectStbRental(TechInfo instance, StbRentals stbRental) {
    instance.stbRental = stbRental;
  }

  public static void injectDhcpLeases(TechInfo instance, DhcpLeases dhcpLeases) {
    instance.dhcpLeases = dhcpLeases;
  }

  public static void injectAccounts(TechInfo instance, Accounts accounts) {
    instance.accounts = accounts;
  }
}
