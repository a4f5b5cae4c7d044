/*
 * Declares the HTTP calls the app makes to its server as a Retrofit interface, one method per
 * endpoint, all sent as POST. Apart from login, every call carries the Authorization header
 * exactly as the caller passes it, so the caller must supply the full header value. Form endpoints
 * send their @Field parameters url-encoded; a null field value is left out of the body by
 * Retrofit, so passing null for an Integer filter sends no such key rather than an empty one. Each
 * returned Call may be executed or enqueued only once.
 */
package ru.tordavan.weboper_mobile.Interfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PostQuery {
    /**
     * The paths start with a slash, so Retrofit resolves them against the root of the base URL
     * host, dropping any path the base URL itself has.
     */
    @POST("/api/login")
    @FormUrlEncoded
    Call<JsonObject> authenticate(@Field("login") String login,
                                  @Field("password") String password);

    /**
     * Sends no body; the server works only from the header.
     */
    @POST("/api/refresh")
    Call<JsonObject> refresh (@Header("Authorization") String token);

    @POST("/api/logout")
    Call<JsonObject> logout(@Header("Authorization") String token);

    /**
     * A null id cannot be expanded into the path, so Retrofit rejects the call.
     */
    @POST("/api/talon/{id}")
    Call<JsonObject> getTalon(@Header("Authorization") String token,
                              @Path("id") Integer id);

    /**
     * This, getJobJurList and getTalonList take the same four filters and differ only in their
     * path; e.g. status 1 with city null sends status and group and t but no city.
     */
    @POST("/api/talon/phys")
    @FormUrlEncoded
    Call<JsonArray> getJobPhysList(@Header("Authorization") String token,
                                     @Field("status") Integer status,
                                     @Field("city") Integer city,
                                     @Field("group") Integer group,
                                     @Field("t") Integer t);

    @POST("/api/talon/jur")
    @FormUrlEncoded
    Call<JsonArray> getJobJurList(@Header("Authorization") String token,
                                    @Field("status") Integer status,
                                    @Field("city") Integer city,
                                    @Field("group") Integer group,
                                    @Field("t") Integer t);

    @POST("/api/talon/list")
    @FormUrlEncoded
    Call<JsonArray> getTalonList(@Header("Authorization") String token,
                                    @Field("status") Integer status,
                                    @Field("city") Integer city,
                                    @Field("group") Integer group,
                                    @Field("t") Integer t);

    @POST("/api/get_city")
    Call<JsonArray> getCityList(@Header("Authorization") String token);

    @POST("/api/get_city_user")
    @FormUrlEncoded
    Call<JsonArray> getCityDef(@Header("Authorization") String token,
                                  @Field("user") String user);

    @POST("/api/get_groups")
    Call<JsonArray> getGroupsList(@Header("Authorization") String token);

    /**
     * Void results mean only the HTTP status matters to callers; any response body is discarded.
     */
    @POST("/api/talon_add_comment")
    @FormUrlEncoded
    Call<Void> talonAddComment(@Header("Authorization") String token,
                               @Field("id") Integer id,
                               @Field("message") String message,
                               @Field("type") Integer type);

    @POST("/api/talon_finish")
    @FormUrlEncoded
    Call<Void> talonFinish(@Header("Authorization") String token,
                           @Field("id") Integer id,
                           @Field("message") String message);

    @POST("/api/talon_check_up")
    @FormUrlEncoded
    Call<Void> talonCheckUp(@Header("Authorization") String token,
                            @Field("id") Integer id,
                            @Field("message") String message);

    @POST("/api/talon_change_group")
    @FormUrlEncoded
    Call<Void> talonChangeGroup(@Header("Authorization") String token,
                                @Field("id") Integer id,
                                @Field("group") Integer group);

    /**
     * Overload of the previous method on the same endpoint; it adds a subgroup field, which is
     * omitted from the form when null.
     */
    @POST("/api/talon_change_group")
    @FormUrlEncoded
    Call<Void> talonChangeGroup(@Header("Authorization") String token,
                                @Field("id") Integer id,
                                @Field("group") Integer group,
                                @Field("subgroup") Integer subgroup);

    /**
     * Same base path as getBrigadsList but with the subgroup string appended as a segment;
     * Retrofit url-encodes that value.
     */
    @POST("/api/get_brigads/{subgroup}")
    Call<JsonArray> getSubgroupName(@Header("Authorization") String token,
                                @Path("subgroup") String subgroup);

    @POST("/api/talon_open")
    @FormUrlEncoded
    Call<Void> talonOpen(@Header("Authorization") String token,
                                @Field("id") Integer id);

    /**
     * Field names are capitalised here, unlike the other endpoints, and the time is passed as a
     * preformatted string.
     */
    @POST("/api/set_current_position")
    @FormUrlEncoded
    Call<Void> sendCurrentPosition(@Header("Authorization") String token,
                        @Field("Latitude") Double latitude,
                        @Field("Longitude") Double longitude,
                        @Field("Time") String time);

    @POST("/api/get_tech_info")
    @FormUrlEncoded
    Call<JsonObject> getTechInfo(@Header("Authorization") String token,
                                   @Field("login") String login);

    @POST("/api/talon/list/login")
    @FormUrlEncoded
    Call<JsonArray> getTalonListForLogin(@Header("Authorization") String token,
                                         @Field("login") String login,
                                         @Field("type") Integer type);

    @POST("/api/get_user_list")
    Call<JsonArray> getUsersList(@Header("Authorization") String token);

    @POST("/api/get_brigads")
    Call<JsonArray> getBrigadsList(@Header("Authorization") String token);

    @POST("/api/get_streets_for_city")
    @FormUrlEncoded
    Call<JsonArray> getStreetsForCity(@Header("Authorization") String token,
                                      @Field("city") Integer city);

    @POST("/api/get_house_for_street")
    @FormUrlEncoded
    Call<JsonArray> getHouseForStreet(@Header("Authorization") String token,
                                      @Field("street") Integer street);

    /**
     * The JsonObject is written as the raw request body by the converter, so its keys make up the
     * whole search query.
     */
    @POST("/api/search_talon")
    Call<JsonArray> searchTalon(@Header("Authorization") String token,
                                @Body JsonObject query);

    @POST("/api/search_abon")
    Call<JsonArray> searchAbon(@Header("Authorization") String token,
                               @Body JsonObject query);

    @POST("/api/shahm")
    Call<JsonObject> getShahmatka(@Header("Authorization") String token,
                         @Body JsonObject query);

    /**
     * The authorization parameter fills the header, while token is a separate form field carrying
     * the push token.
     */
    @POST("/api/set_push_notification_token")
    @FormUrlEncoded
    Call<JsonArray> setPushNotificationToken(@Header("Authorization") String authorization,
                                             @Field("token") String token);

    @POST("/api/add_mac")
    @FormUrlEncoded
    Call<Void> addMac(@Header("Authorization") String token,
                           @Field("login") String login,
                           @Field("mac") String mac);

    /**
     * Returns the raw response text rather than parsed JSON.
     */
    @POST("/api/get_port_macs")
    @FormUrlEncoded
    Call<String> getPortMacs(@Header("Authorization") String token,
                           @Field("login") String login);
}
