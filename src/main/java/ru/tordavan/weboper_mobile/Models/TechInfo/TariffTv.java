/*
 * Holds one TV tariff read from a JSON object. fill copies each known key into its field and skips
 * keys that are absent or JSON null, so those fields keep their current values. The nested "next"
 * object goes to an inner holder that fill updates in place. Every field starts at 0 or an empty
 * string, so an instance filled from an empty object reports only those defaults.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

public class TariffTv {

    /**
     * Each field has a non-null default, so getId, getName and getType never return null unless a
     * setter stores one.
     */
    private Integer id = 0;

    private Integer tax = 0;
    private String name = "";
    private String type = "";
    private Integer portId = 0;
    private Integer accId = 0;
    private Integer taxPeriod = 0;
    private String portBtype = "";
    private String dev = "";
    private Integer stat = 0;
    /**
     * This is final and built together with the outer object, so it is never null and fill writes
     * into the same instance each time. Next is an inner, non-static class, so each instance
     * belongs to one TariffTv.
     */
    private final Next next = new Next();


    /**
     * fill does not reset anything first. A second call with an object that lacks a key keeps the
     * value from the first call. Integer fields are read with getAsInt, which also accepts a
     * numeric string such as "12" but throws on text such as "abc". Fields read before the failing
     * key stay set.
     */
    public void fill(JsonObject obj){

        if (obj.has("id")&&!obj.get("id").isJsonNull()){
            id = obj.get("id").getAsInt();
        }
        if (obj.has("tax")&&!obj.get("tax").isJsonNull()){
            tax = obj.get("tax").getAsInt();
        }
        if (obj.has("name")&&!obj.get("name").isJsonNull()){
            name = obj.get("name").getAsString();
        }
        if (obj.has("type")&&!obj.get("type").isJsonNull()){
            type = obj.get("type").getAsString();
        }

        if (obj.has("port_id")&&!obj.get("port_id").isJsonNull()){
            portId = obj.get("port_id").getAsInt();
        }
        if (obj.has("acc_id")&&!obj.get("acc_id").isJsonNull()){
            accId = obj.get("acc_id").getAsInt();
        }
        if (obj.has("tax_period")&&!obj.get("tax_period").isJsonNull()){
            taxPeriod = obj.get("tax_period").getAsInt();
        }
        if (obj.has("port_btype")&&!obj.get("port_btype").isJsonNull()){
            portBtype = obj.get("port_btype").getAsString();
        }

        if (obj.has("dev")&&!obj.get("dev").isJsonNull()){
            dev = obj.get("dev").getAsString();
        }
        if (obj.has("stat")&&!obj.get("stat").isJsonNull()){
            stat = obj.get("stat").getAsInt();
        }

        if (obj.has("next")&&!obj.get("next").isJsonNull()){
            // getAsJsonObject casts the member, so a "next" value that is a string or an array
            // throws ClassCastException here instead of being skipped.
            next.fill(obj.getAsJsonObject("next"));
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    class Next {
        String name = "";
        String date = "";
        void fill(JsonObject obj){
            if (obj.has("name")&&!obj.get("name").isJsonNull()){
                // Only the name is trimmed, so " Basic " is stored as "Basic". The date is kept
                // exactly as received.
                name = obj.get("name").getAsString().trim();
            }
            if (obj.has("date")&&!obj.get("date").isJsonNull()){
                date = obj.get("date").getAsString();
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
