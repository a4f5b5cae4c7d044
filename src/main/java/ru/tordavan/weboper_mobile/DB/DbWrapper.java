/*
 * Static shortcuts that each build a Db on the application context from MyApp's component, run one
 * or more Db calls, and close it. No connection outlives a single method call, so callers never
 * manage opening or closing.
 */
package ru.tordavan.weboper_mobile.DB;

import ru.tordavan.weboper_mobile.MyApp;

public class DbWrapper {

    /**
     * Runs four separate updates, each looking up the first row again, with no transaction around
     * them. City is left unchanged, and a null authStatus throws when it is unboxed to boolean.
     */
    public static void updateAllFields(String login, String password, String token, Boolean authStatus){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        dbWrapper.updateLogin(login);
        dbWrapper.updatePassword(password);
        dbWrapper.updateToken(token);
        dbWrapper.updateAuth_status(authStatus);
        dbWrapper.close();
    }

    public static void updateTokenAndStatus(String token, boolean status){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        dbWrapper.updateToken(token);
        dbWrapper.updateAuth_status(status);
        dbWrapper.close();
    }

    public static void updateCity(Integer city){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        dbWrapper.updateCity(city);
        dbWrapper.close();
    }

    /**
     * Writes back the same values that DbHelper.onCreate seeds: empty strings, status false and
     * city -1. It updates the row instead of deleting it, so later reads still find a row.
     */
    public static void clearAll(){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        dbWrapper.updateLogin("");
        dbWrapper.updatePassword("");
        dbWrapper.updateToken("");
        dbWrapper.updateAuth_status(false);
        dbWrapper.updateCity(-1);
        dbWrapper.close();
    }

    public static String selectLogin(){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        String login = dbWrapper.selectLogin();
        dbWrapper.close();
        return login;
    }

    public static String selectPassword(){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        String password = dbWrapper.selectPassword();
        dbWrapper.close();
        return password;
    }

    public static String selectToken(){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        String token = dbWrapper.selectToken();
        dbWrapper.close();
        return token;
    }

    /**
     * Db.selectCity boxes a primitive int, so the result here is never null.
     */
    public static Integer selectCity(){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        Integer city = dbWrapper.selectCity();
        dbWrapper.close();
        return city;
    }

    /**
     * Wraps Db's primitive boolean, so the result is never null.
     */
    public static Boolean selectAuthStatus(){
        Db dbWrapper = new Db(MyApp.getAppComponent().getAppContext());
        Boolean status = dbWrapper.selectAuth_status();
        dbWrapper.close();
        return status;
    }

}
