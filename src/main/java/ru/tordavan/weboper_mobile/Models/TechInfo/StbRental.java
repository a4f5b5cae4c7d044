/*
 * Holds one rental entry read from a Gson JsonObject. Every integer field starts at zero and every
 * string field empty. fill copies each present, non-null key into its field, with snake-case keys
 * such as rental_service_id landing in camelCase fields. Only id, mac and login have getters and
 * setters, so the other values stay inside the object.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

public class StbRental {
    private Integer id;
    private Integer userId;
    private Integer devType;
    private String devName;
    private Integer rentalServiceId;
    private Integer rentalServiceType;
    private String serialNum;
    private String mac;
    private Integer docId;
    private Integer condition;
    private String login;

    public StbRental() {
        this.id = 0;
        this.userId = 0;
        this.devType = 0;
        this.devName = "";
        this.rentalServiceId = 0;
        this.rentalServiceType = 0;
        this.serialNum = "";
        this.mac = "";
        this.docId = 0;
        this.condition = 0;
        this.login = "";
    }

    /**
     * A missing or null key leaves the field as it was, so filling twice merges the two objects. A
     * non-numeric value under an integer key such as doc_id makes getAsInt throw.
     */
    public void fill(JsonObject jsObj) {
        if (jsObj.has("id") && !jsObj.get("id").isJsonNull()) {
            this.id = jsObj.get("id").getAsInt();
        }

        if (jsObj.has("user_id") && !jsObj.get("user_id").isJsonNull()) {
            this.userId = jsObj.get("user_id").getAsInt();
        }

        if (jsObj.has("dev_type") && !jsObj.get("dev_type").isJsonNull()) {
            this.devType = jsObj.get("dev_type").getAsInt();
        }

        if (jsObj.has("dev_name") && !jsObj.get("dev_name").isJsonNull()) {
            this.devName = jsObj.get("dev_name").getAsString();
        }

        if (jsObj.has("rental_service_id") && !jsObj.get("rental_service_id").isJsonNull()) {
            this.rentalServiceId = jsObj.get("rental_service_id").getAsInt();
        }

        if (jsObj.has("rental_service_type") && !jsObj.get("rental_service_type").isJsonNull()) {
            this.rentalServiceType = jsObj.get("rental_service_type").getAsInt();
        }

        if (jsObj.has("serial_num") && !jsObj.get("serial_num").isJsonNull()) {
            this.serialNum = jsObj.get("serial_num").getAsString();
        }

        if (jsObj.has("mac") && !jsObj.get("mac").isJsonNull()) {
            this.mac = jsObj.get("mac").getAsString();
        }

        if (jsObj.has("doc_id") && !jsObj.get("doc_id").isJsonNull()) {
            this.docId = jsObj.get("doc_id").getAsInt();
        }

        if (jsObj.has("condition") && !jsObj.get("condition").isJsonNull()) {
            this.condition = jsObj.get("condition").getAsInt();
        }

        if (jsObj.has("login") && !jsObj.get("login").isJsonNull()) {
            this.login = jsObj.get("login").getAsString();
        }
    }

    public Integer getId() {
        return id;
    }

    /**
     * The setters overwrite values from fill, and a later fill with the same non-null key
     * overwrites them in turn. For example, setId(5) then fill of {"id":9} leaves id at 9, while
     * fill of {} leaves it at 5.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
