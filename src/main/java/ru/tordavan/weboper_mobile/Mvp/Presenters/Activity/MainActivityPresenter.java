/*
 * Drives the main activity by restoring saved credentials into the shared Auth object, checking
 * them on a background task, sending the push token to the server and routing between screens. The
 * constructor does these steps in a fixed order: injection, loading from the database, cold start,
 * then the push token. Every navigation method changes two things together: the app's screen stack
 * and the Cicerone router. onBackPressed later relies on the stack to pick a screen, so the two
 * must stay in step.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Cicerone.Screens;
import ru.tordavan.weboper_mobile.DB.DbWrapper;
import ru.tordavan.weboper_mobile.Mvp.Views.Activity.MainActivityView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.Auth;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;
import ru.terrakok.cicerone.Screen;

@InjectViewState
public class MainActivityPresenter extends MvpPresenter<MainActivityView> {

    /**
     * Both fields stay null until the injection in the constructor runs, so no method may use them
     * before that.
     */
    @Inject PostQueryWrapper postQuery;
    @Inject Auth auth;

    /**
     * Injection must run first because initAuth reads auth. initAuth must run before coldStart
     * because the background task checks the auth status loaded from the database.
     */
    public MainActivityPresenter() {
        MyApp.getAppComponent().inject(this);
        initAuth();
        coldStart();
        setPushToken();
    }

    public Boolean authStatus(){
        return auth.isAuth_status();
    }
    public String getLogin(){ return auth.getLogin(); }
    public void logoutAsynk(){auth.LogoutAsynk();}
    public void setAuthStatus(Boolean b){ auth.setAuth_status(b); }
    public String authGetError() { return auth.getError(); }
    /**
     * Copies the stored login, password, token, auth status and city into the shared Auth object.
     * Nothing goes to the network here.
     */
    private void initAuth(){
        auth.setLogin(DbWrapper.selectLogin());
        auth.setPassword(DbWrapper.selectPassword());
        auth.setToken(DbWrapper.selectToken());
        auth.setAuth_status(DbWrapper.selectAuthStatus());
        auth.setCity(DbWrapper.selectCity());
    }

    /**
     * Checks the session off the main thread and reports one of four strings to the view. A
     * refresh is tried before a full login. For example, a saved session whose refresh fails but
     * whose login succeeds yields "AuthenticateOk".
     */
    @SuppressLint("StaticFieldLeak")
    private class ColdStartAsynk extends AsyncTask<Void, Integer, String> {
        @Override
        protected String doInBackground(Void... voids) {
            Crashlytics.log("ColdStart");
            // A user with no saved session gets "NoAuth" and no network call is made.
            if (!auth.isAuth_status()) return "NoAuth";
            if (auth.Refresh()) return "RefreshOk";
            if (auth.Authenticate()) return "AuthenticateOk";
            else return "AuthenticateFail";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // This goes through the Moxy view state, so the result still reaches the view if it
            // attaches after the task ends.
            getViewState().coldStartResult(s);
        }
    }
    private void coldStart(){
        ColdStartAsynk async = new ColdStartAsynk();
        async.execute();
    }

    /**
     * Fetches the Firebase instance token without blocking and sends it to the server through
     * postQuery. If the fetch fails, only the success listener is registered, so nothing is sent.
     */
    public void setPushToken(){
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener( result -> {
                    String pushToken = result.getToken();
                    postQuery.setPushNotificationToken(pushToken);
                } );
    }

    /**
     * When no screen is recorded, for example on first launch, the main tickets screen becomes the
     * root.
     */
    public void onResume(){
        if (MyApp.getAppComponent().getScreenStack().empty()) {
            goToMainTicketsScreen();
        }
    }

    /**
     * Takes the top entry off the screen stack and asks the router to go back to that screen.
     */
    public void onBackPressed(){
        // Возврат к последнему экрану из стека экранов
        Screen lastScreenFromStack = MyApp.getAppComponent().getScreenStack().pop();
        Crashlytics.log("Back pressed, return to: " + lastScreenFromStack.getScreenKey());
        MyApp.getAppComponent().getRouter().backTo(lastScreenFromStack);
    }

    /**
     * When the stack is empty the talon screen becomes the new root. Otherwise it is added on top
     * of the current screen. In both cases it is pushed onto the stack.
     */
    public void openTalon(Integer id){
        if (MyApp.getAppComponent().getScreenStack().empty()){
            Screens.TalonHeaderScreen screen = new Screens.TalonHeaderScreen(id);
            MyApp.getAppComponent().getScreenStack().push(screen);
            MyApp.getAppComponent().getRouter().newRootScreen(screen);
        } else {
            Screens.TalonHeaderScreen screen = new Screens.TalonHeaderScreen(id);
            MyApp.getAppComponent().getScreenStack().push(screen);
            MyApp.getAppComponent().getRouter().navigateTo(screen);
        }
    }

    public void goToShahmScreen(){
        Screens.ShahmScreen screen = new Screens.ShahmScreen();
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().navigateTo(screen);
    }

    public void goToSearchFragment() {
        Screens.SearchFragmentScreen screen = new Screens.SearchFragmentScreen();
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().navigateTo(screen);
    }

    /**
     * Clears the stack before pushing, so the stack holds only this root screen, which matches
     * newRootScreen resetting the router.
     */
    public void goToMainTicketsScreen(){
        Screens.MainTicketsScreen screen = new Screens.MainTicketsScreen();
        MyApp.getAppComponent().getScreenStack().clear();
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().newRootScreen(screen);
    }

    public void goToLoginScreen() {
        Screens.LoginScreenScreen screen = new Screens.LoginScreenScreen();
        MyApp.getAppComponent().getScreenStack().clear();
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().newRootScreen(screen);
    }
}
