/*
 * Wraps a Retrofit service, obtained from MyApp.getPostQuery(), in calls to a server that return
 * ready-to-use Java values. Every method first calls auth.checkTimeToRefresh() and then sends
 * "Bearer " plus the current token as the authorization argument. Most methods use execute(),
 * which blocks the calling thread until the reply arrives; only the push-token and position
 * senders use enqueue. List replies are turned into one of three shapes: string maps for rows, a
 * parallel pair of a String[] and an id/name Pair list for pickers, or search model objects. An
 * IOException is printed and turned into an empty result instead of being thrown.
 */
package ru.tordavan.weboper_mobile.Network;

import android.location.Location;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;
import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;
import ru.tordavan.weboper_mobile.MyApp;

/**
 * Each instance keeps one row list and the Auth singleton, so results from the row-list methods on
 * the same instance replace each other.
 */
public class PostQuery {
    /**
     * This list is shared by getTalonList, getJobPhysList, getJobJurList and getTalonListForLogin.
     * Each of them clears it and refills it, then returns this same object, so a caller that kept
     * an earlier result sees it replaced by the latest call.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * The token is added to this prefix on every call rather than stored, so a token renewed by
     * checkTimeToRefresh is picked up on the next request.
     */
    private  String bearer="Bearer ";
    private Auth auth;
    public PostQuery() {
        arrayList = new ArrayList<>();
        // Every constructor takes the process-wide Auth instance, so all PostQuery objects share
        // one token and one city.
        auth=Auth.getInstance();
    }

    /**
     * The caller's list becomes the target that row methods clear and fill, so a view built over
     * that list sees new rows without copying.
     */
    public PostQuery(ArrayList<HashMap<String, String>> arrayList) {
        this.arrayList = arrayList;
        auth=Auth.getInstance();
    }

    /**
     * Behaves like the one-argument list constructor: only the list and the Auth singleton are
     * kept in fields.
     */
    public PostQuery(ArrayList<HashMap<String, String>> arrayList, RecyclerView.Adapter adapter) {
        this.arrayList = arrayList;
        auth=Auth.getInstance();

    }

    /**
     * Returns the shared row list, rebuilt from the talon-list endpoint. Each row holds the keys
     * id, login, short, full_name, adr, check_up, prioritet and type, and every value is a String.
     */
    public ArrayList<HashMap<String, String>> getTalonList(Integer typeTask, Integer city, Integer priorityId, Integer link) {
        // The refresh check has to run before auth.getToken() is read below, or the request could
        // carry an expired token.
        auth.checkTimeToRefresh();
        // -1 means the city of the current user
        if (city==-1){
            city=auth.getCity();
        }
        // The list is cleared before the request, so a failed call or an empty body leaves the
        // caller with an empty list, not the previous rows.
        arrayList.clear();
        try {
            // execute() runs the request on this thread and returns only after the server replies
            // or an I/O error is thrown.
            Response<JsonArray> jsonArray = MyApp.getPostQuery().getTalonList(
                    bearer+auth.getToken(),
                    typeTask, city, priorityId, link)
                    .execute();
            // Retrofit gives a null body for unsuccessful HTTP responses, and in that case the
            // list stays empty.
            if (jsonArray.body() != null) {
                for (Object value : jsonArray.body()) {
                    // Array elements that are not JSON objects are skipped and do not use up a row
                    // number.
                    if (value instanceof JsonObject) {
                        HashMap<String, String> tmp = new HashMap<>();
                        // The "id" key is a 1-based position in this list, not a server value: the
                        // first row added gets "1" and the third gets "3". The server's "id" field
                        // is stored under "login".
                        tmp.put("id", Integer.toString(arrayList.size()+1));
                        tmp.put("login", ((JsonObject) value).get("id").getAsString());
                        // A JSON null in "short" is stored as an empty string, so readers of the
                        // map never get null for this key.
                        if(!((JsonObject) value).get("short").isJsonNull()){
                            tmp.put("short", ((JsonObject) value).get("short").getAsString());
                        }
                        else tmp.put("short","");
                        // The person's full_name is used when it is not empty; otherwise the
                        // organisation's name is used. For example, full_name "" and full_name_org
                        // "X" store "X".
                        if(!(((JsonObject) value).get("full_name").getAsString().isEmpty())){
                            tmp.put("full_name", ((JsonObject) value).get("full_name").getAsString());}
                        else tmp.put("full_name", ((JsonObject) value).get("full_name_org").getAsString());
                        // The address is built only when city is not JSON null. For example, city
                        // "A", name "B", house "5" and kv "12" give "г. A, ул. B, 5, 12". A null
                        // city gives "".
                        if (!((JsonObject) value).get("city").isJsonNull()) tmp.put("adr", "г. " + ((JsonObject) value).get("city").getAsString() + ", ул. " + ((JsonObject) value).get("name").getAsString() + ", " + ((JsonObject) value).get("house").getAsString() + ", " + ((JsonObject) value).get("kv").getAsString());
                        else tmp.put("adr", "");
                        tmp.put("check_up", ((JsonObject) value).get("check_up").getAsString());
                        tmp.put("prioritet", ((JsonObject) value).get("prioritet").getAsString());
                        tmp.put("type", ((JsonObject) value).get("type").getAsString());
                        arrayList.add(tmp);
                    }
                }
            }
        } catch (IOException e) {
            // The exception is only printed. The list, already cleared, is returned with the rows
            // added before the failure.
            e.printStackTrace();

        }
        return arrayList;
    }

