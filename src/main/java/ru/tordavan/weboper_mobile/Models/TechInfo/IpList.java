/*
 * Gathers IpListItem objects from the "ipList" array of a JsonObject, taking each from the
 * tech-info component and filling it from one array element.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

public class IpList {
    private final ArrayList<IpListItem> ipLists;

    public IpList() {
        this.ipLists = new ArrayList<>();
    }

    /**
     * Items are appended, so call init before refilling to avoid duplicates. Elements that are not
     * JSON objects add nothing, and neither does an ipList that is not an array.
     */
    public void fill(JsonObject jsObj) {
        if (jsObj.has("ipList") && !jsObj.get("ipList").isJsonNull()) {
            if (jsObj.get("ipList").isJsonArray()) {
                for (Object item : jsObj.getAsJsonArray("ipList")) {
                    if (item instanceof JsonObject) {
                        IpListItem ipListItem = MyApp.getAppComponent().getTechInfoComponent().getIpListItem();
                        ipListItem.fill((JsonObject) item);
                        this.ipLists.add(ipListItem);
                    }
                }
            }
        }
    }

    public void init() {
        ipLists.clear();
    }

    public ArrayList<IpListItem> getIpLists() {
        return ipLists;
    }

    public Integer size() {
        return this.ipLists.size();
    }

    /**
     * For an index at or beyond size, a component-supplied item comes back instead.
     */
    public IpListItem get(Integer index) {
        if (ipLists.size() > index) {
            return ipLists.get(index);
        } else {
            return MyApp.getAppComponent().getTechInfoComponent().getIpListItem();
        }
    }
}
