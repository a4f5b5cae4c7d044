/*
 * Shows tech info for one login. setLogin stores the login and then either reuses the injected
 * TechInfo, when its UserUtm login matches, or fetches fresh data on a background task. Both paths
 * set is_jur from getIsJuridical and pass the TechInfo to the view's showInfo. setLogin must run
 * before anything else reads login, because setTechInfo compares against it.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.UserUtm;
import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoMainView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState
public class AbonInfoMainPresenter extends MvpPresenter<AbonInfoMainView> {

    @Inject
    TechInfo techInfo;
    @Inject
    PostQueryWrapper postQuery;

    private UserUtm userUtm;
    private String login;
    private Boolean is_jur = false;

    public AbonInfoMainPresenter() {
        MyApp.getAppComponent().inject(this);
    }

    public void setLogin(String login) {
        this.login = login;
        setTechInfo(techInfo);
    }

    public String getLogin() {
        return login;
    }

    private void setTechInfo(TechInfo techInfo) {
        // The flag is reset before each check so that a value from an earlier login does not carry
        // over; it becomes true only when getIsJuridical returns 1.
        is_jur = false;

        if (techInfo != null) {
            if (login.equals(techInfo.getUserUtm().getLogin())) {
                this.techInfo = techInfo;
                userUtm = techInfo.getUserUtm();
                if (userUtm.getIsJuridical() == 1)
                    is_jur = true;
                getViewState().showInfo(techInfo);
            } else
                new RequestTechInfoAsynk().execute();
        } else
            new RequestTechInfoAsynk().execute();
    }

    public Boolean getIs_jur() {
        return is_jur;
    }

    @SuppressLint("StaticFieldLeak")
    private class RequestTechInfoAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread and fills the shared TechInfo in place from the network
            // reply for the current login; onPostExecute then reads it on the main thread.
            techInfo.fill(postQuery.getTechInfo(login));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            userUtm = techInfo.getUserUtm();
            if (userUtm.getIsJuridical() == 1)
                is_jur = true;
            getViewState().showInfo(techInfo);
        }
    }

}
