/*
 * Parses one schedule row from JSON into an id, title, type and a flat list of ShahmTalon objects.
 * Every setter is private, so the fields are only set by the constructor, and TableViewModel reads
 * the talon list by row position.
 */
package ru.tordavan.weboper_mobile.Models.Shahm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Row {
    private Integer id;
    private String title;
    private Integer type;
    private List<ShahmTalon> talon = new ArrayList<>();

    public Row(JsonObject jsonObject) {
        // The keys id, title and type must hold primitive values, or the getAs calls throw.
        this.setId(jsonObject.get("id").getAsInt());
        this.setTitle(jsonObject.get("title").getAsString());
        this.setType(jsonObject.get("type").getAsInt());

        List<ShahmTalon> talonList = new ArrayList<>();
        // A talon value that is present but not a JSON object, such as an array or JSON null,
        // leaves the talon list empty.
        if (jsonObject.get("talon").isJsonObject()) {
            JsonObject talonObject = jsonObject.get("talon").getAsJsonObject();
            // Each key's value must be an array, or getAsJsonArray throws. The keys themselves are
            // dropped, and talons are appended key by key in the order the object yields its
            // entries, then in array order.
            for (Map.Entry<String, JsonElement> talonItem : talonObject.entrySet() ) {
                JsonArray talonArray = talonObject.getAsJsonArray(talonItem.getKey());
                for (JsonElement jsonElementInTalonArray : talonArray) {
                    // Array entries that are not objects are skipped without error.
                    if (jsonElementInTalonArray.isJsonObject()) {
                        talonList.add(new ShahmTalon(jsonElementInTalonArray.getAsJsonObject()));
                    }
                }
            }
        }

        this.setTalon(talonList);

    }

    public Integer getId() {
        return id;
    }

    private void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    private void setType(Integer type) {
        this.type = type;
    }

    public List<ShahmTalon> getTalon() {
        return talon;
    }

    private void setTalon(List<ShahmTalon> talon) {
        this.talon = talon;
    }

    @Override
    public String toString() {
        return "Row{" +
                "\nid=" + id +
                ",\ntitle='" + title + '\'' +
                ",\ntype=" + type +
                ",\ntalon=" + talon +
                '}';
    }
}
