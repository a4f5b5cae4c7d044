/*
 * Copies four fields of one JSON search result into nullable wrappers, which are read back through
 * getters and never change after construction.
 */
package ru.tordavan.weboper_mobile.Models.Search;

import com.google.gson.JsonObject;

/**
 * One result row from a talon search. Any field sent as JSON null stays null here.
 */
public class TalonSearchItem {

    private Integer id = null;
    private String login = null;
    private String name = null;
    private Integer type = null;

    /**
     * Every key must be present. For a missing key Gson's get returns null and the isJsonNull call
     * throws NullPointerException.
     */
    public TalonSearchItem(JsonObject jsonObject){
        // getAsInt accepts a number or a numeric string such as "5", while a non-numeric string
        // throws NumberFormatException out of the constructor.
        if(!jsonObject.get("id").isJsonNull()) this.id = jsonObject.get("id").getAsInt();
        // getAsString on a number returns its text, so "login":42 becomes "42".
        if(!jsonObject.get("login").isJsonNull()) this.login = jsonObject.get("login").getAsString();
        if(!jsonObject.get("name").isJsonNull()) this.name = jsonObject.get("name").getAsString();
        // type is read the same way as id, so a non-numeric value also throws here.
        if(!jsonObject.get("type").isJsonNull()) this.type = jsonObject.get("type").getAsInt();
    }

    public Integer getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }
}
