/*
 * Holds one ipList element read from a Gson JsonObject. The constructor sets strings empty, flags
 * false and portId to zero, and fill overwrites only fields whose keys are present and non-null.
 * Snake-case keys map to camelCase fields, e.g. mac_client to macClient and is_stb to isStb.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

public class IpListItem {
    private Integer portId;
    private String dev;
    private String macClient;
    private String ipClient;
    private Boolean voip;
    private Boolean tvoip;
    private Boolean inet;
    private Boolean isStb;
    private String streamType;


    public IpListItem() {
        this.portId = 0;
        this.dev = "";
        this.macClient = "";
        this.ipClient = "";
        this.voip = false;
        this.tvoip = false;
        this.inet = false;
        this.isStb = false;
        this.streamType = "";
    }

    public void fill(JsonObject jsObj) {
        if (jsObj.has("port_id") && !jsObj.get("port_id").isJsonNull()) {
            this.portId = jsObj.get("port_id").getAsInt();
        }

        if (jsObj.has("dev") && !jsObj.get("dev").isJsonNull()) {
            this.dev = jsObj.get("dev").getAsString();
        }

        if (jsObj.has("mac_client") && !jsObj.get("mac_client").isJsonNull()) {
            this.macClient = jsObj.get("mac_client").getAsString();
        }

        if (jsObj.has("ip_client") && !jsObj.get("ip_client").isJsonNull()) {
            this.ipClient = jsObj.get("ip_client").getAsString();
        }

        // The four flags use Gson's getAsBoolean, which parses a text or numeric value as text. So
        // only true, or "true" in any case, yields true, and 1 yields false.
        if (jsObj.has("voip") && !jsObj.get("voip").isJsonNull()) {
            this.voip = jsObj.get("voip").getAsBoolean();
        }

        if (jsObj.has("tvoip") && !jsObj.get("tvoip").isJsonNull()) {
            this.tvoip = jsObj.get("tvoip").getAsBoolean();
        }

        if (jsObj.has("inet") && !jsObj.get("inet").isJsonNull()) {
            this.inet = jsObj.get("inet").getAsBoolean();
        }

        if (jsObj.has("is_stb") && !jsObj.get("is_stb").isJsonNull()) {
            this.isStb = jsObj.get("is_stb").getAsBoolean();
        }

        if (jsObj.has("stream_type") && !jsObj.get("stream_type").isJsonNull()) {
            this.streamType = jsObj.get("stream_type").getAsString();
        }

    }

    /**
     * Only macClient, ipClient and streamType are readable from outside, through these getters.
     */
    public String getMacClient() {
        return macClient;
    }

    public String getIpClient() {
        return ipClient;
    }

    public String getStreamType() {
        return streamType;
    }
}
