/*
 * Builds the list of TV tariffs from the "tariffs" array of a JSON object. Each element that is a
 * JSON object gets a TariffTv from the tech-info component and has it filled from that element.
 * The list is cleared at the start of each fill, so it reflects only the latest object. Anything
 * other than an array leaves it empty.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

public class TariffsTv {

    private final ArrayList<TariffTv> tariffsTv = new ArrayList<>();

    public void fill(JsonObject obj){
        tariffsTv.clear();

        if (obj.has("tariffs") && !obj.get("tariffs").isJsonNull()){
            if (obj.get("tariffs").isJsonArray()) {

                for (Object item : obj.getAsJsonArray("tariffs")){
                    if (item instanceof JsonObject){
                        TariffTv tv = MyApp.getAppComponent().getTechInfoComponent().getTariffTv();
                        tv.fill((JsonObject) item);
                        tariffsTv.add(tv);
                    }
                }

            }
        }
    }

    /**
     * The caller gets the live list, so it sees later fills and any edits the caller makes reach
     * this object.
     */
    public ArrayList<TariffTv> getTariffsTv() {
        return tariffsTv;
    }

    public Integer size() {
        return tariffsTv.size();
    }

    /**
     * For any index with no entry, for example 0 on an empty list, a TariffTv from the component
     * is returned rather than an exception. The list itself is not changed.
     */
    public TariffTv get(Integer index) {
        if (index >= 0 && tariffsTv.size()>index){
            return tariffsTv.get(index);
        }else{
            return MyApp.getAppComponent().getTechInfoComponent().getTariffTv();
        }
    }
}
