/*
 * Wraps the Retrofit PostQuery service so that callers get plain Java values back from the server.
 * Every method first asks Auth whether the token needs refreshing. It then builds the
 * Authorization value by putting the bearer prefix in front of the current token, runs the call
 * and converts the JSON reply. All methods except setPushNotificationToken and sendCurrentPosition
 * call execute(), which blocks the caller's thread, so Android requires them to run off the main
 * thread. On an IOException or a null body, methods that return a value give back an empty list,
 * array, string or JsonObject instead of throwing.
 */
package ru.tordavan.weboper_mobile.Network;

import android.location.Location;
import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.tordavan.weboper_mobile.Interfaces.PostQuery;
import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;
import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;
import ru.tordavan.weboper_mobile.MyApp;

/**
 * Обертка для библиотеки Retrofit, облегчающая поиск и непосредственно отправку сообщений на сервер и получения ответа
 */

public class PostQueryWrapper {
    /**
     * Retrofit service that declares each endpoint. The constructor sets it through injection, so
     * it can be used only after MyApp's component has injected this object.
     */
    @Inject
    PostQuery postQuery;
    /**
     * Holds the token. checkTimeToRefresh runs before every request and getToken supplies the
     * header value. getCity gives the default city when a list query passes -1.
     */
    @Inject
    Auth auth;

    /**
     * Joined with auth.getToken() to form the Authorization header, so a token abc is sent as
     * "Bearer abc". The trailing space separates the scheme from the token.
     */
    private String bearer = "Bearer ";

    public PostQueryWrapper() {
        // The component returned by MyApp.getAppComponent() fills postQuery and auth here, so that
        // component must already exist when a wrapper is created with new.
        MyApp.getAppComponent().inject(this);
    }


