/*
 * Gathers the parts of a subscriber's technical info, each injected by the tech-info component
 * when the object is constructed. fill first calls init on every part and then lets each part read
 * its own keys from the same JSON object. Because of this order, every part starts from its init
 * state before it reads. The getters expose the same part instances that fill updates.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.MyApp;

public class TechInfo {

    @Inject
    UserUtm userUtm;
    @Inject
    Dev devs;
    @Inject
    ConnectionPorts connectionPorts;
    @Inject
    IpList ipList;
    @Inject
    WhiteIps whiteIps;
    @Inject
    StbRentals stbRental;
    @Inject
    DhcpLeases dhcpLeases;
    @Inject
    Accounts accounts;


    public TechInfo(){
        MyApp.getAppComponent().getTechInfoComponent().inject(this);
    }

    public void fill(JsonObject obj){
        // The reset must come before the reads. Otherwise a key missing from a new response would
        // leave the value from the previous one, since the fill methods of UserUtm and TariffTv
        // skip absent keys.
        clearTechInfo();
        fillAll(obj);
    }

    private void clearTechInfo(){
        userUtm.init();
        devs.init();
        connectionPorts.init();
        ipList.init();
        whiteIps.init();
        stbRental.init();
        dhcpLeases.init();
        accounts.init();
    }

    private void fillAll(JsonObject obj){
        // An empty object serializes as "{}", so an empty response leaves all parts in their init
        // state. An object that holds only unrelated keys still goes through every part's fill.
        if (!obj.toString().equals("{}")) {
            userUtm.fill(obj);
            devs.fill(obj);
            connectionPorts.fill(obj);
            ipList.fill(obj);
            whiteIps.fill(obj);
            stbRental.fill(obj);
            dhcpLeases.fill(obj);
            accounts.fill(obj);
        }
    }

    public UserUtm getUserUtm() {
        return userUtm;
    }

    public ConnectionPorts getConnectionPorts() {
        return connectionPorts;
    }

    public IpList getIpLists() {
        return ipList;
    }

    public WhiteIps getWhiteIps() {
        return whiteIps;
    }

    public StbRentals getStbRental() {
        return stbRental;
    }

    public Dev getDevs() {
        return devs;
    }

    public Accounts getAccounts() {
        return accounts;
    }

    public DhcpLeases getDhcpLeases() {
        return dhcpLeases;
    }

}
