/*
 * Handles login and logout for the login screen through the shared Auth object. The view first
 * stores the credentials with setLogin and setPassword. login then runs authentication in the
 * background and reports auth's status to the view. The navigation methods reset the screen stack
 * and the router to one root screen.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.LoginScreen;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Cicerone.Screens;
import ru.tordavan.weboper_mobile.Mvp.Views.LoginScreen.LoginScreenView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.Auth;

@InjectViewState
public class LoginScreenPresenter extends MvpPresenter<LoginScreenView> {

    /**
     * These stay null until the setters are called. The values are read only when LoginAsync runs.
     */
    private String login;
    private String password;

    @Inject Auth auth;

    public LoginScreenPresenter() {
        MyApp.getAppComponent().inject(this);
    }

    public Boolean authStatus(){ return auth.isAuth_status(); }
    public String authGetError() { return auth.getError(); }

    @SuppressLint("StaticFieldLeak")
    private class LoginAsync extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Auth is shared, so this overwrites whatever credentials other presenters stored
            // there.
            auth.setLogin(login);
            auth.setPassword(password);
            auth.Authenticate();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The view gets auth's status after the attempt rather than the value Authenticate
            // returned.
            getViewState().loginResult(auth.isAuth_status());
        }
    }
    @SuppressLint("StaticFieldLeak")
    private class LogoutAsync extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            auth.Logout();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The flag is inverted, so true means the session is now logged out.
            getViewState().logoutResult(!auth.isAuth_status());
        }
    }

    public void login(){
        LoginAsync loginAsync = new LoginAsync();
        loginAsync.execute();
    }
    public void logout(){
        LogoutAsync logoutAsync = new LogoutAsync();
        logoutAsync.execute();
    }

    public void goToMainTicketsScreen(){
        Screens.MainTicketsScreen screen = new Screens.MainTicketsScreen();
        MyApp.getAppComponent().getScreenStack().clear();
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().newRootScreen(screen);
    }

    public void goToLoginScreen(){
        MyApp.getAppComponent().getScreenStack().clear();
        Screens.LoginScreenScreen screen = new Screens.LoginScreenScreen();
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().newRootScreen(screen);
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
