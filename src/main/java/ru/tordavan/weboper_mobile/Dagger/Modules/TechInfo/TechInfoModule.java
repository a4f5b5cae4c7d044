/*
 * Supplies technical-info models to a Dagger graph in two kinds. Eight objects are fields created
 * once per module instance and returned on every call, so all injections from one module share
 * them and see any change made to them. Six item types (ConnectionPort, IpListItem, WhiteIpItem,
 * StbRental, DhcpLease, Account) are built fresh for each request.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.TechInfo;

import dagger.Provides;

import ru.tordavan.weboper_mobile.Models.TechInfo.Account;
import ru.tordavan.weboper_mobile.Models.TechInfo.Accounts;
import ru.tordavan.weboper_mobile.Models.TechInfo.ConnectionPort;
import ru.tordavan.weboper_mobile.Models.TechInfo.ConnectionPorts;
import ru.tordavan.weboper_mobile.Models.TechInfo.Dev;
import ru.tordavan.weboper_mobile.Models.TechInfo.DhcpLease;
import ru.tordavan.weboper_mobile.Models.TechInfo.DhcpLeases;
import ru.tordavan.weboper_mobile.Models.TechInfo.IpList;
import ru.tordavan.weboper_mobile.Models.TechInfo.IpListItem;
import ru.tordavan.weboper_mobile.Models.TechInfo.StbRental;
import ru.tordavan.weboper_mobile.Models.TechInfo.StbRentals;
import ru.tordavan.weboper_mobile.Models.TechInfo.UserUtm;
import ru.tordavan.weboper_mobile.Models.TechInfo.WhiteIpItem;
import ru.tordavan.weboper_mobile.Models.TechInfo.WhiteIps;

@dagger.Module
public class TechInfoModule {

    /**
     * Built when the module is constructed. The providers below return these references directly,
     * so any state held in them lasts as long as the module does.
     */
    private final UserUtm userUtm = new UserUtm();
    private final Dev dev = new Dev();
    private final ConnectionPorts connetionPorts = new ConnectionPorts();
    private final IpList ipList = new IpList();
    private final WhiteIps whiteIps = new WhiteIps();
    private final StbRentals stbRentals = new StbRentals();
    private final DhcpLeases dhcpLeases = new DhcpLeases();
    private final Accounts accounts = new Accounts();

    @Provides
    UserUtm provideUserUtm() {
        return userUtm;
    }

    @Provides
    Dev provideDev() {
        return dev;
    }

    @Provides
    ConnectionPorts provideConnectionPorts() {
        return connetionPorts;
    }

    /**
     * Returns a new ConnectionPort on each call, unlike provideConnectionPorts, which returns the
     * shared field; the matching factory calls this method by the name provideConnetionPort.
     */
    @Provides
    ConnectionPort provideConnetionPort() {
        return new ConnectionPort();
    }

    @Provides
    IpList provideIpList() {
        return ipList;
    }

    @Provides
    IpListItem provideIpListItem() {
        return new IpListItem();
    }

    @Provides
    WhiteIps provideWhiteIps() {
        return whiteIps;
    }

    @Provides
    WhiteIpItem provideWhiteIpItem() {
        return new WhiteIpItem();
    }

    @Provides
    StbRentals provideStbRentals() {
        return stbRentals;
    }

    @Provides
    StbRental provideStbRental() {
        return new StbRental();
    }

    @Provides
    DhcpLeases provideDhcpLeases() {
        return dhcpLeases;
    }

    @Provides
    DhcpLease provideDhcpLease() {
        return new DhcpLease();
    }

    @Provides
    Accounts provideAccounts() {
        return accounts;
    }

    @Provides
    Account provideAccount() {
        return new Account();
    }
}
