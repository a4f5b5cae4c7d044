/*
 * Builds a list of DhcpLease objects from the "dhcpLeaseInfo" array of a JsonObject. Each is taken
 * from the tech-info component and filled from one element. Callers reach the entries through the
 * list getter, size or get.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

public class DhcpLeases {
    private final ArrayList<DhcpLease> dhcpLeases;

    public DhcpLeases() {
        this.dhcpLeases = new ArrayList<>();
    }

    /**
     * Appends to the existing list, so init should precede a refill. A non-array value or a
     * non-object element is skipped.
     */
    public void fill(JsonObject jsObj) {
        if (jsObj.has("dhcpLeaseInfo") && !jsObj.get("dhcpLeaseInfo").isJsonNull()) {
            if (jsObj.get("dhcpLeaseInfo").isJsonArray()) {
                for (Object item : jsObj.getAsJsonArray("dhcpLeaseInfo")) {
                    if (item instanceof JsonObject) {
                        DhcpLease dhcp = MyApp.getAppComponent().getTechInfoComponent().getDhcpLease();
                        dhcp.fill((JsonObject) item);
                        this.dhcpLeases.add(dhcp);
                    }
                }
            }
        }
    }

    public void init() {
        dhcpLeases.clear();
    }

    public ArrayList<DhcpLease> getDhcpLeases() {
        return dhcpLeases;
    }

    public Integer size() {
        return dhcpLeases.size();
    }

    /**
     * An out-of-range index returns a component-supplied lease rather than throwing.
     */
    public DhcpLease get(Integer index) {
        if (dhcpLeases.size() > index) {
            return dhcpLeases.get(index);
        } else {
            return MyApp.getAppComponent().getTechInfoComponent().getDhcpLease();
        }
    }
}
