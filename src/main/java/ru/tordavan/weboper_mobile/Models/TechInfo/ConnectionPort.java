/*
 * Holds one connection port read from a Gson JsonObject. The constructor sets every field to zero
 * or the empty string, except isDeleted, which it sets to true. fill overwrites each field whose
 * key is present and non-null: integer fields through getAsInt, string fields through getAsString
 * and isDeleted through getAsBoolean. Outside the class only dev is readable, through getDev.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

public class ConnectionPort {
    private Integer id;
    private String nm;
    private Integer cmnt;
    private Integer acc;
    private String dev;
    private Integer tax;
    private String btype;
    private Integer update;
    private Integer stat;
    private Integer cIn;
    private Integer cOut;
    private Integer tlimit;
    private String prepay;
    private Integer tcost;
    private Integer ebtype;
    private String nas;
    private String usr;
    private Integer tlast;
    private Integer tall;
    /**
     * Starts true, so a port whose JSON lacks is_deleted, or has it null, still counts as deleted.
     */
    private Boolean isDeleted;

    public ConnectionPort() {
        this.id = 0;
        this.nm = "";
        this.cmnt = 0;
        this.acc = 0;
        this.dev = "";
        this.tax = 0;
        this.btype = "";
        this.update = 0;
        this.stat = 0;
        this.cIn = 0;
        this.cOut = 0;
        this.tlimit = 0;
        this.prepay = "";
        this.tcost = 0;
        this.ebtype = 0;
        this.nas = "";
        this.usr = "";
        this.tlast = 0;
        this.tall = 0;
        this.isDeleted = true;
    }

    /**
     * Each key matches its field name, except c_in and c_out, which land in cIn and cOut. An
     * absent or null key keeps whatever value the field already held, so refilling an object
     * merges rather than replaces. A non-numeric value under an integer key makes getAsInt throw.
     */
    public void fill(JsonObject jsObj) {
        if (jsObj.has("id") && !jsObj.get("id").isJsonNull()) {
            this.id = jsObj.get("id").getAsInt();
        }

        if (jsObj.has("nm") && !jsObj.get("nm").isJsonNull()) {
            this.nm = jsObj.get("nm").getAsString();
        }

        // cmnt is parsed as an integer, so a non-numeric string under this key makes getAsInt
        // throw.
        if (jsObj.has("cmnt") && !jsObj.get("cmnt").isJsonNull()) {
            this.cmnt = jsObj.get("cmnt").getAsInt();
        }

        if (jsObj.has("acc") && !jsObj.get("acc").isJsonNull()) {
            this.acc = jsObj.get("acc").getAsInt();
        }

        if (jsObj.has("dev") && !jsObj.get("dev").isJsonNull()) {
            this.dev = jsObj.get("dev").getAsString();
        }

        if (jsObj.has("tax") && !jsObj.get("tax").isJsonNull()) {
            this.tax = jsObj.get("tax").getAsInt();
        }

        if (jsObj.has("btype") && !jsObj.get("btype").isJsonNull()) {
            this.btype = jsObj.get("btype").getAsString();
        }

        if (jsObj.has("update") && !jsObj.get("update").isJsonNull()) {
            this.update = jsObj.get("update").getAsInt();
        }

        if (jsObj.has("stat") && !jsObj.get("stat").isJsonNull()) {
            this.stat = jsObj.get("stat").getAsInt();
        }

        if (jsObj.has("c_in") && !jsObj.get("c_in").isJsonNull()) {
            this.cIn = jsObj.get("c_in").getAsInt();
        }

        if (jsObj.has("c_out") && !jsObj.get("c_out").isJsonNull()) {
            this.cOut = jsObj.get("c_out").getAsInt();
        }

        if (jsObj.has("tlimit") && !jsObj.get("tlimit").isJsonNull()) {
            this.tlimit = jsObj.get("tlimit").getAsInt();
        }

        if (jsObj.has("prepay") && !jsObj.get("prepay").isJsonNull()) {
            this.prepay = jsObj.get("prepay").getAsString();
        }

        if (jsObj.has("tcost") && !jsObj.get("tcost").isJsonNull()) {
            this.tcost = jsObj.get("tcost").getAsInt();
        }

        if (jsObj.has("ebtype") && !jsObj.get("ebtype").isJsonNull()) {
            this.ebtype = jsObj.get("ebtype").getAsInt();
        }

        if (jsObj.has("nas") && !jsObj.get("nas").isJsonNull()) {
            this.nas = jsObj.get("nas").getAsString();
        }

        if (jsObj.has("usr") && !jsObj.get("usr").isJsonNull()) {
            this.usr = jsObj.get("usr").getAsString();
        }

        if (jsObj.has("tlast") && !jsObj.get("tlast").isJsonNull()) {
            this.tlast = jsObj.get("tlast").getAsInt();
        }

        if (jsObj.has("tall") && !jsObj.get("tall").isJsonNull()) {
            this.tall = jsObj.get("tall").getAsInt();
        }

        // Gson's getAsBoolean parses a non-boolean primitive as text, so only true, or "true" in
        // any case, gives true; a value of 1 gives false.
        if (jsObj.has("is_deleted") && !jsObj.get("is_deleted").isJsonNull()) {
            this.isDeleted = jsObj.get("is_deleted").getAsBoolean();
        }
    }

    /**
     * Returns the empty string until fill meets a non-null dev key.
     */
    public String getDev() {
        return dev;
    }
}
