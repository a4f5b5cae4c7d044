/*
 * A ticket comment starts with the constructor's defaults, and fill overwrites each field only
 * when its key is present and not JSON null. A partial object therefore keeps the defaults for the
 * rest, and the getters return whatever values are current.
 */
package ru.tordavan.weboper_mobile.Models.Talon;

import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One comment of a ticket, filled from an entry of its "comments" array.
 */
public class Comments {

    private String message;
    private Date date;
    private Integer id_type;
    private String operator_name;

    /**
     * Defaults keep every field non-null when fill finds a key absent or JSON null.
     */
    public Comments(){

        message = "";
        // The default date is the moment the object was created, so an absent date, or one that
        // fails to parse, reads as the creation time.
        date = new Date();
        id_type = 0;
        operator_name = "";

    }

    /**Первоначальное заполнение класса
     * @param jsonObject JsonObject
     */
    public void fill (JsonObject jsonObject){
        if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()){
            message = jsonObject.get("message").getAsString();
        }
        if (jsonObject.has("date") && !jsonObject.get("date").isJsonNull()){
            // The pattern needs a date and a time separated by a space, and it is parsed in the
            // device's default time zone. Text after the seconds is ignored, while a shorter
            // string throws ParseException and leaves the previous date in place.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                date = formatter.parse(jsonObject.get("date").getAsString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.has("id_type") && !jsonObject.get("id_type").isJsonNull()){
            // Going through getAsString and parseInt accepts both 3 and "3", but 3.0 or
            // non-numeric text throws NumberFormatException out of fill, and fields later in fill
            // are then not read.
            id_type = Integer.parseInt(jsonObject.get("id_type").getAsString());
        }
        if (jsonObject.has("operator_name") && !jsonObject.get("operator_name").isJsonNull()){
            operator_name = jsonObject.get("operator_name").getAsString();
        }
    }

    public String getMessage() {
        return message;
    }

    public Date getDate() {
        return date;
    }

    public Integer getId_type() {
        return id_type;
    }

    public String getOperator_name() {
        return operator_name;
    }
}
