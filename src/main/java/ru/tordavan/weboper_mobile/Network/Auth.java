/*
 * Holds the login, password, token and city for one server session and mirrors them into
 * DbWrapper. Authenticate, Logout and Refresh run blocking Retrofit calls through the injected
 * PostQuery. The Async variants and getCityDef enqueue callbacks that change the same fields
 * later, from another thread. Every token received also starts a city lookup and stamps
 * lastAuthTime, which checkTimeToRefresh uses to choose between an asynchronous refresh and a
 * blocking one. The constructor must run first because it injects postQuery, and login and
 * password must be set before Authenticate.
 */
package ru.tordavan.weboper_mobile.Network;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.tordavan.weboper_mobile.DB.DbWrapper;
import ru.tordavan.weboper_mobile.Interfaces.PostQuery;
import ru.tordavan.weboper_mobile.MyApp;

public class Auth{
    @SuppressLint("StaticFieldLeak")
    @Inject
    PostQuery postQuery;
    /**
     * Starts at construction time and moves forward on each token received, so checkTimeToRefresh
     * measures age from whichever came last.
     */
    private final Date lastAuthTime = new Date();
    private String error;
    private String message;
    private String token;
    /**
     * Prefix joined to the token for every authorised request, e.g. "Bearer abc".
     */
    private final String bearer = "Bearer ";
    private String login;
    private String password;
    /**
     * Stays null until a getCityDef response arrives, and goes back to null after a failed lookup;
     * getCity treats null and -1 alike.
     */
    private Integer city;
    private boolean auth_status;

    public Auth() {
        // Injection fills postQuery; without it every network method dereferences null.
        MyApp.getAppComponent().getRetrofitComponent().inject(this);
    }

    /**
     * Blocks the calling thread on execute(). Returns true only when a 2xx body contains "token".
     * Every other outcome, including caught exceptions, clears the token, marks the session
     * unauthorised and writes that state to DbWrapper.
     */
    public boolean Authenticate() {
        try {
            Response<JsonObject> response = postQuery.authenticate(this.login,this.password).execute();
            if (response.body() != null) {
                JsonObject json = response.body();
                if (json.has("token")) {
                    String token = json.get("token").getAsString();
                    setToken(token);
                    setAuth_status(true);
                    // getCityDef is queued, not awaited, so city may still be unset when this
                    // method returns true.
                    getCityDef();
                    // Writes login, password, token and status together, while the failure paths
                    // below update only token and status.
                    DbWrapper.updateAllFields(this.login,this.password,token,this.auth_status);
                    lastAuthTime.setTime(System.currentTimeMillis());
                    return true;
                } else {
                    setAuth_status(false);
                    setToken("");
                    DbWrapper.updateTokenAndStatus(this.token,this.auth_status);
                    return false;
                }

            } else if (response.errorBody() != null) {
                // A non-2xx reply arrives here. A body that is JSON but not an object throws
                // ClassCastException, and one that is not JSON throws JsonParseException; both are
                // caught below.
                JsonObject json = (JsonObject) new JsonParser().parse(response.errorBody().string());
                if (json.has("error")) {
                    String error = json.get("error").getAsString();
                    setError(error);
                    setAuth_status(false);
                    setToken("");
                    DbWrapper.updateTokenAndStatus(this.token,this.auth_status);
                    return false;
                }
                setAuth_status(false);
                setToken("");
                DbWrapper.updateTokenAndStatus(this.token,this.auth_status);
                return false;
            } else {
                setAuth_status(false);
                setToken("");
                DbWrapper.updateTokenAndStatus(this.token,this.auth_status);
                return false;
            }
        } catch (IOException | JsonParseException | ClassCastException e) {
            e.printStackTrace();
            setAuth_status(false);
            setToken("");
            // Clears any earlier server error so getError does not report a stale message after a
            // transport failure.
            setError(null);
            DbWrapper.updateTokenAndStatus(this.token,this.auth_status);
            return false;
        }
    }

