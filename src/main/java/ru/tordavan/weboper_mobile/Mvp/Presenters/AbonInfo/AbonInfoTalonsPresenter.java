/*
 * Loads the talons for a login and type and lets the user open one. The constructor shows an empty
 * list at once. onFirstViewAttach then starts a background request, and its result replaces
 * talonList and goes to updateTalonList. openTalon reads the "login" entry of the chosen row as an
 * integer id and navigates to the talon header screen for it.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Cicerone.Screens;
import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoTalonsView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState
public class AbonInfoTalonsPresenter extends MvpPresenter<AbonInfoTalonsView> {

    @Inject
    PostQueryWrapper postQuery;

    private String login;
    private Integer type;
    /**
     * Each row is a string map, and openTalon expects a numeric string under its "login" key.
     */
    private ArrayList<HashMap<String, String>> talonList;

    public AbonInfoTalonsPresenter() {
        MyApp.getAppComponent().inject(this);

        talonList = new ArrayList<>();
        getViewState().showTalonList(talonList);
    }

    /**
     * The fragment hands over login and type in its onCreate, before its view attaches, so the
     * load starts only then.
     */
    @Override
    protected void onFirstViewAttach() {
        new GetTalonListAsynk().execute();
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void openTalon(Integer i) {
        // i must be a valid list index. This throws if the row has no "login" value or if that
        // value does not parse as an integer.
        Integer id = Integer.parseInt(Objects.requireNonNull(talonList.get(i).get("login")));

        Crashlytics.log("Open TalonHeaderFragment, id: " + id);
        Screens.TalonHeaderScreen screen = new Screens.TalonHeaderScreen(id);
        // The screen is pushed onto the app's screen stack before the router navigates, which
        // keeps the stack in step with navigation.
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().navigateTo(screen);

    }

    @SuppressLint("StaticFieldLeak")
    private class GetTalonListAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // The current list is passed in and the returned list replaces it. login and type must
            // already be set when this runs.
            talonList = postQuery.getTalonListForLogin(talonList, login, type);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            getViewState().updateTalonList(talonList);
        }
    }

}
