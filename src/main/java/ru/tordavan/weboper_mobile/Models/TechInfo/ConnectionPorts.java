/*
 * Collects ConnectionPort objects from the "connectionPorts" array of a JsonObject, taking each
 * instance from the tech-info component before filling it. The list itself is not exposed; callers
 * walk it through size and get.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

public class ConnectionPorts {
    private final ArrayList<ConnectionPort> connectionPorts;

    public ConnectionPorts() {
        this.connectionPorts = new ArrayList<>();
    }

    /**
     * Adds to whatever is already held, so init should run before a refill. Non-array values and
     * non-object elements are ignored.
     */
    public void fill(JsonObject jsObj) {

        if (jsObj.has("connectionPorts") && !jsObj.get("connectionPorts").isJsonNull()) {
            if (jsObj.get("connectionPorts").isJsonArray()) {

                for (Object item : jsObj.getAsJsonArray("connectionPorts")) {
                    if (item instanceof JsonObject) {
                        ConnectionPort con = MyApp.getAppComponent().getTechInfoComponent().getConnetionPort();
                        con.fill((JsonObject) item);
                        connectionPorts.add(con);
                    }
                }
            }
        }
    }

    public void init() {
        connectionPorts.clear();
    }

    public Integer size() {
        return connectionPorts.size();
    }

    /**
     * An index at or past size returns a component-supplied port instead of throwing.
     */
    public ConnectionPort get(Integer index) {
        if (connectionPorts.size() > index) {
            return connectionPorts.get(index);
        } else {
            return MyApp.getAppComponent().getTechInfoComponent().getConnetionPort();
        }
    }

}
