/*
 * Holds the status of one device read from the "devs" member of a JsonObject. The constructor and
 * init set every field to zero or the empty string. fill overwrites only the fields whose keys are
 * present and non-null in the chosen device entry. fill never resets fields itself, so call init
 * before refilling if stale values must not survive.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Dev {
    private Integer devId;
    private String devName;
    private Integer ping;
    private String portStatus;
    private String loopbackStatus;
    private String oltRxPower;
    private String onuRxPower;

    public Dev() {
        init();
    }

    public void fill(JsonObject jsObj) {

        if (jsObj.has("devs") && !jsObj.get("devs").isJsonNull()) {
            // Only an object-shaped devs is read; an array leaves every field untouched.
            if (!jsObj.get("devs").isJsonArray()) {
                JsonObject devs = jsObj.get("devs").getAsJsonObject();
                JsonObject dev;
                // Because this starts as an empty object, an empty devs object reaches the checks
                // below with no keys, and nothing changes.
                dev = new JsonObject();
                // Only the last device entry is kept
                for (Map.Entry<String, JsonElement> entryDevs : devs.entrySet()) {
                    // Gson keeps entries in document order, so for devs
                    // {"a":{"ping":3},"b":{"ping":7}} ping ends as 7. A value that is not an
                    // object makes getAsJsonObject throw.
                    dev = devs.getAsJsonObject(entryDevs.getKey());
                }
                if (dev.has("dev_id") && !dev.get("dev_id").isJsonNull()) {
                    this.devId = dev.get("dev_id").getAsInt();
                }
                if (dev.has("dev_name") && !dev.get("dev_name").isJsonNull()) {
                    this.devName = dev.get("dev_name").getAsString();
                }
                if (dev.has("ping") && !dev.get("ping").isJsonNull()) {
                    this.ping = dev.get("ping").getAsInt();
                }
                if (dev.has("port_status") && !dev.get("port_status").isJsonNull()) {
                    this.portStatus = !dev.get("port_status").isJsonNull() ? dev.get("port_status").getAsString() : "";
                }
                if (dev.has("loopback_status") && !dev.get("loopback_status").isJsonNull()) {
                    this.loopbackStatus = !dev.get("loopback_status").isJsonNull() ? dev.get("loopback_status").getAsString() : "";
                }
                if (dev.has("olt_rx_power") && !dev.get("olt_rx_power").isJsonNull()) {
                    this.oltRxPower = !dev.get("olt_rx_power").isJsonNull() ? dev.get("olt_rx_power").getAsString() : "";
                }
                if (dev.has("onu_rx_power") && !dev.get("onu_rx_power").isJsonNull()) {
                    this.onuRxPower = !dev.get("onu_rx_power").isJsonNull() ? dev.get("onu_rx_power").getAsString() : "";
                }
            }
        }
    }

    public void init() {
        this.devId = 0;
        this.devName = "";
        this.ping = 0;
        this.portStatus = "";
        this.loopbackStatus = "";
        this.oltRxPower = "";
        this.onuRxPower = "";
    }

    /**
     * Zero until fill reads a device entry that carries a non-null ping.
     */
    public Integer getPing() {
        return ping;
    }

    public String getPortStatus() {
        return portStatus;
    }

    public String getLoopbackStatus() {
        return loopbackStatus;
    }

    public String getDevName() {
        return devName;
    }
}
