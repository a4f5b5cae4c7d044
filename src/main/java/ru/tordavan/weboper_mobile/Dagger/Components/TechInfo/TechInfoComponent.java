/*
 * Declares an unscoped graph over TechInfoModule and TariffsModule, with two inject entry points
 * that fill TechInfo and Account members and eight getters that each return a single model item.
 */
package ru.tordavan.weboper_mobile.Dagger.Components.TechInfo;

import dagger.Component;

import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TariffsModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo.TechInfoModule;
import ru.tordavan.weboper_mobile.Models.TechInfo.Account;
import ru.tordavan.weboper_mobile.Models.TechInfo.ConnectionPort;
import ru.tordavan.weboper_mobile.Models.TechInfo.DhcpLease;
import ru.tordavan.weboper_mobile.Models.TechInfo.IpListItem;
import ru.tordavan.weboper_mobile.Models.TechInfo.StbRental;
import ru.tordavan.weboper_mobile.Models.TechInfo.TariffInet;
import ru.tordavan.weboper_mobile.Models.TechInfo.TariffTv;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.WhiteIpItem;

@Component(modules = {TechInfoModule.class, TariffsModule.class})
public interface TechInfoComponent {
    // The two overloads are told apart by argument type: a TechInfo gets its lists from
    // TechInfoModule, and an Account gets its tariff lists from TariffsModule.
    void inject(TechInfo instance);
    void inject(Account instance);

    // Each getter maps to one module provide method; getAccount does not run the inject(Account)
    // step on the Account it returns.
    ConnectionPort getConnetionPort();
    IpListItem getIpListItem();
    WhiteIpItem getWhiteIpItem();
    StbRental getStbRental();
    DhcpLease getDhcpLease();
    Account getAccount();
    TariffTv getTariffTv();
    TariffInet getTariffInet();
}
