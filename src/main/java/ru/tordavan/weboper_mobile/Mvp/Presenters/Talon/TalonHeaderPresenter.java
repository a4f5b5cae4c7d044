/*
 * Loads one talon by id in the background and fills the injected TalonTroubleTicket with the
 * result. It then tells the view whether the talon counts as juridical and shows it. A second
 * background task fetches tech info for the ticket's short_l and passes it to the view, but it
 * starts only when is_jur is false, short_l is non-null and the type is 6. Both tasks write into
 * the shared injected model objects, so a later requestTalon overwrites what an earlier one
 * filled.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonHeaderView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState
public class TalonHeaderPresenter extends MvpPresenter<TalonHeaderView> {

    @Inject
    TalonTroubleTicket talonTroubleTicket;
    @Inject
    TechInfo techInfo;
    @Inject
    PostQueryWrapper postQuery;

    /**
     * Set by requestTalon before the task starts and read in the background step, so it holds the
     * id of the latest request.
     */
    private Integer id;
    /**
     * Recomputed only when the ticket carries an is_juridical value; if it is null, the value from
     * the previous request stays.
     */
    private Boolean is_jur = false;

    /**
     * Injection runs in the constructor, so the three fields are set before any request can run.
     */
    public TalonHeaderPresenter() {
        MyApp.getAppComponent().inject(this);
    }

    public void requestTalon(Integer id) {
        this.id = id;
        new RequestTalonAsynk().execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class RequestTalonAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            talonTroubleTicket.fill(postQuery.getTalon(id));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (talonTroubleTicket.getIs_juridical() != null) {
                // Reset first, so a juridical result of an earlier request does not carry over.
                is_jur = false;
                // Any one condition makes it juridical. For example, is_juridical 0, short_l "A1"
                // and type 6 keeps it false, while the same with type 5 sets it true. The null
                // test on short_l comes before equals, so equals never runs on null.
                if (talonTroubleTicket.getIs_juridical() == 1 ||
                        talonTroubleTicket.getShort_l() == null ||
                        talonTroubleTicket.getIs_type() != 6 ||
                        talonTroubleTicket.getShort_l().equals("")) {
                    is_jur = true;
                }
            }
            getViewState().setIsJur(is_jur);
            getViewState().show();

            // The tech info lookup needs short_l, so it starts only after the header is shown and
            // only for the non-juridical type-6 case.
            if (!is_jur && talonTroubleTicket.getShort_l() != null && talonTroubleTicket.getIs_type() == 6) {
                new RequestTechInfoAsynk().execute();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class RequestTechInfoAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Reads short_l from the ticket filled by the first task; this task starts only from
            // that task's onPostExecute, so the ticket is already filled.
            techInfo.fill(postQuery.getTechInfo(talonTroubleTicket.getShort_l()));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Hands the view the same shared TechInfo instance the background step just filled.
            getViewState().setTechInfo(techInfo);
        }
    }
}