    /**
     * Non-blocking counterpart of Authenticate. The callback runs later and updates the same
     * fields, so callers cannot read the outcome on return. It is called only from RefreshAsync.
     */
    private void AuthenticateAsync() {
        postQuery.authenticate(this.login,this.password).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.body() != null) {
                    JsonObject json = response.body();
                    // The error and token checks are independent, so a body carrying both keys
                    // ends up authorised with the new token.
                    if (json != null && json.has("error")) {
                        String error = json.get("error").getAsString();
                        setError(error);
                        setAuth_status(false);
                        setToken("");
                        DbWrapper.updateTokenAndStatus(token,auth_status);
                    }
                    if (json.has("token")) {
                        String token = json.get("token").getAsString();
                        setToken(token);
                        setAuth_status(true);
                        getCityDef();
                        DbWrapper.updateAllFields(login,password,token,auth_status);
                        lastAuthTime.setTime(System.currentTimeMillis());
                    }
                } else {
                    setAuth_status(false);
                    setToken("");
                    DbWrapper.updateTokenAndStatus(token,auth_status);
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                t.printStackTrace();
                setAuth_status(false);
                setToken("");
                DbWrapper.updateTokenAndStatus(token,auth_status);
            }
        });
    }

    /**
     * Blocking logout with the current token. On every path it sets status false and wipes
     * DbWrapper, except a body with neither "error" nor "message", which falls through to false
     * and leaves storage untouched. Returns true only when the server sends "message".
     */
    public boolean Logout() {
        try {
            Response<JsonObject> response = postQuery.logout(bearer + token).execute();
            if (response.body() != null) {
                JsonObject json = response.body();
                if (json.has("error")) {
                    String error = json.get("error").getAsString();
                    setError(error);
                    setAuth_status(false);
                    DbWrapper.clearAll();
                    return false;
                }
                if (json.has("message")) {
                    String message = json.get("message").getAsString();
                    setMessage(message);
                    setAuth_status(false);
                    DbWrapper.clearAll();
                    return true;
                }
            } else {
                setAuth_status(false);
                DbWrapper.clearAll();
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            setAuth_status(false);
            DbWrapper.clearAll();
            return false;
        }
        return false;
    }

    /**
     * Queued logout. Unlike the blocking version, a null body changes nothing.
     */
    public void LogoutAsynk() {
        postQuery.logout(bearer + token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject json = response.body();
                if (json != null && json.has("error")) {
                    String error = json.get("error").getAsString();
                    setError(error);
                    setAuth_status(false);
                    DbWrapper.clearAll();
                }
                if (json != null && json.has("message")) {
                    String message = json.get("message").getAsString();
                    setMessage(message);
                    setAuth_status(false);
                    DbWrapper.clearAll();
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                t.printStackTrace();
                setAuth_status(false);
                DbWrapper.clearAll();
            }
        });
    }

    /**
     * Blocking refresh with the current token. An "error" reply, a null body or an IOException
     * falls back to a full Authenticate with the stored credentials, and that result is returned.
     * A new token updates only token and status in DbWrapper.
     */
    public boolean Refresh() {
        try {
            Response<JsonObject> response = postQuery.refresh(bearer + token).execute();
            if (response.body() != null) {
                JsonObject json = response.body();
                if (json.has("error")) {
                    String error = json.get("error").getAsString();
                    return Authenticate();
                }
                if (json.has("token")) {
                    String token = json.get("token").getAsString();
                    setToken(token);
                    getCityDef();
                    setAuth_status(true);
                    DbWrapper.updateTokenAndStatus(token,auth_status);
                    lastAuthTime.setTime(System.currentTimeMillis());
                    return true;
                }
            } else {
                return Authenticate();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return Authenticate();
        }
        return false;
    }

    /**
     * Queued refresh, called from checkTimeToRefresh. On an "error" reply or a transport failure
     * it chains into AuthenticateAsync.
     */
    private void RefreshAsync() {
        postQuery.refresh(bearer + this.token).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                JsonObject json = response.body();
                if (json != null && json.has("error")) {
                    String error = json.get("error").getAsString();
                    AuthenticateAsync();
                }
                if (json != null && json.has("token")) {
                    String token = json.get("token").getAsString();
                    setToken(token);
                    getCityDef();
                    setAuth_status(true);
                    DbWrapper.updateTokenAndStatus(token,auth_status);
                    lastAuthTime.setTime(System.currentTimeMillis());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                t.printStackTrace();
                AuthenticateAsync();
            }
        });
    }

    public void setToken(String token) {
            this.token = token;
    }

    /**
     * Package-private, so it is visible only within Network.
     */
    String getToken() {
        return this.token;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getLogin() {
        return this.login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return this.password;
    }

    private void setError(String error) {
        this.error = error;
    }

    public String getError() {
        return this.error;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setAuth_status(boolean status) {
        this.auth_status = status;
    }

    public boolean isAuth_status() {
        return this.auth_status;
    }

    /**
     * Queries the user's default city with the bearer token. Each object in the returned array
     * overwrites city and DbWrapper, so the last one wins; e.g. [{"id":3},{"id":7}] leaves city at
     * 7. A transport failure resets city to null, which makes the next getCity start another
     * lookup.
     */
    private void getCityDef() {
        postQuery.getCityDef(bearer + token,login).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
                if (response.body() != null) {
                    JsonArray jsonArray = response.body();
                    for (Object jo : jsonArray) {
                        if (jo instanceof JsonObject) {
                            JsonObject json = (JsonObject) jo;
                            setCity(json.get("id").getAsInt());
                            DbWrapper.updateCity(city);
                        }
                    }
               }
            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                t.printStackTrace();
                setCity(null);
            }
        });
    }

    /**
     * Returns the cached city unless it is null or -1. In that case it queues a new lookup and
     * returns 1 at once, because the lookup answers later.
     */
    public Integer getCity() {
        if (city != null && city != -1) {
            return city;
        } else {
            getCityDef();
            return 1;
        }
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    /**
     * Compares the milliseconds since lastAuthTime: 3000000 is 50 minutes and 3540000 is 59. For
     * example, 55 minutes (3300000) queues RefreshAsync, while 60 minutes (3600000) runs the
     * blocking Refresh, so the caller can block then. Under 50 minutes nothing happens.
     */
    void checkTimeToRefresh() {
        Date nowDate = new Date();
        nowDate.setTime(System.currentTimeMillis());
        long lastTime = nowDate.getTime() - lastAuthTime.getTime();

        if (lastTime > 3000000 && lastTime < 3540000) {
            RefreshAsync();
        } else if (lastTime > 3540000) {
            Refresh();
        }

    }

    @NonNull
    @Override
    public String toString() {
        return   "\nauth_status: " + auth_status +
                "\ntoken: " + token+
                "\nserver_url: https://203.0.113.10/api/" +
                "\nlogin: " + login +
                "\npassword: " + password +
                "\nmessage: " + message +
                "\nerror: "  + error;
    }
}
