/*
 * Ticket model that copies selected values out of TalonBase after each fill into its own fields
 * and turns them into display text. Construction runs TalonBase's constructor, and its call to
 * init dispatches to the override here, so the base fields and these fields both start at
 * defaults. fill first lets the base parse the JSON, then reads the base getters into the local
 * copies. The text methods format those copies and return empty strings for null values.
 */
package ru.tordavan.weboper_mobile.Models.Talon;

import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Расширение класса TalonBase для хранения данных талонов заявок

 */
public class TalonTroubleTicket extends TalonBase{

    private Integer id;
    private String short_l, full_name, group, subgroup, dogovor, city, street, house, kv ;
    private Integer prioritet, status;
    private String who;
    private Date date, date_end;

    /**
     * Unlike the other fields, these two are not set by init, so they stay null until fill first
     * runs; getContacts needs fill to have been called.
     */
    private ContactsList contactsList;
    private CommentsList commentsList;

    public TalonTroubleTicket (){
        super();
    }


    @Override
    public void fill(JsonObject jsonObject) {
        super.fill(jsonObject);
        id = super.getId();
        short_l = super.getShort_l();
        full_name = super.getFull_name();
        group = super.getGroup();
        subgroup = super.getSubgroup();
        prioritet = super.getPrioritet();
        dogovor = super.getDogovor();
        city = super.getCity();
        street = super.getStreet();
        house = super.getHouse();
        kv = super.getKv();
        status = super.getStatus();
        who = super.getWho();
        date = super.getDate();
        date_end = super.getDate_job();
        contactsList = super.getContactsList();
        commentsList = super.getCommentsList();
    }

    @Override
    public void init() {
        // Calling super.init first resets the base and clears the shared lists, and only then are
        // the local copies reset.
        super.init();
        id = 0;
        short_l = "";
        full_name = "";
        group = "";
        subgroup = "";
        prioritet = 0;
        dogovor = "";
        city = "";
        street = "";
        house = "";
        kv = "";
        status = 0;
        who = "";
        date = new Date();
        date_end = new Date();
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

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getSubgroup() {
        return subgroup;
    }


    public Integer getPrioritet() {
        return prioritet;
    }

    public String getDogovor() {
        return dogovor;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse() {
        return house;
    }

    public String getKv() {
        return kv;
    }

    public Integer getStatus() {
        return status;
    }

    public String getWho() {
        return who;
    }

    public Date getDate() {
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

    public ContactsList getContactsList(){
        return contactsList;
    }

    public CommentsList getCommentsList(){
        return commentsList;
    }

    /**
     * With default values the result is "г. \nул. , , "; city "A", street "B", house "1" and kv
     * "2" give "г. A\nул. B, 1, 2".
     */
    public String getAdrText(){
        if (city != null){
            return "г. " + city + "\nул. " + street + ", " + house + ", " + kv;
        }
        return  "";
    }

    /**
     * The deleted flag is checked before closed, so a deleted ticket reads "Удален" even when it
     * is closed. Both flags default to true in init, so a ticket whose JSON omits is_deleted also
     * reads "Удален". "Выполнен" is returned only when closed is null.
     */
    public String getStatusText(){
        if (super.getClosed() != null) {
            if (super.getIs_deleted()) {
                return "Удален";
            }
            if (super.getClosed()) {
                return "Закрыт";
            }
            if (!super.getClosed()) {
                return "Открыт";
            }
        }
        return "Выполнен";
    }

    public String getContacts(){
        return contactsList.getContacts();
    }

    /**
     * 0 maps to "Обычный", 1 to "Высокий", and any other number, negatives included, to "Очень
     * высокий"; null gives an empty string.
     */
    public String getPrioritetText(){
        if (prioritet != null){
            if (prioritet == 0) {
                return "Обычный";
            } else {
                if (prioritet == 1) {
                    return "Высокий";
                } else {
                    return "Очень высокий";
                }
            }
        }else{
            return "";
        }
    }

    public String getIdText(){
        if (id != null){
            return id.toString();
        }
        return "";
    }

    public String getShort_lText(){
        if (short_l != null){
            return short_l;
        }
        return "";
    }

    public String getFullNameText(){
        if (full_name != null){
            return full_name;
        }
        return "";
    }

    public String getDogovorText(){
        if (dogovor != null){
            return dogovor;
        }
        return "";
    }

    public String getWhoText(){
        if (who != null){
            return who;
        }
        return "";
    }

    /**
     * Uses the same pattern TalonBase parses with, in the default time zone, so a date read by
     * fill is printed in the layout it arrived in.
     */
    public String getStartDateText(){
        if (date != null){
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return formatter.format(date);
        }
        return "";
    }

    public String getEndDateText(){
        if (date_end != null){
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return formatter.format(date_end);
        }
        return "";
    }

    public String getGroupText(){
        if (group != null){
            return group;
        }
        return "";
    }


}
