/*
 * Builds the app's dependency component once, when the process starts, and keeps it in a static
 * field. Services, dialogs and models fetch it through getAppComponent to inject themselves.
 * hideKeyboardFrom is a static helper that closes the soft keyboard for a given view's window.
 */
package ru.tordavan.weboper_mobile;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

import retrofit2.Retrofit;

import ru.tordavan.weboper_mobile.Dagger.Components.App.AppComponent;
import ru.tordavan.weboper_mobile.Dagger.Components.App.DaggerAppComponent;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.ContextModule;
import ru.tordavan.weboper_mobile.Interfaces.PostQuery;

/**
 * Builds the application component that every presenter, dialog and model injects from.
 */
public class MyApp extends Application {
    /**
     * Null until onCreate has run, so getAppComponent must not be called earlier in the process.
     * After that it is never replaced, so every caller gets the same component.
     */
    private static AppComponent appComponent;

    @Inject
    PostQuery postQuery;
    @Inject
    Retrofit retrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        // ContextModule gets the Application instance, so the component's context lives as long as
        // the process.
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static void hideKeyboardFrom(Context context, View view) {
        // The view only supplies the window token, so any view attached to the window that has the
        // keyboard open will work.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
