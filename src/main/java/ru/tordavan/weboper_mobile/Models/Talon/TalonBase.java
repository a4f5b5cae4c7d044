/*
 * Base model of a ticket that reads one JSON response into scalar fields and two child lists. The
 * constructor injects a ContactsList and a CommentsList through the app component and then calls
 * init, which sets every field to a default and clears both lists. fill calls init again and
 * copies the ticket's fields from the nested object under "0", parsing numbers and dates from
 * their text. It then hands the whole JSON to the contacts and comments lists. Getters expose the
 * parsed values, some only inside the package for subclasses, and a few setters let callers change
 * selected fields afterwards.
 */
package ru.tordavan.weboper_mobile.Models.Talon;

import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.MyApp;

/** Базовый класс талона
 *
 */
public abstract class TalonBase {

    /**
     * init gives every field a non-null default, so until fill supplies a value the getters return
     * 0, empty strings, fixed flag values or the current time.
     */
    private Integer id;
    private String short_l, who;
    private Date date, date_end , date_job, date_like, date_apply;
    private Boolean closed, payment, is_deleted, check_up, buh_check;
    private String info, group, who_is_job, phone, address, full_name, buh_text, summary, email, subgroup, dogovor, city, street, house, kv ;
    private Integer is_type, is_juridical, prioritet, id_adr, id_who, buh_change, jur_block, status, linkid;

    /**
     * Injected in the constructor before init runs; the same list objects are kept for this
     * object's life, cleared by init and refilled by fill.
     */
    @Inject
    ContactsList contactsList;

    @Inject
    CommentsList commentsList;

    TalonBase () {
        // Injection has to come before init, because init calls init on both injected lists, and
        // they would still be null otherwise.
        MyApp.getAppComponent().getTalonTroubleTicketComponent().inject(this);
        init();
    }


