/*
 * Builds the HTTP stack: an OkHttpClient and a Gson converter feed a Retrofit instance, which then
 * creates the PostQuery implementation, and PostQueryWrapper is supplied alongside. Retrofit,
 * PostQuery and the wrapper are Singleton. The client, Gson and converter factory are unscoped and
 * are built anew on each request for them.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.tordavan.weboper_mobile.Interfaces.PostQuery;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@dagger.Module
public class RetrofitModule {
    @Provides
    @Singleton
    public PostQueryWrapper postQueryWrapper() {
        return new PostQueryWrapper();
    }

    @Provides
    @Singleton
    public PostQuery postQuery(Retrofit retrofit) {
        // Retrofit.create returns a dynamic proxy whose methods turn PostQuery's annotated calls
        // into HTTP requests against the base URL.
        return retrofit.create(PostQuery.class);
    }

    @Provides
    @Singleton
    public Retrofit retrofit(OkHttpClient httpClient, GsonConverterFactory gsonConverterFactory, Gson gson) {
        // Retrofit.Builder requires a base URL, and baseUrl throws IllegalArgumentException if the
        // property holds a malformed URL, so a bad setting fails here at build time.
        return new Retrofit.Builder()
                .client(httpClient)
                // The server address is a setting (system property weboper.base_url); runs and
                // tests point it at the stand-in server.
                .baseUrl(System.getProperty("weboper.base_url", "https://203.0.113.10"))
                .addConverterFactory(gsonConverterFactory)
                .build();
    }

    @Provides
    public Gson gson() {
        // Default GsonBuilder settings, so JSON keys map to Java field names as written unless
        // @SerializedName says otherwise.
        return new GsonBuilder()
                .create();
    }

    @Provides
    public GsonConverterFactory gsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    public OkHttpClient okHttpClient() {
        // Default client with no interceptors or custom timeouts.
        return new OkHttpClient();
    }
}
