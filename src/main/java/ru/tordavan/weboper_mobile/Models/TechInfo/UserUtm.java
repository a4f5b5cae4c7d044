/*
 * Holds the subscriber record found under the "userUtm" key of a tech-info JSON object. The
 * constructor calls init, so every field starts at 0 or an empty string, and fill never stores
 * null because it skips JSON nulls. fill copies each present, non-null key of the nested object
 * into its field and leaves all other fields untouched. A caller that wants a clean read therefore
 * calls init first, as TechInfo.fill does. Integer fields are read with getAsInt and String fields
 * with getAsString.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import com.google.gson.JsonObject;

public class UserUtm {
    private Integer id;
    private String login;
    /**
     * Stored exactly as received and returned unchanged by getPassword. init sets it to an empty
     * string.
     */
    private String password;
    private Integer basicAccount;
    /**
     * Flag-like fields such as this one, isJuridical, isDeleted and isSendInvoice are plain
     * Integers copied as received. Nothing here checks that they are 0 or 1.
     */
    private Integer isBlocked;
    private Integer discountPeriodId;
    private Integer advancePayment;
    /**
     * Dates such as this one, lastChangeDate, connectDate and lastSyncDate are kept as the raw
     * numbers from the JSON. No conversion or formatting happens in this class.
     */
    private Integer createDate;
    private Integer lastChangeDate;
    private Integer whoCreate;
    private Integer whoChange;
    private Integer isJuridical;
    private String fullName;
    private String juridicalAddress;
    private String actualAddress;
    private String workTelephone;
    private String homeTelephone;
    private String mobileTelephone;
    private String webPage;
    private String icqNumber;
    private String taxNumber;
    private String kppNumber;
    private Integer bankId;
    private String bankAccount;
    private String email;
    private Integer houseId;
    /**
     * Flat number, entrance and floor are Strings rather than Integers, so values that mix letters
     * and digits are accepted without parsing.
     */
    private String flatNumber;
    private String entrance;
    private String floor;
    private String district;
    private String building;
    private String passport;
    private String comments;
    private String personalManager;
    private Integer connectDate;
    private Integer remoteSwitchId;
    private Integer portNumber;
    /**
     * Unlike most numeric-looking fields this is a String, so getAsString keeps a JSON number such
     * as 1.5 as the text "1.5" instead of converting it to an int.
     */
    private String personalCurrencyCoef;
    private Integer bindedCurrencyCode;
    private Integer isDeleted;
    private Integer isSendInvoice;
    private Integer icStatus;
    private String icId;
    private Integer lastSyncDate;


    public UserUtm(){
        init();
    }

    /**
     * Reads only the nested "userUtm" object and ignores keys at the top level of obj. If
     * "userUtm" is absent or null, every field keeps its current value. Each key is checked with
     * has and isJsonNull before it is read. For example, {"userUtm":{"id":5,"login":null}} sets id
     * to 5 and leaves login as it was, which is an empty string after init.
     */
    public void fill(JsonObject obj){

        //Утановливаем юзер дата utm у клиента
        if (obj.has("userUtm")&&!obj.get("userUtm").isJsonNull()) {
            // getAsJsonObject casts the member, so a "userUtm" that is a string or an array throws
            // ClassCastException instead of being skipped.
            JsonObject userUtm = obj.getAsJsonObject("userUtm");


            if (userUtm.has("id") && !userUtm.get("id").isJsonNull()) {
                // getAsInt accepts a JSON number or a numeric string such as "5". A string such as
                // "abc" throws NumberFormatException, which ends fill with the fields read before
                // it already set.
                id = userUtm.get("id").getAsInt();
            }

            if (userUtm.has("login") && !userUtm.get("login").isJsonNull()) {
                login = userUtm.get("login").getAsString();
            }

            if (userUtm.has("password") && !userUtm.get("password").isJsonNull()) {
                password = userUtm.get("password").getAsString();
            }

            if (userUtm.has("basic_account") && !userUtm.get("basic_account").isJsonNull()) {
                basicAccount = userUtm.get("basic_account").getAsInt();
            }

            if (userUtm.has("is_blocked") && !userUtm.get("is_blocked").isJsonNull()) {
                isBlocked = userUtm.get("is_blocked").getAsInt();
            }

            if (userUtm.has("discount_period_id") && !userUtm.get("discount_period_id").isJsonNull()) {
                discountPeriodId = userUtm.get("discount_period_id").getAsInt();
            }

            if (userUtm.has("advance_payment") && !userUtm.get("advance_payment").isJsonNull()) {
                advancePayment = userUtm.get("advance_payment").getAsInt();
            }

            if (userUtm.has("create_date") && !userUtm.get("create_date").isJsonNull()) {
                createDate = userUtm.get("create_date").getAsInt();
            }

            if (userUtm.has("last_change_date") && !userUtm.get("last_change_date").isJsonNull()) {
                lastChangeDate = userUtm.get("last_change_date").getAsInt();
            }

            if (userUtm.has("who_create") && !userUtm.get("who_create").isJsonNull()) {
                whoCreate = userUtm.get("who_create").getAsInt();
            }

            if (userUtm.has("who_change") && !userUtm.get("who_change").isJsonNull()) {
                whoChange = userUtm.get("who_change").getAsInt();
            }

            if (userUtm.has("is_juridical") && !userUtm.get("is_juridical").isJsonNull()) {
                isJuridical = userUtm.get("is_juridical").getAsInt();
            }

            if (userUtm.has("full_name") && !userUtm.get("full_name").isJsonNull()) {
                // Strings are taken with getAsString, which also turns a JSON number or boolean
                // into its text, so these fields accept any primitive value.
                fullName = userUtm.get("full_name").getAsString();
            }

            if (userUtm.has("juridical_address") && !userUtm.get("juridical_address").isJsonNull()) {
                juridicalAddress = userUtm.get("juridical_address").getAsString();
            }

            if (userUtm.has("actual_address") && !userUtm.get("actual_address").isJsonNull()) {
                actualAddress = userUtm.get("actual_address").getAsString();

            }

            if (userUtm.has("work_telephone") && !userUtm.get("work_telephone").isJsonNull()) {
                workTelephone = userUtm.get("work_telephone").getAsString();
            }

            if (userUtm.has("home_telephone") && !userUtm.get("home_telephone").isJsonNull()) {
                homeTelephone = userUtm.get("home_telephone").getAsString();
            }

            if (userUtm.has("mobile_telephone") && !userUtm.get("mobile_telephone").isJsonNull()) {
                mobileTelephone = userUtm.get("mobile_telephone").getAsString();
            }

            if (userUtm.has("web_page") && !userUtm.get("web_page").isJsonNull()) {
                webPage = userUtm.get("web_page").getAsString();
            }

            if (userUtm.has("icq_number") && !userUtm.get("icq_number").isJsonNull()) {
                icqNumber = userUtm.get("icq_number").getAsString();
            }

            if (userUtm.has("tax_number") && !userUtm.get("tax_number").isJsonNull()) {
                taxNumber = userUtm.get("tax_number").getAsString();
            }

            if (userUtm.has("kpp_number") && !userUtm.get("kpp_number").isJsonNull()) {
                kppNumber = userUtm.get("kpp_number").getAsString();
            }

            if (userUtm.has("bank_id") && !userUtm.get("bank_id").isJsonNull()) {
                bankId = userUtm.get("bank_id").getAsInt();
            }

            if (userUtm.has("bank_account") && !userUtm.get("bank_account").isJsonNull()) {
                bankAccount = userUtm.get("bank_account").getAsString();
            }

            if (userUtm.has("email") && !userUtm.get("email").isJsonNull()) {
                email = userUtm.get("email").getAsString();
            }

            if (userUtm.has("house_id") && !userUtm.get("house_id").isJsonNull()) {
                houseId = userUtm.get("house_id").getAsInt();
            }

            if (userUtm.has("flat_number") && !userUtm.get("flat_number").isJsonNull()) {
                flatNumber = userUtm.get("flat_number").getAsString();
            }

            if (userUtm.has("entrance") && !userUtm.get("entrance").isJsonNull()) {
                entrance = userUtm.get("entrance").getAsString();
            }

            if (userUtm.has("floor") && !userUtm.get("floor").isJsonNull()) {
                floor = userUtm.get("floor").getAsString();
            }

            if (userUtm.has("district") && !userUtm.get("district").isJsonNull()) {
                district = userUtm.get("district").getAsString();
            }

            if (userUtm.has("building") && !userUtm.get("building").isJsonNull()) {
                building = userUtm.get("building").getAsString();
            }

            if (userUtm.has("passport") && !userUtm.get("passport").isJsonNull()) {
                passport = userUtm.get("passport").getAsString();
            }

            if (userUtm.has("comments") && !userUtm.get("comments").isJsonNull()) {
                comments = userUtm.get("comments").getAsString();
            }

            if (userUtm.has("personal_manager") && !userUtm.get("personal_manager").isJsonNull()) {
                personalManager = userUtm.get("personal_manager").getAsString();
            }

            if (userUtm.has("connect_date") && !userUtm.get("connect_date").isJsonNull()) {
                connectDate = userUtm.get("connect_date").getAsInt();
            }

            if (userUtm.has("remote_switch_id") && !userUtm.get("remote_switch_id").isJsonNull()) {
                remoteSwitchId = userUtm.get("remote_switch_id").getAsInt();
            }

            if (userUtm.has("port_number") && !userUtm.get("port_number").isJsonNull()) {
                portNumber = userUtm.get("port_number").getAsInt();
            }

            if (userUtm.has("personal_currency_coef") && !userUtm.get("personal_currency_coef").isJsonNull()) {
                personalCurrencyCoef = userUtm.get("personal_currency_coef").getAsString();
            }

            if (userUtm.has("binded_currency_code") && !userUtm.get("binded_currency_code").isJsonNull()) {
                bindedCurrencyCode = userUtm.get("binded_currency_code").getAsInt();
            }

            if (userUtm.has("is_deleted") && !userUtm.get("is_deleted").isJsonNull()) {
                isDeleted = userUtm.get("is_deleted").getAsInt();
            }

            if (userUtm.has("is_send_invoice") && !userUtm.get("is_send_invoice").isJsonNull()) {
                isSendInvoice = userUtm.get("is_send_invoice").getAsInt();
            }

            if (userUtm.has("ic_status") && !userUtm.get("ic_status").isJsonNull()) {
                icStatus = userUtm.get("ic_status").getAsInt();
            }

            if (userUtm.has("ic_id") && !userUtm.get("ic_id").isJsonNull()) {
                icId = userUtm.get("ic_id").getAsString();
            }

            if (userUtm.has("last_sync_date") && !userUtm.get("last_sync_date").isJsonNull()) {
                lastSyncDate = userUtm.get("last_sync_date").getAsInt();
            }

        }
    }

    /**
     * Resets every field to 0 or an empty string. The constructor calls it, and TechInfo calls it
     * before each fill, so a key missing from a later response shows the default rather than an
     * earlier value. Any field added to the class needs a line here, or it would keep stale data
     * and could start as null.
     */
    public void init() {
        id = 0;
        login = "";
        password = "";
        basicAccount = 0;
        isBlocked = 0;
        discountPeriodId = 0;
        advancePayment = 0;
        createDate = 0;
        lastChangeDate = 0;
        whoCreate = 0;
        whoChange = 0;
        isJuridical = 0;
        fullName = "";
        juridicalAddress = "";
        actualAddress = "";
        workTelephone = "";
        homeTelephone = "";
        mobileTelephone = "";
        webPage = "";
        icqNumber = "";
        taxNumber = "";
        kppNumber = "";
        bankId = 0;
        bankAccount = "";
        email = "";
        houseId = 0;
        flatNumber = "";
        entrance = "";
        floor = "";
        district = "";
        building = "";
        passport = "";
        comments = "";
        personalManager = "";
        connectDate = 0;
        remoteSwitchId = 0;
        portNumber = 0;
        personalCurrencyCoef = "";
        bindedCurrencyCode = 0;
        isDeleted = 0;
        isSendInvoice = 0;
        icStatus = 0;
        icId = "";
        lastSyncDate = 0;
    }

    /**
     * Getters exist only for id, login, password, the legal-entity flag, full name, actual address
     * and three phone numbers. Only id, login and password have setters. The other fields are
     * written only by fill and init.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the raw Integer, 0 after init. It is not mapped to a boolean here.
     */
    public Integer getIsJuridical() {
        return isJuridical;
    }

    public String getFullName() {
        return fullName;
    }

    public String getActualAddress() {
        return actualAddress;
    }

    public String getWorkTelephone() {
        return workTelephone;
    }

    public String getHomeTelephone() {
        return homeTelephone;
    }

    public String getMobileTelephone() {
        return mobileTelephone;
    }
}
