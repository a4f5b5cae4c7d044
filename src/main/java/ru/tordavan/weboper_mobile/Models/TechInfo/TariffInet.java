/*
 * Holds tariff fields read from a Gson JsonObject. name and nextName start empty and the two flags
 * false, and fill overwrites only the keys that are present and non-null.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

public class TariffInet {
    private String name;
    private String nextName;
    private Boolean isPrepaid;
    private Boolean speedUp;

    public TariffInet() {
        this.name = "";
        this.nextName = "";
        this.isPrepaid = false;
        this.speedUp = false;
    }

    public void fill(JsonObject jsObj) {
        if (jsObj.has("name") && !jsObj.get("name").isJsonNull()) {
            this.name = jsObj.get("name").getAsString();
        }
        if (jsObj.has("next_name") && !jsObj.get("next_name").isJsonNull()) {
            this.nextName = jsObj.get("next_name").getAsString();
        }
        // getAsBoolean parses a non-boolean primitive as text, so is_prepaid of "TRUE" gives true
        // but 1 gives false.
        if (jsObj.has("is_prepaid") && !jsObj.get("is_prepaid").isJsonNull()) {
            this.isPrepaid = jsObj.get("is_prepaid").getAsBoolean();
        }
        if (jsObj.has("speed_up") && !jsObj.get("speed_up").isJsonNull()) {
            this.speedUp = jsObj.get("speed_up").getAsBoolean();
        }
    }

    public String getName() {
        return name;
    }

    /**
     * The new name holds until a later fill brings a non-null name key.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNextName() {
        return nextName;
    }
}
