/*
 * Holds one subscriber search result built from a JSON object, with fields matching the response
 * keys. Any key whose value is JSON null leaves its field as Java null, so readers must expect
 * null for every field.
 */
package ru.tordavan.weboper_mobile.Models.Search;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public class AbonSearchItem {

    private Integer id = null;
    private String login = null;
    private String full_name = null;
    private String actual_address = null;
    private String dogovor = null;
    private Integer is_juridical = null;

    /**
     * Each of the six keys must be present: JsonObject.get returns null for a missing key and the
     * following isJsonNull call then throws. A present key holding JSON null is skipped, e.g.
     * {"id":5,"login":null,...} gives id 5 and login null.
     */
    public AbonSearchItem(JsonObject jsonObject){
        if(!jsonObject.get("id").isJsonNull()) this.id = jsonObject.get("id").getAsInt();
        if(!jsonObject.get("login").isJsonNull()) this.login = jsonObject.get("login").getAsString();
        if(!jsonObject.get("full_name").isJsonNull()) this.full_name = jsonObject.get("full_name").getAsString();
        if(!jsonObject.get("actual_address").isJsonNull()) this.actual_address = jsonObject.get("actual_address").getAsString();
        if(!jsonObject.get("dogovor").isJsonNull()) this.dogovor = jsonObject.get("dogovor").getAsString();
        // getAsInt throws if the value is not a number, so a textual flag here would abort
        // construction.
        if(!jsonObject.get("is_juridical").isJsonNull()) this.is_juridical = jsonObject.get("is_juridical").getAsInt();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getActual_address() {
        return actual_address;
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print as the word null, inside quotes for the string fields.
        return "AbonSearchItem{" +
                "id=" + id +
                ", login='" + login + '\'' +
                ", full_name='" + full_name + '\'' +
                ", actual_address='" + actual_address + '\'' +
                ", dogovor='" + dogovor + '\'' +
                ", is_juridical=" + is_juridical +
                '}';
    }
}
