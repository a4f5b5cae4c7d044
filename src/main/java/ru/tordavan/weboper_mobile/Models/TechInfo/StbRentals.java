/*
 * Builds StbRental objects from the "stbRental" member, which is read as a JSON object whose
 * values are the entries, not as an array. Each value is filled into a component-supplied
 * StbRental in the object's entry order, and the keys themselves are discarded.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;

import ru.tordavan.weboper_mobile.MyApp;

public class StbRentals {
    private final ArrayList<StbRental> stbRental;

    public StbRentals() {
        this.stbRental = new ArrayList<>();
    }

    public void fill(JsonObject jsObj) {
        if (jsObj.has("stbRental") && !jsObj.get("stbRental").isJsonNull()) {
            if (jsObj.get("stbRental").isJsonObject()) {

                JsonObject stbRentals = jsObj.getAsJsonObject("stbRental");

                // Appends without clearing, so init should run first. A value that is not a JSON
                // object makes getAsJsonObject throw.
                for (Map.Entry<String, JsonElement> el : stbRentals.entrySet()) {
                    StbRental stb = MyApp.getAppComponent().getTechInfoComponent().getStbRental();
                    stb.fill(stbRentals.getAsJsonObject(el.getKey()));
                    this.stbRental.add(stb);

                }
            }
        }
    }

    public void init() {
        stbRental.clear();
    }

    public ArrayList<StbRental> getStbRental() {
        return stbRental;
    }

    public Integer size() {
        return stbRental.size();
    }

    public StbRental get(Integer index) {
        // Negative and too-large indexes both fall back to a component-supplied entry.
        if (index >= 0 && stbRental.size() > index) {
            return stbRental.get(index);
        } else {
            return MyApp.getAppComponent().getTechInfoComponent().getStbRental();
        }
    }
}
