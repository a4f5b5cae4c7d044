/*
 * Drives a trouble-ticket header. It opens a group-change dialog and a call dialog for the
 * injected ticket, moves to the AbonInfoMain and MapView screens, and refreshes the shown group.
 * setContext must be called first, because it builds both dialogs from the ticket's current group,
 * id and contacts. The presenter observes the group dialog: when that dialog notifies, update runs
 * RequestTalonAsynk. That task refills the ticket from the server and passes its group to the
 * view.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.Crashlytics;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.Cicerone.Screens;
import ru.tordavan.weboper_mobile.Dialogs.CallDialog;
import ru.tordavan.weboper_mobile.Dialogs.ChangeGroupDialog;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonHeadView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState
public class TalonHeadPresenter extends MvpPresenter<TalonHeadView> implements Observer {

    @Inject
    PostQueryWrapper postQuery;

    @Inject
    TalonTroubleTicket talonTroubleTicket;

    private Context context;
    private MainActivity mainActivity;

    private CallDialog callDialog;
    private ChangeGroupDialog dialog;

    public TalonHeadPresenter() {
        super();
        MyApp.getAppComponent().inject(this);
    }

    public TalonTroubleTicket getTalonTroubleTicket() {
        return talonTroubleTicket;
    }

    /**
     * Runs on every setContext, so each call makes new dialogs and registers this presenter on the
     * new group dialog. The dialogs take the ticket values present at that moment.
     */
    private void createDialogs() {
        dialog = new ChangeGroupDialog (context, talonTroubleTicket.getGroup(), talonTroubleTicket.getId());
        dialog.addObserver(this);
        callDialog = new CallDialog (context, talonTroubleTicket.getContacts(), mainActivity);
    }

    public void setContext(Context context, MainActivity mainActivity) {
        this.context = context;
        this.mainActivity = mainActivity;
        createDialogs();
    }

    public void showChangeGroupDialog() {
        // Throws NullPointerException if setContext has not been called yet, because dialog is
        // still null; the same holds for callDialog below.
        dialog.show();
    }

    public void showCallDialog() {
        callDialog.show();
    }


    public void goToAbonInfoMainScreen() {

        // получаем логин
        String login = talonTroubleTicket.getShort_l();
        Crashlytics.log("Open AbonInfoMainFragment, login: " + login);

        // готовимся к переходу
        Screens.AbonInfoMainScreen screen = new Screens.AbonInfoMainScreen(login);

        // заносим экран в стек и переходим
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().navigateTo(screen);
    }

    public void goToMapViewScreen() {

        // No screen opens when the ticket has no address text.
        if (talonTroubleTicket.getAdrText() != null) {
            String adr = talonTroubleTicket.getAdrText();
            Crashlytics.log("Open MapViewFragment, adr: " + adr);
            Screens.MapViewScreen screen = new Screens.MapViewScreen(adr);
            MyApp.getAppComponent().getScreenStack().push(screen);
            MyApp.getAppComponent().getRouter().navigateTo(screen);
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        // Any notification starts a refresh; neither the source nor arg is read.
        new RequestTalonAsynk().execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class RequestTalonAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            talonTroubleTicket.fill(postQuery.getTalon(talonTroubleTicket.getId()));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the main thread after the refill, so the group read here is the one just
            // returned by the server.
            String nameForDisplay = talonTroubleTicket.getGroup();

            getViewState().setGroupText(nameForDisplay);
        }
    }

}
