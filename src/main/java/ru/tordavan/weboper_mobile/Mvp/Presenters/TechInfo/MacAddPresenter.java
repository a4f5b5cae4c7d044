/*
 * Adds a MAC address for the current login, then refreshes the shared talon and tech-info models.
 * addMac starts a chain of three AsyncTasks, and each one is launched from the previous one's
 * onPostExecute, so the steps run strictly in order: send the MAC, reload the talon by id, reload
 * the tech info by login, update the view. The injected TalonTroubleTicket and TechInfo are filled
 * in place, so getTechInfo returns refreshed data once the chain ends.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.TechInfo;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Mvp.Views.TechInfo.MacAddView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState
public class MacAddPresenter extends MvpPresenter<MacAddView> {
    @Inject
    TalonTroubleTicket talonTroubleTicket;
    @Inject
    TechInfo techInfo;
    @Inject
    PostQueryWrapper postQuery;

    private String mac;

    public MacAddPresenter() {
        // Injection runs here, so all three fields are set before addMac can start the chain.
        MyApp.getAppComponent().inject(this);
    }

    public void addMac(String mac) {
        this.mac = mac;
        new AddMacAsynk().execute();
    }

    public TechInfo getTechInfo() {
        return techInfo;
    }

    /**
     * First step of the chain. Its onPostExecute runs on the main thread and only then starts the
     * talon reload.
     */
    @SuppressLint("StaticFieldLeak")
    private class AddMacAsynk extends AsyncTask<Void, Integer, Void> {
        // Taken when addMac starts the task, so a later call does not change which MAC it sends.
        private final String mac = MacAddPresenter.this.mac;

        @Override
        protected Void doInBackground(Void... params) {
            postQuery.AddMac(techInfo.getUserUtm().getLogin(), mac);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            new RequestTalonAsynk().execute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class RequestTalonAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            Integer id = talonTroubleTicket.getId();

            // The talon is reloaded after the MAC is added so it reflects the change.
            talonTroubleTicket.fill(postQuery.getTalon(id));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            new RequestTechInfoAsynk().execute();
        }
    }


    @SuppressLint("StaticFieldLeak")
    private class RequestTechInfoAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // The login is read here from the same TechInfo object that fill is about to
            // overwrite.
            techInfo.fill(postQuery.getTechInfo(techInfo.getUserUtm().getLogin()));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, and only after all three background steps have finished.
            getViewState().update();
        }
    }
}