    /**
     * Refills the caller's list in place with talons for the given status, city, group and
     * brigade, and returns that same list object. A city of -1 is replaced by the user's city from
     * auth. Each row is a String map: "id" is a 1-based row counter, "login" holds the server's id
     * field, and the address parts are joined into one "adr" value.
     */
    public ArrayList<HashMap<String, String>> getTalonList(ArrayList<HashMap<String, String>> talons, Integer status, Integer city, Integer group_id, Integer brigad) {
        auth.checkTimeToRefresh();
        if (city == -1)
                city = auth.getCity();
        // Clearing first means that a failed request leaves the list empty rather than keeping the
        // previous rows.
        talons.clear();
        try {
            // execute() waits for the reply. A reply with a non-success HTTP status has a null
            // body, so the list stays empty.
            Response<JsonArray> resp = postQuery.getTalonList(bearer + auth.getToken(), status, city, group_id, brigad).execute();
            if (resp.body() != null) {
                for (JsonElement element : resp.body()) {
                    if (element instanceof JsonObject) {
                        HashMap<String, String> temp = new HashMap();
                        // The counter is read before add, so rows are numbered 1, 2, 3 in reply
                        // order. Elements that are not objects are skipped and do not use up a
                        // number.
                        temp.put("id", Integer.toString(talons.size() + 1));
                        temp.put("login", ((JsonObject) element).get("id").getAsString());
                        if (!((JsonObject) element).get("short").isJsonNull())
                            temp.put("short", ((JsonObject) element).get("short").getAsString());
                        else
                            temp.put("short", "");
                        // An empty full_name falls back to full_name_org: full_name "" with
                        // full_name_org "X" is shown as X.
                        if (!((JsonObject) element).get("full_name").getAsString().isEmpty())
                            temp.put("full_name", ((JsonObject) element).get("full_name").getAsString());
                            else
                            temp.put("full_name", ((JsonObject) element).get("full_name_org").getAsString());
                        // A JSON null city gives an empty address. Otherwise the city, street
                        // name, house and flat are joined as "г. city, ул. name, house, kv".
                        if (!((JsonObject) element).get("city").isJsonNull())
                            temp.put("adr", "г. " + ((JsonObject) element).get("city").getAsString() + ", ул. " + ((JsonObject) element).get("name").getAsString() + ", " + ((JsonObject) element).get("house").getAsString() + ", " + ((JsonObject) element).get("kv").getAsString());
                        else
                            temp.put("adr", "");
                        temp.put("check_up", ((JsonObject) element).get("check_up").getAsString());
                        temp.put("prioritet", ((JsonObject) element).get("prioritet").getAsString());
                        temp.put("type", ((JsonObject) element).get("type").getAsString());


                        talons.add(temp);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return talons;
    }

    /**
     * Same request shape and row keys as getTalonList, but against the getJobPhysList endpoint.
     * Each row also carries date_created and date_end, and a JSON null in either is stored as an
     * empty string so that every row has both keys.
     */
    public ArrayList<HashMap<String, String>> getJobPhysList(ArrayList<HashMap<String, String>> talons, Integer status, Integer city, Integer group_id, Integer brigad) {
        auth.checkTimeToRefresh();
        if (city == -1)
            city = auth.getCity();
        talons.clear();
        try {
            Response<JsonArray> resp = postQuery.getJobPhysList(bearer + auth.getToken(), status, city, group_id, brigad).execute();
            if (resp.body() != null) {
                for (JsonElement element : resp.body()) {
                    if (element instanceof JsonObject) {
                        HashMap<String, String> temp = new HashMap();
                        temp.put("id", Integer.toString(talons.size() + 1));
                        temp.put("login", ((JsonObject) element).get("id").getAsString());
                        if (!((JsonObject) element).get("short").isJsonNull())
                            temp.put("short", ((JsonObject) element).get("short").getAsString());
                        else
                            temp.put("short", "");
                        if (!((JsonObject) element).get("full_name").getAsString().isEmpty())
                            temp.put("full_name", ((JsonObject) element).get("full_name").getAsString());
                        else
                            temp.put("full_name", ((JsonObject) element).get("full_name_org").getAsString());
                        if (!((JsonObject) element).get("city").isJsonNull())
                            temp.put("adr", "г. " + ((JsonObject) element).get("city").getAsString() + ", ул. " + ((JsonObject) element).get("name").getAsString() + ", " + ((JsonObject) element).get("house").getAsString() + ", " + ((JsonObject) element).get("kv").getAsString());
                        else
                            temp.put("adr", "");
                        temp.put("check_up", ((JsonObject) element).get("check_up").getAsString());
                        temp.put("prioritet", ((JsonObject) element).get("prioritet").getAsString());
                        if (!((JsonObject) element).get("date_created").isJsonNull())
                            temp.put("date_created", ((JsonObject) element).get("date_created").getAsString());
                        else
                            temp.put("date_created", "");
                        if (!((JsonObject) element).get("date_end").isJsonNull())
                            temp.put("date_end", ((JsonObject) element).get("date_end").getAsString());
                        else
                            temp.put("date_end", "");
                        temp.put("type", ((JsonObject) element).get("type").getAsString());

                        talons.add(temp);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return talons;
    }

    /**
     * Counterpart of getJobPhysList for the getJobJurList endpoint, with the same row keys
     * including both dates and the same null-to-empty handling.
     */
    public ArrayList<HashMap<String, String>> getJobJurList(ArrayList<HashMap<String, String>> talons, Integer status, Integer city, Integer group_id, Integer brigad) {
        auth.checkTimeToRefresh();
        if (city == -1)
            city = auth.getCity();
        talons.clear();
        try {
            Response<JsonArray> resp = postQuery.getJobJurList(bearer + auth.getToken(), status, city, group_id, brigad).execute();
            if (resp.body() != null) {
                for (JsonElement element : resp.body()) {
                    if (element instanceof JsonObject) {
                        HashMap<String, String> temp = new HashMap<>();
                        temp.put("id", Integer.toString(talons.size() + 1));
                        temp.put("login", ((JsonObject) element).get("id").getAsString());
                        if (!((JsonObject) element).get("short").isJsonNull())
                            temp.put("short", ((JsonObject) element).get("short").getAsString());
                        else
                            temp.put("short", "");
                        if (!((JsonObject) element).get("full_name").getAsString().isEmpty())
                            temp.put("full_name", ((JsonObject) element).get("full_name").getAsString());
                        else
                            temp.put("full_name", ((JsonObject) element).get("full_name_org").getAsString());
                        if (!((JsonObject) element).get("city").isJsonNull())
                            temp.put("adr", "г. " + ((JsonObject) element).get("city").getAsString() + ", ул. " + ((JsonObject) element).get("name").getAsString() + ", " + ((JsonObject) element).get("house").getAsString() + ", " + ((JsonObject) element).get("kv").getAsString());
                        else
                            temp.put("adr", "");
                        temp.put("check_up", ((JsonObject) element).get("check_up").getAsString());
                        temp.put("prioritet", ((JsonObject) element).get("prioritet").getAsString());
                        if (!((JsonObject) element).get("date_created").isJsonNull())
                            temp.put("date_created", ((JsonObject) element).get("date_created").getAsString());
                        else
                            temp.put("date_created", "");
                        if (!((JsonObject) element).get("date_end").isJsonNull())
                            temp.put("date_end", ((JsonObject) element).get("date_end").getAsString());
                        else
                            temp.put("date_end", "");
                        temp.put("type", ((JsonObject) element).get("type").getAsString());

                        talons.add(temp);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return talons;
    }

    /**
     * Fills result with (id, city) pairs and returns the display labels. Label 0 is "Все", so
     * label i+1 names result.get(i). A reply with cities A and B gives the labels [Все, A, B] and
     * the pairs [(idA, A), (idB, B)].
     */
    public String[] getCityList(ArrayList<Pair<Integer, String>> result) {
        auth.checkTimeToRefresh();
        result.clear();
        // Stays zero-length when the call fails or the body is null, so callers get no labels at
        // all rather than just the leading entry.
        String[] labels = new String[0];
        try {
            Response<JsonArray> resp = postQuery.getCityList(bearer + auth.getToken()).execute();
            if (resp.body() != null) {
                JsonArray jsonArray = resp.body();
                // One slot per reply element plus one for the leading label at index 0.
                String[] newArray = new String[jsonArray.size() + 1];
                newArray[0] = "Все";
                for (JsonElement element : jsonArray) {
                    if (element instanceof JsonObject) {
                        result.add(new Pair<>(((JsonObject) element).get("id").getAsInt(), ((JsonObject) element).get("city").getAsString()));
                        // result.size() is read after add, so the first city lands at index 1,
                        // right after the leading label.
                        newArray[result.size()] = ((JsonObject) element).get("city").getAsString();
                    }
                }
                labels = newArray;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return labels;

    }

    /**
     * Same structure as getCityList, but pairs and labels come from each brigade's name field.
     */
    public String[] getBrigadsList(ArrayList<Pair<Integer, String>> result) {
        auth.checkTimeToRefresh();
        result.clear();
        String[] labels = new String[0];
        try {
            Response<JsonArray> resp = postQuery.getBrigadsList(bearer + auth.getToken()).execute();
            if (resp.body() != null) {
                JsonArray jsonArray = resp.body();
                String[] newArray = new String[jsonArray.size() + 1];
                newArray[0] = "Все";
                for (JsonElement element : jsonArray) {
                    if (element instanceof JsonObject) {
                        result.add(new Pair<>(((JsonObject) element).get("id").getAsInt(), ((JsonObject) element).get("name").getAsString()));
                        newArray[result.size()] = ((JsonObject) element).get("name").getAsString();
                    }
                }
                labels = newArray;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return labels;

    }

    /**
     * Returns the name of the last object in the reply. It returns an empty string when the reply
     * holds no objects, the body is null or the call fails.
     */
    public String getSubgroupName(String subgroup) {
        auth.checkTimeToRefresh();
        try {
            Response<JsonArray> resp = postQuery.getSubgroupName(bearer + auth.getToken(), subgroup).execute();
            if (resp.body() != null) {
                JsonArray jsonArray = resp.body();
                String group = "";
                for (JsonElement element : jsonArray) {
                    if (element instanceof JsonObject) {
                        // Overwritten for each element, so when there are several objects only the
                        // last name is kept.
                        group = ((JsonObject) element).get("name").getAsString();
                    }
                }
                return group;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Same structure as getCityList, with group names taken from the name field and "Все" at index
     * 0.
     */
    public String[] getGroupsList(ArrayList<Pair<Integer, String>> result) {
        auth.checkTimeToRefresh();
        result.clear();
        String[] labels = new String[0];
        try {
            Response<JsonArray> resp = postQuery.getGroupsList(bearer + auth.getToken()).execute();
            if (resp.body() != null) {
                JsonArray jsonArray = resp.body();
                String[] newArray = new String[jsonArray.size() + 1];
                newArray[0] = "Все";
                for (JsonElement element : jsonArray) {
                    if (element instanceof JsonObject) {
                        result.add(new Pair<>(((JsonObject) element).get("id").getAsInt(), ((JsonObject) element).get("name").getAsString()));
                        newArray[result.size()] = ((JsonObject) element).get("name").getAsString();
                    }
                }
                labels = newArray;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return labels;

    }

    /**
     * Returns the talon's JSON exactly as the server sent it. On failure it returns a new empty
     * JsonObject rather than null, so callers should test for the keys they need.
     */
    public JsonObject getTalon(Integer id) {
        auth.checkTimeToRefresh();
        try {
            Response<JsonObject> resp = postQuery.getTalon(bearer + auth.getToken(), id).execute();
            if (resp.body() != null) {
                return resp.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new JsonObject();
    }

    /**
     * Returns technical info for a login as raw JSON. On failure it returns an empty JsonObject,
     * the same as getTalon.
     */
    public JsonObject getTechInfo(String login) {
        auth.checkTimeToRefresh();
        try {
            Response<JsonObject> resp = postQuery.getTechInfo(bearer + auth.getToken(), login).execute();
            if (resp.body() != null) {
                return resp.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new JsonObject();
    }


    /**
     * Blocks until the server answers, then discards the response, including any HTTP error
     * status. Only an IOException is caught, and it is just printed.
     */
    public void talonAddComment(Integer talon_id, String comment, Integer group_id) {
        auth.checkTimeToRefresh();
        try {
            postQuery.talonAddComment(bearer + auth.getToken(), talon_id, comment, group_id).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the closing comment for a talon. As with the other void calls, the reply is ignored.
     */
    public void talonFinish(Integer talon_id, String comment) {
        auth.checkTimeToRefresh();
        try {
            postQuery.talonFinish(bearer + auth.getToken(), talon_id, comment).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the talon id. The call blocks and the server's answer is not checked.
     */
    public void talonOpen(Integer talon_id) {
        auth.checkTimeToRefresh();
        try {
            postQuery.talonOpen(bearer + auth.getToken(), talon_id).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the talon id together with a comment. The response is discarded.
     */
    public void talonCheckUp(Integer id, String comment) {
        auth.checkTimeToRefresh();
        try {
            postQuery.talonCheckUp(bearer + auth.getToken(), id, comment).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves a talon to another group without a subgroup.
     */
    public void talonChangeGroup(Integer talon_id, Integer group_id) {
        auth.checkTimeToRefresh();
        try {
            postQuery.talonChangeGroup(bearer + auth.getToken(), talon_id, group_id).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload that also sends subgroup_id, through a separate PostQuery method that takes four
     * arguments.
     */
    public void talonChangeGroup(Integer talon_id, Integer group_id, Integer subgroup_id) {
        auth.checkTimeToRefresh();
        try {
            postQuery.talonChangeGroup(bearer + auth.getToken(), talon_id, group_id, subgroup_id).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw response body as a String. It returns an empty string on a null body or an
     * IOException.
     */
    public String getPortMacs(String devId) {
        auth.checkTimeToRefresh();
        try {
            Response<String> resp = postQuery.getPortMacs(bearer + auth.getToken(), devId).execute();
            if (resp.body() != null)
                return resp.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Posts a login and MAC pair. The result is ignored, so the caller cannot tell whether it was
     * stored.
     */
    public void AddMac(String login, String mac) {
        auth.checkTimeToRefresh();
        try {
            postQuery.addMac(bearer + auth.getToken(), login, mac).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }




    /**
     * Talons for one login and group, in the same row layout as getTalonList. It differs in three
     * ways: no default city is applied, a null full_name becomes empty with no fallback, and
     * absent or null address parts are left blank. So city A with a null house gives "г. A, ул.
     * name, , kv".
     */
    public ArrayList<HashMap<String, String>> getTalonListForLogin(ArrayList<HashMap<String, String>> talons, String login, Integer group_id) {
        auth.checkTimeToRefresh();
        talons.clear();
        try {
            Response<JsonArray> resp = postQuery.getTalonListForLogin(bearer + auth.getToken(), login, group_id).execute();
            if (resp.body() != null) {
                for (JsonElement element : resp.body()) {
                    if (element instanceof JsonObject) {
                        HashMap<String, String> temp = new HashMap();
                        temp.put("id", Integer.toString(talons.size() + 1));
                        temp.put("login", ((JsonObject) element).get("id").getAsString());
                        if (!((JsonObject) element).get("short").isJsonNull())
                            temp.put("short", ((JsonObject) element).get("short").getAsString());
                        else
                            temp.put("short", "");
                        if (!((JsonObject) element).get("full_name").isJsonNull())
                            temp.put("full_name", ((JsonObject) element).get("full_name").getAsString());
                        else
                            temp.put("full_name", "");
                        if (!((JsonObject) element).get("city").isJsonNull()){
                            JsonObject obj = (JsonObject) element;
                            String tmp = "г. " + obj.get("city").getAsString();
                            tmp += ", ул. ";
                            // has() guards against keys the object lacks, because Gson's get()
                            // returns null for a missing key. isJsonNull() covers keys that are
                            // present but hold null.
                            if (obj.has("name") && !obj.get("name").isJsonNull())
                                tmp += obj.get("name").getAsString();
                            tmp += ", ";
                            if (obj.has("house") && !obj.get("house").isJsonNull())
                                tmp += obj.get("house").getAsString();
                            tmp += ", ";
                            if (obj.has("kv") && !obj.get("kv").isJsonNull())
                                tmp += obj.get("kv").getAsString();
                            temp.put("adr", tmp);
                        }
                        else
                            temp.put("adr", "");
                        temp.put("check_up", ((JsonObject) element).get("check_up").getAsString());
                        temp.put("prioritet", ((JsonObject) element).get("prioritet").getAsString());
                        temp.put("type", ((JsonObject) element).get("type").getAsString());

                        talons.add(temp);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return talons;
    }

    /**
     * Streets of one city. Label 0 is the "Улица" placeholder, and the names follow at index i+1
     * for result.get(i), as in getCityList.
     */
    public String[] getStreetsForCity(ArrayList<Pair<Integer, String>> result, Integer cityId) {
        auth.checkTimeToRefresh();
        result.clear();
        String[] labels = new String[0];
        try {
            Response<JsonArray> resp = postQuery.getStreetsForCity(bearer + auth.getToken(), cityId).execute();
            if (resp.body() != null) {
                JsonArray jsonArray = resp.body();
                String[] newArray = new String[jsonArray.size() + 1];
                newArray[0] = "Улица";
                for (JsonElement element : jsonArray) {
                    if (element instanceof JsonObject) {
                        result.add(new Pair<>(((JsonObject) element).get("id").getAsInt(), ((JsonObject) element).get("name").getAsString()));
                        newArray[result.size()] = ((JsonObject) element).get("name").getAsString();
                    }
                }
                labels = newArray;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return labels;

    }

    /**
     * Houses on one street. Label 0 is the "Дом" placeholder, and both the pairs and the labels
     * use each object's house field.
     */
    public String[] getHouseForStreet(ArrayList<Pair<Integer, String>> result, Integer streetId) {
        auth.checkTimeToRefresh();
        result.clear();
        String[] labels = new String[0];
        try {
            Response<JsonArray> resp = postQuery.getHouseForStreet(bearer + auth.getToken(), streetId).execute();
            if (resp.body() != null) {
                JsonArray jsonArray = resp.body();
                String[] newArray = new String[jsonArray.size() + 1];
                newArray[0] = "Дом";
                for (JsonElement element : jsonArray) {
                    if (element instanceof JsonObject) {
                        result.add(new Pair<>(((JsonObject) element).get("id").getAsInt(), ((JsonObject) element).get("house").getAsString()));
                        newArray[result.size()] = ((JsonObject) element).get("house").getAsString();
                    }
                }
                labels = newArray;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return labels;

    }



    /**
     * Turns each (key, value) pair into a string property of a single JSON body and posts it.
     * addProperty replaces an existing key, so a repeated key keeps only its last value. Each
     * object in the reply is wrapped as an AbonSearchItem, and a null body or an IOException gives
     * an empty list.
     */
    public ArrayList<AbonSearchItem> searchAbon(ArrayList<Pair<String, String>> searchset) {
        auth.checkTimeToRefresh();
        ArrayList<AbonSearchItem> list = new ArrayList<>();
        JsonObject post = new JsonObject();
        for (Pair<String, String> item : searchset) {
            post.addProperty(item.first, item.second);
        }

        try {
            Response<JsonArray> resp = postQuery.searchAbon(bearer + auth.getToken(), post).execute();
            if (resp.body() != null) {
                for (JsonElement q : resp.body()) {
                    if (q instanceof JsonObject)
                        list.add(new AbonSearchItem((JsonObject) q));
                }
                return list;
            } else
                return new ArrayList<>();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    /**
     * Same structure as getCityList, with user names from the name field and "Активность" as the
     * entry at index 0.
     */
    public String[] getUsersList(ArrayList<Pair<Integer, String>> result) {
        auth.checkTimeToRefresh();
        result.clear();
        String[] labels = new String[0];
        try {
            Response<JsonArray> resp = postQuery.getUsersList(bearer + auth.getToken()).execute();
            if (resp.body() != null) {
                JsonArray jsonArray = resp.body();
                String[] newArray = new String[jsonArray.size() + 1];
                newArray[0] = "Активность";
                for (JsonElement element : jsonArray) {
                    if (element instanceof JsonObject) {
                        result.add(new Pair<>(((JsonObject) element).get("id").getAsInt(), ((JsonObject) element).get("name").getAsString()));
                        newArray[result.size()] = ((JsonObject) element).get("name").getAsString();
                    }
                }
                labels = newArray;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return labels;

    }

    /**
     * Builds and posts the body the same way as searchAbon, but wraps each object in the reply as
     * a TalonSearchItem.
     */
    public ArrayList<TalonSearchItem> searchTalon(ArrayList<Pair<String, String>> searchset) {
        auth.checkTimeToRefresh();
        ArrayList<TalonSearchItem> list = new ArrayList<>();
        JsonObject post = new JsonObject();
        for (Pair<String, String> item : searchset) {
            post.addProperty(item.first, item.second);
        }

        try {
            Response<JsonArray> resp = postQuery.searchTalon(bearer + auth.getToken(), post).execute();
            if (resp.body() != null) {
                for (JsonElement q : resp.body()) {
                    if (q instanceof JsonObject)
                        list.add(new TalonSearchItem((JsonObject) q));
                }
                return list;
            } else
                return new ArrayList<>();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();

    }

    /**
     * Registers the push token with enqueue, so this returns at once without blocking. Both
     * callbacks are empty, so success and failure alike go unnoticed.
     */
    public void setPushNotificationToken(String token) {
        auth.checkTimeToRefresh();
        Call<JsonArray> call = postQuery.setPushNotificationToken(bearer + auth.getToken(), token);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {

            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {

            }
        });
    }

    /**
     * Sends latitude, longitude and the current time, formatted as yyyy-MM-dd HH:mm:ss in the
     * device's default time zone, without waiting for the reply. Both callbacks are empty.
     */
    public void sendCurrentPosition(Location loc) {
        auth.checkTimeToRefresh();
        // A new formatter is made on each call. SimpleDateFormat keeps internal state and is not
        // thread-safe, so one shared instance would need synchronising.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());

        Call<Void> call = postQuery.sendCurrentPosition(bearer + auth.getToken(), loc.getLatitude(), loc.getLongitude(), dateFormat.format(date));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });

    }

    /**
     * Posts a request object built by the caller and returns the JSON reply. It returns an empty
     * JsonObject on failure.
     */
    public JsonObject getShahmatka(JsonObject request) {
        auth.checkTimeToRefresh();
        try {
            Response<JsonObject> resp = postQuery.getShahmatka(bearer + auth.getToken(), request).execute();
            if (resp.body() != null) {
                return resp.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new JsonObject();
    }

}