    /**
     * Works the same way as getTalonList against the job endpoint for individuals, and also adds
     * the date_created and date_end keys.
     */
    public ArrayList<HashMap<String, String>> getJobPhysList(Integer typeTask,Integer city, Integer priorityId, Integer link) {

        // The token freshness is checked before the city fallback and before the header is built.
        auth.checkTimeToRefresh();
        if (city==-1){
            city=auth.getCity();
        }
        // Clearing here makes the earlier result from any row-list method on this instance
        // disappear as well.
        arrayList.clear();
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().getJobPhysList(bearer+auth.getToken(),typeTask,city,priorityId,link).execute();
            // With a null body, for example on an error status, the method returns the cleared,
            // empty list.
            if(jsonArray.body()!=null){

                for(Object value : jsonArray.body()) {
                    if (value instanceof JsonObject) {
                        HashMap<String, String> tmp = new HashMap<>();
                        // The same 1-based position numbering as in getTalonList, counted only
                        // over the objects kept in this call.
                        tmp.put("id", Integer.toString(arrayList.size()+1));
                        tmp.put("login", ((JsonObject) value).get("id").getAsString());
                        if(!((JsonObject) value).get("short").isJsonNull()){
                            tmp.put("short", ((JsonObject) value).get("short").getAsString());
                        }
                        else tmp.put("short","");
                        if(!(((JsonObject) value).get("full_name").getAsString().isEmpty())){
                            tmp.put("full_name", ((JsonObject) value).get("full_name").getAsString());}
                        else tmp.put("full_name", ((JsonObject) value).get("full_name_org").getAsString());
                        if (!((JsonObject) value).get("city").isJsonNull())
                            tmp.put("adr", "г. " + ((JsonObject) value).get("city").getAsString()
                                    + ", ул. " + ((JsonObject) value).get("name").getAsString() + ", "
                                    + ((JsonObject) value).get("house").getAsString() + ", "
                                    + ((JsonObject) value).get("kv").getAsString());
                        else tmp.put("adr","");
                        tmp.put("check_up",((JsonObject) value).get("check_up").getAsString());
                        tmp.put("prioritet",((JsonObject) value).get("prioritet").getAsString());
                        // A null creation date is stored as "", so every row carries both date
                        // keys.
                        if(!((JsonObject) value).get("date_created").isJsonNull())
                            tmp.put("date_created", ((JsonObject) value).get("date_created").getAsString());
                        else tmp.put("date_created", "");
                        // A null end date is likewise stored as "", which lets a view show an open
                        // job without a null check.
                        if(!((JsonObject) value).get("date_end").isJsonNull())
                            tmp.put("date_end", ((JsonObject) value).get("date_end").getAsString());
                        else tmp.put("date_end", "");
                        tmp.put("type", ((JsonObject) value).get("type").getAsString());
                        arrayList.add(tmp);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return arrayList;
    }

    /**
     * Same row layout and null handling as getJobPhysList, but it queries the job endpoint for
     * organisations.
     */
    public ArrayList<HashMap<String, String>> getJobJurList(Integer typeTask,Integer city, Integer priorityId, Integer link) {
        auth.checkTimeToRefresh();
        if (city==-1){
            city=auth.getCity();
        }
        arrayList.clear();
        try {
            // The request carries the same four filters, with city already replaced by the user's
            // city when -1 was passed.
            Response<JsonArray> jsonArray= MyApp.getPostQuery().getJobJurList(bearer+auth.getToken(),typeTask,city,priorityId,link).execute();
            if(jsonArray.body()!=null){
                for(Object value : jsonArray.body()) {
                    if (value instanceof JsonObject) {
                        HashMap<String, String> tmp = new HashMap<>();
                        tmp.put("id", Integer.toString(arrayList.size()+1));
                        tmp.put("login", ((JsonObject) value).get("id").getAsString());
                        if(!((JsonObject) value).get("short").isJsonNull()){
                        tmp.put("short", ((JsonObject) value).get("short").getAsString());
                        }
                        else tmp.put("short","");
                        if(!(((JsonObject) value).get("full_name").getAsString().isEmpty())){
                        tmp.put("full_name", ((JsonObject) value).get("full_name").getAsString());}
                        else tmp.put("full_name", ((JsonObject) value).get("full_name_org").getAsString());
                        if (!((JsonObject) value).get("city").isJsonNull())
                            tmp.put("adr", "г. " + ((JsonObject) value).get("city").getAsString()
                                    + ", ул. " + ((JsonObject) value).get("name").getAsString() + ", "
                                    + ((JsonObject) value).get("house").getAsString() + ", "
                                    + ((JsonObject) value).get("kv").getAsString());
                        else tmp.put("adr","");
                        tmp.put("check_up",((JsonObject) value).get("check_up").getAsString());
                        tmp.put("prioritet",((JsonObject) value).get("prioritet").getAsString());
                        if(!((JsonObject) value).get("date_created").isJsonNull())
                            tmp.put("date_created", ((JsonObject) value).get("date_created").getAsString());
                        else tmp.put("date_created", "");
                        if(!((JsonObject) value).get("date_end").isJsonNull())
                            tmp.put("date_end", ((JsonObject) value).get("date_end").getAsString());
                        else tmp.put("date_end", "");
                        tmp.put("type", ((JsonObject) value).get("type").getAsString());
                        arrayList.add(tmp);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return arrayList;
    }

    /**
     * Fills cityIds with (id, city) pairs and returns the display names with "Все" at index 0.
     * Returned index i above 0 matches cityIds.get(i - 1); for example, two cities give ["Все",
     * c1, c2] and two pairs.
     */
    public String[] getCityList(ArrayList<Pair<Integer,String>> cityIds) {
        auth.checkTimeToRefresh();
        // The caller's list is emptied before the request, so on failure it stays empty rather
        // than holding stale ids.
        cityIds.clear();
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().getCityList(bearer+auth.getToken()).execute();
            if(jsonArray.body()!=null){
                // One extra slot is reserved so the placeholder can sit at index 0 ahead of the
                // server's entries.
                String[] cityList=new String[jsonArray.body().size()+1];
                cityList[0]="Все";
                for(Object value : jsonArray.body()){
                    if(value instanceof JsonObject){
                        cityIds.add(new Pair<>(((JsonObject) value).get("id").getAsInt(),((JsonObject) value).get("city").getAsString()));
                        // The index is taken after the add, so the first city lands at 1, which
                        // keeps the one-slot offset against cityIds.
                        cityList[cityIds.size()]=((JsonObject) value).get("city").getAsString();
                    }
                }
                return cityList;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        // A failure gives a zero-length array with no placeholder, while a successful empty reply
        // gives the one-element array ["Все"].
        return new String[]{}; }
    /**
     * Follows the same pattern as getCityList for brigades, using the "name" field for both the
     * pair and the display array.
     */
    public  String[] getBrigadsList(ArrayList<Pair<Integer,String>> brigadIds) {

        auth.checkTimeToRefresh();
        brigadIds.clear();
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().getBrigadsList(bearer+auth.getToken()).execute();
            if(jsonArray.body()!=null){
                String[] brigadsList=new String[jsonArray.body().size()+1];
                brigadsList[0]="Все";
                for(Object value : jsonArray.body()){
                    if(value instanceof JsonObject){
                        brigadIds.add(new Pair<>(((JsonObject) value).get("id").getAsInt(),((JsonObject) value).get("name").getAsString()));
                        // The position is brigadIds.size() after the add, so display index 1
                        // matches brigadIds.get(0).
                        brigadsList[brigadIds.size()]=((JsonObject) value).get("name").getAsString();
                    }
                }
                return brigadsList;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return new String[]{}; }
    /**
     * Returns the "name" of the last object in the reply. An empty array, a null body or an I/O
     * error all give "".
     */
    public String  getSubgroupName(String linkSubgroup) {

        auth.checkTimeToRefresh();
        try {
            Response<JsonArray> jsonArray = MyApp.getPostQuery().getSubgroupName(bearer + auth.getToken(), linkSubgroup).execute();
            if (jsonArray.body() != null) {
                String subgroupName = "";
                for (Object value : jsonArray.body()) {
                    if (value instanceof JsonObject) {
                        // Every object overwrites the variable, so when the reply holds several
                        // entries only the last one is kept.
                        subgroupName = ((JsonObject) value).get("name").getAsString();
                    }
                }
                return subgroupName;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return ""; }

    /**
     * Group picker data: (id, name) pairs go into groupsIds, and names go into the returned array
     * after the "Все" placeholder.
     */
    public String[] getGroupsList(ArrayList<Pair<Integer,String>> groupsIds) {
        auth.checkTimeToRefresh();
        groupsIds.clear();
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().getGroupsList(bearer+auth.getToken()).execute();
            if(jsonArray.body()!=null){
                String[] cityList=new String[jsonArray.body().size()+1];
                cityList[0]="Все";
                for(Object value : jsonArray.body()){
                    if(value instanceof JsonObject){
                        groupsIds.add(new Pair<>(((JsonObject) value).get("id").getAsInt(),
                                ((JsonObject) value).get("name").getAsString()));
                        // Indexing by the list size after the add keeps the array one position
                        // ahead of groupsIds.
                        cityList[groupsIds.size()]=((JsonObject) value).get("name").getAsString();
                    }
                }
                return cityList;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return new String[]{}; }

    /**
     * Returns the talon object exactly as the server sent it. On a null body or an I/O error it
     * returns a new empty JsonObject, never null, so callers test for missing fields rather than
     * for null.
     */
    public JsonObject getTalon( Integer linkTalon) {

        auth.checkTimeToRefresh();
        try {
            Response<JsonObject> jsonArray= MyApp.getPostQuery().getTalon(bearer+auth.getToken(),
                    linkTalon).execute();
            if(jsonArray.body()!=null) {
                return jsonArray.body();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }

        return new JsonObject(); }
    /**
     * Returns the server's technical-info object for the given subscriber link, or an empty
     * JsonObject when there is no body or the call fails.
     */
    public JsonObject  getTechInfo(String linkAbon) {

        auth.checkTimeToRefresh();
        try {
            Response<JsonObject> jsonArray= MyApp.getPostQuery().getTechInfo(bearer+auth.getToken(),
                    linkAbon).execute();
            if(jsonArray.body()!=null) {
                return jsonArray.body();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }

        return new JsonObject(); }


    /**
     * Sends a comment for the talon synchronously. The response is discarded and I/O errors are
     * only printed, so the caller gets no sign of success or failure.
     */
    public void talonAddComment(Integer linkTalon, String comment, Integer link) {

        auth.checkTimeToRefresh();
        try {
            MyApp.getPostQuery().talonAddComment(
                    bearer+auth.getToken(),linkTalon,comment,link).execute();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Blocking finish request carrying a comment. As with the other void senders, the outcome is
     * not reported back.
     */
    public void talonFinish(Integer linkTalon, String comment) {

        auth.checkTimeToRefresh();
        try {
            MyApp.getPostQuery().talonFinish( bearer+auth.getToken(),linkTalon,comment).execute();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Blocking open request for a talon. Any server reply is ignored.
     */
    public void talonOpen(Integer linkTalon) {

        auth.checkTimeToRefresh();
        try {
            MyApp.getPostQuery().talonOpen(bearer+auth.getToken(),linkTalon).execute();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
    /**
     * Blocking check-up request with a comment. Its result is discarded like the other void
     * senders.
     */
    public void talonCheckUp(Integer linkTalon, String comment) {

        auth.checkTimeToRefresh();
        try {
            MyApp.getPostQuery().talonCheckUp(bearer+auth.getToken(),linkTalon,comment).execute();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
    /**
     * Moves the talon to another group without a subgroup, using the three-argument service call.
     */
    public void talonChangeGroup(Integer linkTalon, Integer link) {

        auth.checkTimeToRefresh();
        try {
            MyApp.getPostQuery().talonChangeGroup(bearer+auth.getToken(),linkTalon,link).execute();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }
    /**
     * Overload that also passes a subgroup id, mapping to the four-argument service call.
     */
    public void talonChangeGroup(Integer linkTalon, Integer link, Integer link_sub) {

        auth.checkTimeToRefresh();
        try {
            MyApp.getPostQuery().talonChangeGroup(bearer+auth.getToken(),linkTalon,link,link_sub).execute();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the raw string body the server sends for the port, or "" when there is no body or
     * the request fails.
     */
    public String getPortMacs(String port) {

        auth.checkTimeToRefresh();
        try {
            Response<String> response= MyApp.getPostQuery().getPortMacs(bearer+auth.getToken(),port).execute();
            if(response.body()!=null) {
                return response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return ""; }

    /**
     * Blocking request that links a MAC value to a login. Errors are printed and not passed on to
     * the caller.
     */
    public void AddMac(String login, String mac) {

        auth.checkTimeToRefresh();
        try {
            MyApp.getPostQuery().addMac(bearer+auth.getToken(),login,mac).execute();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Builds the shared row list for one login. Unlike getTalonList, a null full_name becomes ""
     * instead of falling back to full_name_org.
     */
    public ArrayList<HashMap<String, String>> getTalonListForLogin(String login, Integer type) {
        auth.checkTimeToRefresh();
        // Clearing the shared list here also wipes rows from any earlier list call on this
        // instance.
        arrayList.clear();
        try {
            Response<JsonArray> jsonArray = MyApp.getPostQuery().getTalonListForLogin(
                    bearer+auth.getToken(),login, type)
                    .execute();
            if (jsonArray.body() != null) {
                for (Object value : jsonArray.body()) {
                    if (value instanceof JsonObject) {
                        HashMap<String, String> tmp = new HashMap<>();
                        // The position numbering restarts at "1" on every call, because the list
                        // was just cleared.
                        tmp.put("id", Integer.toString(arrayList.size() + 1));
                        tmp.put("login", ((JsonObject) value).get("id").getAsString());
                        if (!((JsonObject) value).get("short").isJsonNull()) {
                            tmp.put("short", ((JsonObject) value).get("short").getAsString());
                        } else tmp.put("short", "");
                        // Here the check is for JSON null, not for an empty string, so an empty
                        // full_name is stored as it is.
                        if (!((JsonObject) value).get("full_name").isJsonNull()) {
                            tmp.put("full_name", ((JsonObject) value).get("full_name").getAsString());
                        } else tmp.put("full_name", "");
                        if (!((JsonObject) value).get("city").isJsonNull())
                            tmp.put("adr", "г. " + ((JsonObject) value).get("city").getAsString()
                                    + ", ул. " + ((JsonObject) value).get("name").getAsString() + ", "
                                    + ((JsonObject) value).get("house").getAsString() + ", "
                                    + ((JsonObject) value).get("kv").getAsString());
                        else tmp.put("adr", "");
                        tmp.put("check_up", ((JsonObject) value).get("check_up").getAsString());
                        tmp.put("prioritet", ((JsonObject) value).get("prioritet").getAsString());
                        tmp.put("type", ((JsonObject) value).get("type").getAsString());
                        arrayList.add(tmp);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        }
        return arrayList;
    }

    /**
     * Street picker for one city. The pairs hold the street id and name, and the array starts with
     * the placeholder "Улица".
     */
    public String[]  getStreetsForCity(ArrayList<Pair<Integer,String>> streetIds, Integer doCity) {

        auth.checkTimeToRefresh();
        streetIds.clear();
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().getStreetsForCity(bearer+auth.getToken(),doCity).execute();
            if(jsonArray.body()!=null){
                // Sized as the reply count plus one, so the placeholder does not push out the last
                // street.
                String[] streetsForCityList=new String[jsonArray.body().size()+1];
                streetsForCityList[0]="Улица";
                for(Object value : jsonArray.body()){
                    if(value instanceof JsonObject){
                        streetIds.add(new Pair<>(((JsonObject) value).get("id").getAsInt(),
                                ((JsonObject) value).get("name").getAsString()));
                        streetsForCityList[streetIds.size()]=((JsonObject) value).get("name").getAsString();
                    }
                }
                return streetsForCityList;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return new String[]{}; }
    /**
     * House picker for one street. The pairs hold the id and the house value, and index 0 of the
     * array is the placeholder "Дом".
     */
    public String[] getHouseForStreet(ArrayList<Pair<Integer,String>> houseIds, Integer streetId) {
        auth.checkTimeToRefresh();
        houseIds.clear();
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().getHouseForStreet(bearer+auth.getToken(),streetId).execute();
            if(jsonArray.body()!=null){
                String[] streetsForCityList=new String[jsonArray.body().size()+1];
                streetsForCityList[0]="Дом";
                for(Object value : jsonArray.body()){
                    if(value instanceof JsonObject){
                        houseIds.add(new Pair<>(((JsonObject) value).get("id").getAsInt(),
                                ((JsonObject) value).get("house").getAsString()));
                        // The house text goes at houseIds.size(), so array index i above 0 matches
                        // houseIds.get(i - 1).
                        streetsForCityList[houseIds.size()]=((JsonObject) value).get("house").getAsString();
                    }
                }
                return streetsForCityList;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return new String[]{}; }
    /**
     * Turns the key/value pairs into one flat JSON object and posts it as search criteria. Each
     * object in the reply is wrapped in an AbonSearchItem.
     */
    public ArrayList<AbonSearchItem> searchAbon(ArrayList<Pair<String,String>> search) {
        auth.checkTimeToRefresh();
        // The result list is created anew on each call, so, unlike the shared row list, earlier
        // results are not changed.
        ArrayList<AbonSearchItem> result=new ArrayList<AbonSearchItem>();
        JsonObject jsonObject=new JsonObject();
        for(Pair<String,String> pair:search) {
                // If a key appears more than once, addProperty replaces the earlier value, so the
                // last pair with that key is the one sent.
                jsonObject.addProperty(pair.first,pair.second);
        }
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().searchAbon(bearer+auth.getToken(),jsonObject).execute();
            if(jsonArray.body()!=null){
                for(Object value : jsonArray.body()){
                    if(value instanceof JsonObject){
                        result.add(new AbonSearchItem((JsonObject) value));
                    }
                }
                return result;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        // Failures and null bodies both give a new empty list, never null.
        return new ArrayList<AbonSearchItem>();
    }
    /**
     * User picker data built the same way as the other pickers, with "Активность" as the
     * placeholder at index 0.
     */
    public  String[] getUsersList(ArrayList<Pair<Integer,String>> usersId) {
        auth.checkTimeToRefresh();
        usersId.clear();
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().getUsersList(bearer+auth.getToken()).execute();
            if(jsonArray.body()!=null){
                String[] brigadsList=new String[jsonArray.body().size()+1];
                brigadsList[0]="Активность";
                for(Object value : jsonArray.body()){
                    if(value instanceof JsonObject){
                        usersId.add(new Pair<>(((JsonObject) value).get("id").getAsInt(),((JsonObject) value).get("name").getAsString()));
                        brigadsList[usersId.size()]=((JsonObject) value).get("name").getAsString();
                    }
                }
                return brigadsList;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return new String[]{}; }
    /**
     * Talon search with the same flat-object request building as searchAbon, but each reply object
     * is wrapped in a TalonSearchItem.
     */
    public ArrayList<TalonSearchItem> searchTalon(ArrayList<Pair<String,String>> search) {
        auth.checkTimeToRefresh();
        ArrayList<TalonSearchItem> result=new ArrayList<TalonSearchItem>();
        JsonObject jsonObject=new JsonObject();
        for(Pair<String,String> pair:search) {
                // As in searchAbon, a repeated key keeps only the value of its last pair.
                jsonObject.addProperty(pair.first,pair.second);
        }
        try {
            Response<JsonArray> jsonArray= MyApp.getPostQuery().searchTalon(bearer+auth.getToken(),jsonObject).execute();
            if(jsonArray.body()!=null){
                for(Object value : jsonArray.body()){
                    if(value instanceof JsonObject){
                        result.add(new TalonSearchItem((JsonObject) value));
                    }
                }
                return result;
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        return new ArrayList<TalonSearchItem>();
    }
    /**
     * Sends the push token with enqueue, so the method returns at once and the request finishes on
     * Retrofit's thread. Both callbacks are empty, so any reply or failure is dropped.
     */
    public void setPushNotificationToken(String token){
        // The refresh check still runs on the calling thread before the request is queued, because
        // the token has to be read now.
        auth.checkTimeToRefresh();
        MyApp.getPostQuery().setPushNotificationToken(bearer + auth.getToken(), token).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
            }
        });
    }
    /**
     * Posts latitude, longitude and the device's current time without blocking. Both callbacks are
     * empty, so a failed send is not reported anywhere.
     */
    public  void sendCurrentPosition(Location location){
        auth.checkTimeToRefresh();
        // The pattern gives a 24-hour "year-month-day hour:minute:second" string in the device's
        // default time zone, with no zone marker.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        MyApp.getPostQuery().sendCurrentPosition(bearer + auth.getToken(), location.getLatitude(), location.getLongitude(), df.format(date)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });

    }
    /**
     * Forwards the caller's JSON request unchanged and returns the server's object. A null body or
     * an I/O error gives an empty JsonObject.
     */
    public JsonObject getShahmatka(JsonObject inputRequest) {
        auth.checkTimeToRefresh();
        try {
            Response<JsonObject> jsonObjectResponse = MyApp.getPostQuery()
                    .getShahmatka(bearer + auth.getToken(), inputRequest)
                    .execute();
            if (jsonObjectResponse.body() != null) {
                return jsonObjectResponse.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new JsonObject();
    }


}
