/*
 * Holds a list of WhiteIpItem entries parsed from the "whiteIp" array of a JSON object. fill only
 * appends, init clears the list, and size and get read it, so call init before a refill to keep
 * entries from an earlier fill from piling up.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

public class WhiteIps {

    private final ArrayList<WhiteIpItem> whiteIps;

    public WhiteIps() {
        whiteIps = new ArrayList<>();
    }

    public void fill(JsonObject json) {
        // A JSON null or a non-array value leaves the list unchanged, and array elements that are
        // not JSON objects are skipped.
        if (!json.get("whiteIp").isJsonNull()) {
            if (json.get("whiteIp").isJsonArray()) {
                JsonArray jsonArray = json.get("whiteIp").getAsJsonArray();
                for (JsonElement jsonElement : jsonArray) {
                    if (jsonElement instanceof JsonObject) {
                        // Each element gets its own item from the tech-info component, which is
                        // filled from that element and appended, so list order follows array
                        // order.
                        WhiteIpItem whiteIpItem = MyApp.getAppComponent().getTechInfoComponent().getWhiteIpItem();
                        whiteIpItem.fill((JsonObject) jsonElement);
                        whiteIps.add(whiteIpItem);
                    }
                }
            }
        }
    }

    public void init() {
        whiteIps.clear();
    }

    public ArrayList<WhiteIpItem> getWhiteIps() {
        return whiteIps;
    }

    public Integer size() {
        return whiteIps.size();
    }

    /**
     * An index at or beyond size does not throw; it returns the item the component supplies, and
     * that item is not added to the list. With two entries, get(1) returns the second entry and
     * get(2) returns the supplied item.
     */
    public WhiteIpItem get(Integer i) {
        if (whiteIps.size() > i)
            return whiteIps.get(i);
        else
            return MyApp.getAppComponent().getTechInfoComponent().getWhiteIpItem();
    }

}
