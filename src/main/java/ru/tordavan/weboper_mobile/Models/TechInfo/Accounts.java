/*
 * Keeps a list of Account objects built from the "accounts" array of a JsonObject. Each is
 * obtained from the tech-info component and filled from one array element.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

public class Accounts {
    private final ArrayList<Account> accounts;

    public Accounts() {
        this.accounts = new ArrayList<>();
    }

    /**
     * Appends without clearing, so call init first to avoid repeats. A non-array value is skipped,
     * and so is any element that is not an object.
     */
    public void fill(JsonObject jsObj) {

        if (jsObj.has("accounts") && !jsObj.get("accounts").isJsonNull()) {

            if (jsObj.get("accounts").isJsonArray()) {

                for (Object item : jsObj.getAsJsonArray("accounts")) {
                    if (item instanceof JsonObject) {
                        Account account = MyApp.getAppComponent().getTechInfoComponent().getAccount();
                        account.fill((JsonObject) item);
                        accounts.add(account);
                    }
                }
            }
        }
    }

    public void init() {
        accounts.clear();
    }

    public ArrayList<Account> getAccounts() {
        return accounts;
    }

    public Integer size() {
        return accounts.size();
    }

    /**
     * An out-of-range index, e.g. get(5) on two accounts, returns a component-supplied Account
     * that is not added to the list.
     */
    public Account get(Integer index) {
        if (accounts.size() > index) {
            return accounts.get(index);
        } else {
            return MyApp.getAppComponent().getTechInfoComponent().getAccount();
        }
    }

}
