/*
 * Holds one DhcpLease entry read from a Gson JsonObject. It starts with empty strings and false,
 * and fill replaces only the fields whose keys are present and non-null.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

public class DhcpLease {
    private String ip;
    private String lastUse;
    private Boolean active;
    private String hostname;

    public DhcpLease() {
        this.ip = "";
        this.lastUse = "";
        this.active = false;
        this.hostname = "";
    }

    public void fill(JsonObject jsObj) {
        if (jsObj.has("ip") && !jsObj.get("ip").isJsonNull()) {
            this.ip = jsObj.get("ip").getAsString();
        }
        if (jsObj.has("last_use") && !jsObj.get("last_use").isJsonNull()) {
            this.lastUse = jsObj.get("last_use").getAsString();
        }
        if (jsObj.has("active") && !jsObj.get("active").isJsonNull()) {
            // Through Gson's getAsBoolean, a non-boolean active value counts as true only if its
            // text reads true, in any case; anything else, including 1, gives false.
            this.active = jsObj.get("active").getAsBoolean();
        }
        if (jsObj.has("hostname") && !jsObj.get("hostname").isJsonNull()) {
            this.hostname = jsObj.get("hostname").getAsString();
        }
    }

    public String getIp() {
        return ip;
    }

    /**
     * Overwrites the ip set by fill; a later fill with a non-null ip key replaces it again.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLastUse() {
        return lastUse;
    }

    public Boolean getActive() {
        return active;
    }

    public String getHostname() {
        return hostname;
    }
}
