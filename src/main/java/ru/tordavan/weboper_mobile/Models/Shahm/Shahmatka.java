/*
 * Reads the period bounds as plain strings and builds one Row for each object element of "rows".
 * The list is created once and returned directly by getRows, so callers share it and can change
 * it.
 */
package ru.tordavan.weboper_mobile.Models.Shahm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedule table of one group for one period, parsed from the /api/shahm answer: the period
 * as "date_from" and "date_to" (yyyy-MM-dd) and the grid rows under "rows".
 */
public class Shahmatka {
    private String dateFrom;
    private String dateTo;
    private final List<Row> rows = new ArrayList<>();

    public Shahmatka(JsonObject jsonObject) {
        // A missing "date_from" or "date_to" makes get return null, and getAsString then throws
        // NullPointerException; a missing "rows" fails the loop the same way.
        this.dateFrom = jsonObject.get("date_from").getAsString();
        this.dateTo = jsonObject.get("date_to").getAsString();
        for (JsonElement row : jsonObject.getAsJsonArray("rows")) {
            // Non-object entries such as null or numbers are skipped without notice, so [{…},
            // null] gives one row and the count can be lower than the array's length.
            if (row.isJsonObject()) {
                rows.add(new Row(row.getAsJsonObject()));
            }
        }
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public List<Row> getRows() {
        return rows;
    }
}
