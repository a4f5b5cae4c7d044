/*
 * Holds one contact of a ticket: its ticket id, phone and comment. Each starts as 0 or an empty
 * string, and fill overwrites a value only when its JSON key is present and not null.
 */
package ru.tordavan.weboper_mobile.Models.Talon;

import com.google.gson.JsonObject;

public class Contacts {

    private Integer talon_id;
    private String phone;
    private String comment;

    public Contacts(){

        talon_id = 0;
        phone = "";
        comment = "";

    }

    /**Первоначальное заполнение класса
     * @param jsonObject JsonObject
     */
    public void fill (JsonObject jsonObject){
        if (jsonObject.has("talon_id") && !jsonObject.get("talon_id").isJsonNull()){
            // The value is read as text and then parsed, so both 42 and "42" give 42; non-numeric
            // text throws NumberFormatException out of fill.
            talon_id = Integer.parseInt(jsonObject.get("talon_id").getAsString());
        }
        if (jsonObject.has("phone") && !jsonObject.get("phone").isJsonNull()){
            phone = jsonObject.get("phone").getAsString();
        }
        if (jsonObject.has("comment") && !jsonObject.get("comment").isJsonNull()){
            comment = jsonObject.get("comment").getAsString();
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
