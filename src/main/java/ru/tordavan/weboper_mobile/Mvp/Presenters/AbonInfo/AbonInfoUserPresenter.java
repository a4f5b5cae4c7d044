/*
 * Gives the user screen three things: the UserUtm taken from the injected TechInfo, a call dialog
 * built from its phone numbers, and navigation to a map of its actual address. setContext must run
 * before showCallDialog, because the dialog is only created there, from the text requestContacts
 * builds.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo;

import android.content.Context;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.Crashlytics;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Activity.MainActivity;
import ru.tordavan.weboper_mobile.Cicerone.Screens;
import ru.tordavan.weboper_mobile.Dialogs.CallDialog;
import ru.tordavan.weboper_mobile.Models.TechInfo.TechInfo;
import ru.tordavan.weboper_mobile.Models.TechInfo.UserUtm;
import ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo.AbonInfoUserView;
import ru.tordavan.weboper_mobile.MyApp;

/**
 * Exposes the current user's UserUtm data, the call dialog and the map screen.
 */
@InjectViewState
public class AbonInfoUserPresenter extends MvpPresenter<AbonInfoUserView> {

    @Inject
    TechInfo techInfo;
    private final UserUtm userUtm;
    private CallDialog callDialog;

    private MainActivity mainActivity;
    private Context context;

    public AbonInfoUserPresenter() {
        MyApp.getAppComponent().inject(this);
        // This must follow inject, since techInfo is not set until then.
        userUtm = techInfo.getUserUtm();
    }

    /**
     * Each call builds a new CallDialog, so its contact text reflects the UserUtm phone values at
     * that moment.
     */
    public void setContext(Context context, MainActivity mainActivity) {
        this.context = context;
        this.mainActivity = mainActivity;

        createCallDialog();
    }

    private void createCallDialog() {
        callDialog = new CallDialog(context, requestContacts(), mainActivity);
    }

    public void showCallDialog() {
        callDialog.show();
    }

    public UserUtm getUserUtm() {
        return userUtm;
    }

    public void goToMapViewScreen() {
        // With no actual address nothing happens. Otherwise the map screen is pushed onto the
        // screen stack before the router navigates.
        if (userUtm.getActualAddress() != null) {
            String adr = userUtm.getActualAddress();

            Crashlytics.log("Open MapViewFragment, adr: " + adr);
            Screens.MapViewScreen screen = new Screens.MapViewScreen(adr);
            MyApp.getAppComponent().getScreenStack().push(screen);
            MyApp.getAppComponent().getRouter().navigateTo(screen);
        }
    }

    public String requestContacts() {
        // When getIsJuridical is 0, the text lists three labelled phone groups; any other value
        // gives only the home number, after a leading space. Commas become line breaks, so a value
        // "111,222" shows as two lines.
        if (userUtm.getIsJuridical() == 0) {
            return "Рабочий: " + userUtm.getWorkTelephone().replaceAll(",", "\n")
                    + "\nДомашний: " + userUtm.getHomeTelephone().replaceAll(",", "\n")
                    + "\nМобильный: " + userUtm.getMobileTelephone().replaceAll(",", "\n");
        } else
            return " " + userUtm.getHomeTelephone().replaceAll(",", "\n");
    }

}