    /**Первоначальное заполнение класса
     * @param jsonObject
     */
    public void fill(JsonObject jsonObject) {
        // Resetting first means a refill never keeps values from an earlier ticket; any key
        // missing from the new JSON falls back to its init default.
        this.init();

        // An empty object keeps the defaults and also skips filling the contact and comment lists.
        if (!jsonObject.toString().equals("{}")) {
            // The ticket's own fields sit in an object under the key "0", while the contacts and
            // comments arrays are read from the top level of the same JSON; if "0" holds something
            // other than an object, getAsJsonObject throws.
            if (jsonObject.has("0") && !jsonObject.get("0").isJsonNull()) {
                JsonObject t = jsonObject.getAsJsonObject("0");
                // One formatter serves all five date fields; it expects year-month-day followed by
                // a 24-hour time with seconds and reads it in the device's default time zone.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                if (t.has("id") && !t.get("id").isJsonNull()) {
                    // Integer fields are read as text and parsed, so 7 and "7" both give 7. A
                    // non-numeric value throws NumberFormatException and stops fill midway,
                    // leaving the fields read so far set and the rest at their defaults.
                    id  = Integer.parseInt(t.get("id").getAsString());
                }
                if (t.has("short") && !t.get("short").isJsonNull()){
                    short_l = t.get("short").getAsString();
                }
                if (t.has("who") && !t.get("who").isJsonNull()){
                    who = t.get("who").getAsString();
                }
                if (t.has("date") && !t.get("date").isJsonNull()){
                    try {
                        // A date that does not match the pattern only prints a stack trace, so the
                        // field keeps the current time set by init.
                        date = formatter.parse(t.get("date").getAsString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (t.has("date_end") && !t.get("date_end").isJsonNull()){
                    try {
                        date_end = formatter.parse(t.get("date_end").getAsString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (t.has("who_is_job") && !t.get("who_is_job").isJsonNull()){
                    who_is_job = t.get("who_is_job").getAsString();
                }
                if (t.has("closed") && !t.get("closed").isJsonNull()){
                    // Gson's getAsBoolean gives true for a JSON true or the string "true" in any
                    // letter case; other values, such as the number 1, read as false.
                    closed = t.get("closed").getAsBoolean();
                }
                if (t.has("payment") && !t.get("payment").isJsonNull()){
                    payment = t.get("payment").getAsBoolean();
                }
                if (t.has("info") && !t.get("info").isJsonNull()){
                    info = t.get("info").getAsString();
                }
                if (t.has("is_deleted") && !t.get("is_deleted").isJsonNull()){
                    is_deleted = t.get("is_deleted").getAsBoolean();
                }
                if (t.has("group") && !t.get("group").isJsonNull()){
                    group = t.get("group").getAsString();
                }
                if (t.has("date_job") && !t.get("date_job").isJsonNull()){
                    try {
                        date_job = formatter.parse(t.get("date_job").getAsString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (t.has("is_type") && !t.get("is_type").isJsonNull()){
                    is_type = Integer.parseInt(t.get("is_type").getAsString());
                }
                if (t.has("phone") && !t.get("phone").isJsonNull()){
                    phone = t.get("phone").getAsString();
                }
                if (t.has("address") && !t.get("address").isJsonNull()){
                    address = t.get("address").getAsString();
                }
                if (t.has("is_juridical") && !t.get("is_juridical").isJsonNull()){
                    is_juridical = Integer.parseInt(t.get("is_juridical").getAsString());
                }
                if (t.has("full_name") && !t.get("full_name").isJsonNull()){
                    // A non-empty full_name wins; an empty one is replaced by full_name_org when
                    // that key holds a value. If full_name is absent or null, full_name_org is not
                    // consulted and the name stays empty.
                    if (!t.get("full_name").getAsString().isEmpty()) {
                        full_name = t.get("full_name").getAsString();
                    } else {
                        if (t.has("full_name_org") && !t.get("full_name_org").isJsonNull()){
                            full_name = t.get("full_name_org").getAsString();
                        }
                    }
                }
                if (t.has("prioritet") && !t.get("prioritet").isJsonNull()){
                    prioritet = Integer.parseInt(t.get("prioritet").getAsString());
                }
                if (t.has("id_adr") && !t.get("id_adr").isJsonNull()){
                    id_adr = Integer.parseInt(t.get("id_adr").getAsString());
                }
                if (t.has("id_who") && !t.get("id_who").isJsonNull()){
                    id_who = Integer.parseInt(t.get("id_who").getAsString());
                }
                if (t.has("date_like") && !t.get("date_like").isJsonNull()){
                    try {
                        date_like = formatter.parse(t.get("date_like").getAsString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (t.has("date_apply") && !t.get("date_apply").isJsonNull()){
                    try {
                        date_apply = formatter.parse(t.get("date_apply").getAsString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (t.has("buh_change") && !t.get("buh_change").isJsonNull()){
                    buh_change = Integer.parseInt(t.get("buh_change").getAsString());
                }
                if (t.has("buh_text") && !t.get("buh_text").isJsonNull()){
                    buh_text = t.get("buh_text").getAsString();
                }
                if (t.has("buh_check") && !t.get("buh_check").isJsonNull()){
                    buh_check = t.get("buh_check").getAsBoolean();
                }
                if (t.has("jur_block") && !t.get("jur_block").isJsonNull()){
                    jur_block = Integer.parseInt(t.get("jur_block").getAsString());
                }
                if (t.has("summary") && !t.get("summary").isJsonNull()){
                    summary = t.get("summary").getAsString();
                }
                if (t.has("check_up") && !t.get("check_up").isJsonNull()){
                    check_up = t.get("check_up").getAsBoolean();
                }
                if (t.has("email") && !t.get("email").isJsonNull()){
                    email = t.get("email").getAsString();
                }
                if (t.has("subgroup") && !t.get("subgroup").isJsonNull()){
                    subgroup = t.get("subgroup").getAsString();
                }
                if (t.has("dogovor") && !t.get("dogovor").isJsonNull()){
                    dogovor = t.get("dogovor").getAsString();
                }
                if (t.has("status") && !t.get("status").isJsonNull()){
                    status = Integer.parseInt(t.get("status").getAsString());
                }
                if (t.has("linkid") && !t.get("linkid").isJsonNull()){
                    linkid = Integer.parseInt(t.get("linkid").getAsString());
                }
                if (t.has("city") && !t.get("city").isJsonNull()){
                    city = t.get("city").getAsString();
                }
                if (t.has("street") && !t.get("street").isJsonNull()){
                    street = t.get("street").getAsString();
                }
                if (t.has("house") && !t.get("house").isJsonNull()){
                    house = t.get("house").getAsString();
                }
                if (t.has("kv") && !t.get("kv").isJsonNull()){
                    kv = t.get("kv").getAsString();
                }
            }
            // These run even when "0" is missing, so a JSON that holds only contacts or comments
            // still fills the lists.
            contactsList.fill(jsonObject);
            commentsList.fill(jsonObject);
        }
    }

    /** Инициализация начальных значений
     *
     */
    void init () {
        // Defaults: zero for ids and codes, empty strings, true for closed, payment, is_deleted
        // and buh_check, false for check_up, and the current time for every date.
        id = 0;
        short_l = "";
        who = "";
        date = new Date();
        date_end = new Date();
        who_is_job = "";
        closed = true;
        payment = true;
        info = "";
        is_deleted = true;
        group = "";
        date_job = new Date();
        is_type = 0;
        phone = "";
        address = "";
        is_juridical = 0;
        full_name = "";
        prioritet = 0;
        id_adr = 0;
        id_who = 0;
        date_like = new Date();
        date_apply = new Date();
        buh_change = 0;
        buh_text = "";
        buh_check = true;
        jur_block = 0;
        summary = "";
        check_up = false;
        email = "";
        subgroup = "";
        dogovor = "";
        status = 0;
        linkid = 0;
        city = "";
        street = "";
        house = "";
        kv = "";

        // Emptying both lists here is what lets fill replace, rather than append to, the contacts
        // and comments from an earlier ticket.
        commentsList.init();
        contactsList.init();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id){
        this.id = id;
    }

    public String getShort_l() {
        return short_l;
    }

    /**
     * Several getters are package-private; TalonTroubleTicket reads them through super to copy the
     * values into its own fields.
     */
    String getWho() {
        return who;
    }

    Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate_end() {
        return date_end;
    }

    public void setDate_end(Date date_end) {
        this.date_end = date_end;
    }

    Boolean getClosed() {
        return closed;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    Boolean getIs_deleted() {
        return is_deleted;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    Date getDate_job() {
        return date_job;
    }

    public Integer getIs_type() {
        return is_type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getIs_juridical() {
        return is_juridical;
    }

    String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    Integer getPrioritet() {
        return prioritet;
    }


    String getSubgroup() {
        return subgroup;
    }

    String getDogovor() {
        return dogovor;
    }

    Integer getStatus() {
        return status;
    }

    String getCity() {
        return city;
    }

    String getStreet() {
        return street;
    }

    String getHouse() {
        return house;
    }

    String getKv() {
        return kv;
    }

    /**
     * Returns the injected list itself, so changes the caller makes are seen by this object.
     */
    ContactsList getContactsList(){
        return contactsList;
    }

    public CommentsList getCommentsList(){
        return commentsList;
    }

}
