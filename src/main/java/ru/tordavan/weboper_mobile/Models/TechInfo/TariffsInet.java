/*
 * Turns the "tariffs" array of a JSON object into a list of internet tariffs. Each tariff is taken
 * from the tech-info component and filled from one array element. Every fill empties the list
 * first. Elements that are not JSON objects are skipped, so the list can be shorter than the
 * array, and a missing, null or non-array "tariffs" leaves it empty.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

public class TariffsInet {

    private final ArrayList<TariffInet> tariffsInet = new ArrayList<>();

    public void fill(JsonObject obj){
        tariffsInet.clear();

        if (obj.has("tariffs") && !obj.get("tariffs").isJsonNull()){
            if (obj.get("tariffs").isJsonArray()) {

                for (Object item : obj.getAsJsonArray("tariffs")){
                    if (item instanceof JsonObject){
                        TariffInet inet = MyApp.getAppComponent().getTechInfoComponent().getTariffInet();
                        inet.fill((JsonObject) item);
                        tariffsInet.add(inet);
                    }
                }

            }
        }
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up here and are wiped
     * by the next fill.
     */
    public ArrayList<TariffInet> getTariffsInet() {
        return tariffsInet;
    }

    public Integer size() {
        return tariffsInet.size();
    }

    /**
     * An index outside the list, such as -1 or 3 on a list of size 3, returns an object from the
     * component instead of throwing. That object is not added to the list.
     */
    public TariffInet get(Integer index) {
        if (index >= 0 && tariffsInet.size()>index){
            return tariffsInet.get(index);
        }else{
            return MyApp.getAppComponent().getTechInfoComponent().getTariffInet();
        }
    }
}
