/*
 * Supplies TechInfo model objects from two modules. TechInfoModule feeds the TechInfo injection
 * and the single-item getters, while TariffsModule feeds the Account injection and the two tariff
 * getters. Both modules are fixed at build time and held for the component's life. Nothing is
 * cached, so each inject or getter call asks a module again. Injecting a TechInfo does not inject
 * the Account objects it receives; an Account gets its tariff lists only when it is passed to
 * inject(Account).
 */
package ru.tordavan.weboper_mobile.Dagger.Components.TechInfo;

import dagger.internal.Preconditions;

import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TariffsModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TariffsModule_ProvideTariffInetFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TariffsModule_ProvideTariffTvFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TariffsModule_ProvideTariffsInetFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TariffsModule_ProvideTariffsTvFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideAccountFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideAccountsFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideConnectionPortsFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideConnetionPortFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideDevFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideDhcpLeaseFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideDhcpLeasesFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideIpListFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideIpListItemFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideStbRentalFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideStbRentalsFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideUserUtmFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideWhiteIpItemFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule_ProvideWhiteIpsFactory;
import ru.tordavan.weboper_mobile.Models.TechInfo.Account;
import ru.tordavan.weboper_mobile.Models.TechInfo.Account_MembersInjector;
import ru.tordavan.weboper_mobile.Models.TechInfo.ConnectionPort;
import ru.tordavan.weboper_mobile.Models.TechInfo.DhcpLease;
import ru.tordavan.weboper_mobile.Models.TechInfo.IpListItem;
import ru.tordavan.weboper_mobile.Models.TechInfo.StbRental;
import ru.tordavan.weboper_mobile.Models.TechInfo.TariffInet;
import ru.tordavan.weboper_mobile.Models.TechInfo.TariffTv;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo_MembersInjector;
import ru.tordavan.weboper_mobile.Models.TechInfo.WhiteIpItem;

public final class DaggerTechInfoComponent implements TechInfoComponent {
  /**
   * Source for the TechInfo members and most getters; never null after build.
   */
  private TechInfoModule techInfoModule;

  /**
   * Used only by the Account injection and the tariff getters; the TechInfo path never reads it.
   */
  private TariffsModule tariffsModule;

  private DaggerTechInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static TechInfoComponent create() {
    return builder().build();
  }

  /**
   * Only copies the two modules; no provider objects are built, since every binding here is
   * unscoped and is called directly.
   */
  private void initialize(final Builder builder) {

    this.techInfoModule = builder.techInfoModule;

    this.tariffsModule = builder.tariffsModule;
  }

  @Override
  public void inject(TechInfo techInfo) {
    injectTechInfo(techInfo);
  }

  /**
   * Fills only the tariff lists of the given Account; it does not touch any TechInfo.
   */
  @Override
  public void inject(Account account) {
    injectAccount(account);
  }

  @Override
  public ConnectionPort getConnetionPort() {
    return TechInfoModule_ProvideConnetionPortFactory.proxyProvideConnetionPort(techInfoModule);
  }

  @Override
  public IpListItem getIpListItem() {
    return TechInfoModule_ProvideIpListItemFactory.proxyProvideIpListItem(techInfoModule);
  }

  @Override
  public WhiteIpItem getWhiteIpItem() {
    return TechInfoModule_ProvideWhiteIpItemFactory.proxyProvideWhiteIpItem(techInfoModule);
  }

  @Override
  public StbRental getStbRental() {
    return TechInfoModule_ProvideStbRentalFactory.proxyProvideStbRental(techInfoModule);
  }

  @Override
  public DhcpLease getDhcpLease() {
    return TechInfoModule_ProvideDhcpLeaseFactory.proxyProvideDhcpLease(techInfoModule);
  }

  /**
   * Returns the module's Account as is; its tariff lists are set only by a later inject(Account)
   * call on that object.
   */
  @Override
  public Account getAccount() {
    return TechInfoModule_ProvideAccountFactory.proxyProvideAccount(techInfoModule);
  }

  /**
   * Served from tariffsModule, unlike the getters above, which all use techInfoModule.
   */
  @Override
  public TariffTv getTariffTv() {
    return TariffsModule_ProvideTariffTvFactory.proxyProvideTariffTv(tariffsModule);
  }

  @Override
  public TariffInet getTariffInet() {
    return TariffsModule_ProvideTariffInetFactory.proxyProvideTariffInet(tariffsModule);
  }

  /**
   * Sets eight members one after another, each from a fresh call to techInfoModule; none of these
   * steps use tariffsModule.
   */
  private TechInfo injectTechInfo(TechInfo instance) {
    TechInfo_MembersInjector.injectUserUtm(
        instance, TechInfoModule_ProvideUserUtmFactory.proxyProvideUserUtm(techInfoModule));
    TechInfo_MembersInjector.injectDevs(
        instance, TechInfoModule_ProvideDevFactory.proxyProvideDev(techInfoModule));
    TechInfo_MembersInjector.injectConnectionPorts(
        instance,
        TechInfoModule_ProvideConnectionPortsFactory.proxyProvideConnectionPorts(techInfoModule));
    TechInfo_MembersInjector.injectIpList(
        instance, TechInfoModule_ProvideIpListFactory.proxyProvideIpList(techInfoModule));
    TechInfo_MembersInjector.injectWhiteIps(
        instance, TechInfoModule_ProvideWhiteIpsFactory.proxyProvideWhiteIps(techInfoModule));
    TechInfo_MembersInjector.injectStbRental(
        instance, TechInfoModule_ProvideStbRentalsFactory.proxyProvideStbRentals(techInfoModule));
    TechInfo_MembersInjector.injectDhcpLeases(
        instance, TechInfoModule_ProvideDhcpLeasesFactory.proxyProvideDhcpLeases(techInfoModule));
    // The accounts are stored as the module gives them; the Account objects inside are not run
    // through injectAccount here.
    TechInfo_MembersInjector.injectAccounts(
        instance, TechInfoModule_ProvideAccountsFactory.proxyProvideAccounts(techInfoModule));
    return instance;
  }

  /**
   * Sets the internet tariff list, then the TV tariff list, both from tariffsModule.
   */
  private Account injectAccount(Account instance) {
    Account_MembersInjector.injectTariffsInet(
        instance, TariffsModule_ProvideTariffsInetFactory.proxyProvideTariffsInet(tariffsModule));
    Account_MembersInjector.injectTariffsTv(
        instance, TariffsModule_ProvideTariffsTvFactory.proxyProvideTariffsTv(tariffsModule));
    return instance;
  }

  public static final class Builder {
    private TechInfoModule techInfoModule;

    private TariffsModule tariffsModule;

    private Builder() {}

    /**
     * Each module gets its default independently: if only techInfoModule was set, tariffsModule is
     * still created here with new TariffsModule().
     */
    public TechInfoComponent build() {
      if (techInfoModule == null) {
        this.techInfoModule = new TechInfoModule();
      }
      if (tariffsModule == null) {
        this.tariffsModule = new TariffsModule();
      }
      return new DaggerTechInfoComponent(this);
    }

    public Builder techInfoModule(TechInfoModule techInfoModule) {
      // Null is rejected at once, so the defaults in build only cover setters that were never
      // called.
      this.techInfoModule = Preconditions.checkNotNull(techInfoModule);
      return this;
    }

    public Builder tariffsModule(TariffsModule tariffsModule) {
      this.tariffsModule = Preconditions.checkNotNull(tariffsModule);
      return this;
    }
  }
}
