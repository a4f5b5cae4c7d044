/*
 * Holds one account read from a Gson JsonObject, with zero or empty defaults until fill overwrites
 * them. The constructor has the app's tech-info component inject the two tariff holders. fill then
 * copies each present, non-null key into its field and, depending on the account type, passes the
 * same JSON object to one of those holders, which callers reach through the getters.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.MyApp;

public class Account {
    @Inject TariffsInet tariffsInet;
    @Inject TariffsTv tariffsTv;

    private Integer accountId;
    private String number;
    private Integer type;
    private Integer credit;
    private Float balance;
    private String billing;
    private Integer isBlocked;
    private Integer intStatus;
    private String name;

    public Account() {
        // Injection runs first, so tariffsInet and tariffsTv are set before fill can use them.
        MyApp.getAppComponent().getTechInfoComponent().inject(this);

        this.accountId = 0;
        this.number = "";
        this.type = 0;
        this.credit = 0;
        this.balance = Float.parseFloat("0");
        this.billing = "";
        this.isBlocked = 0;
        this.intStatus = 0;
        this.name = "";
    }

    /**
     * A missing or JSON-null key leaves the current value, so a second call only overwrites what
     * the new object carries. A non-numeric value under an integer key makes getAsInt throw.
     */
    public void fill(JsonObject jsObj) {

        if (jsObj.has("account_id") && !jsObj.get("account_id").isJsonNull()) {
            this.accountId = jsObj.get("account_id").getAsInt();
        }

        if (jsObj.has("number") && !jsObj.get("number").isJsonNull()) {
            this.number = jsObj.get("number").getAsString();
        }

        if (jsObj.has("type") && !jsObj.get("type").isJsonNull()) {
            this.type = jsObj.get("type").getAsInt();

        }

        if (jsObj.has("credit") && !jsObj.get("credit").isJsonNull()) {
            this.credit = jsObj.get("credit").getAsInt();
        }

        if (jsObj.has("balance") && !jsObj.get("balance").isJsonNull()) {
            this.balance = jsObj.get("balance").getAsFloat();

        }

        if (jsObj.has("billing") && !jsObj.get("billing").isJsonNull()) {
            this.billing = jsObj.get("billing").getAsString();
        }

        if (jsObj.has("is_blocked") && !jsObj.get("is_blocked").isJsonNull()) {
            this.isBlocked = jsObj.get("is_blocked").getAsInt();
        }

        if (jsObj.has("int_status") && !jsObj.get("int_status").isJsonNull()) {
            this.intStatus = jsObj.get("int_status").getAsInt();
        }

        if (jsObj.has("name") && !jsObj.get("name").isJsonNull()) {
            this.name = jsObj.get("name").getAsString();
        }

        // Account type decides which tariff set gets the data
        if (this.type == 1) {
            // Type is read earlier in this same call, so for {"type":3,"balance":12.5} balance
            // becomes 12.5 and only tariffsTv.fill runs. Types other than 1 and 3 fill neither
            // holder, and whichever holder runs reads the account object itself.
            tariffsInet.fill(jsObj);
        }

        if (this.type == 3) {
            tariffsTv.fill(jsObj);
        }

    }

    public Integer getType() {
        return type;
    }

    public Float getBalance() {
        return balance;
    }

    public String getName() {
        return name;
    }

    public TariffsInet getTariffsInet() {
        return tariffsInet;
    }

    public TariffsTv getTariffsTv() {
        return tariffsTv;
    }
}
