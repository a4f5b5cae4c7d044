/*
 * Holds one talon parsed from a JSON object: its row id, date, talon id, name, house, kv, state,
 * creator and a seller permission flag. The constructor reads every field at once. Only the date
 * has a public setter, so the other fields keep the values parsed at construction. TableViewModel
 * matches the date text against the grid's days and joins name, house and kv into the cell text.
 */
package ru.tordavan.weboper_mobile.Models.Shahm;

import com.google.gson.JsonObject;

public class ShahmTalon {
    private Integer idRow;
    /**
     * Kept as raw text. To appear in the grid it must equal a day formatted as dd.MM.yyyy.
     */
    private String date;
    private Integer idTalon;
    private String name;
    private String house;
    private String kv;
    private String talonState;
    private String talonCreatedBy;
    private Boolean sellerPerm;

    /**
     * The keys id_row, date, id_talon, talon_state, talon_created_by and seller_perm must hold
     * non-null primitive values, or the getAs calls throw.
     */
    public ShahmTalon(JsonObject jsonObject) {
        this.setIdRow(jsonObject.get("id_row").getAsInt());
        this.setDate(jsonObject.get("date").getAsString());
        this.setIdTalon(jsonObject.get("id_talon").getAsInt());
        // The keys name, house and kv may hold JSON null, and each then becomes an empty string. A
        // talon with all three null therefore yields the cell text ", , ".
        this.setName(!jsonObject.get("name").isJsonNull() ? jsonObject.get("name").getAsString() : "");
        this.setHouse(!jsonObject.get("house").isJsonNull() ? jsonObject.get("house").getAsString() : "");
        this.setKv(!jsonObject.get("kv").isJsonNull() ? jsonObject.get("kv").getAsString() : "");
        this.setTalonState(jsonObject.get("talon_state").getAsString());
        this.setTalonCreatedBy(jsonObject.get("talon_created_by").getAsString());
        this.setSellerPerm(jsonObject.get("seller_perm").getAsBoolean());
    }

    public Integer getIdRow() {
        return idRow;
    }

    private void setIdRow(Integer idRow) {
        this.idRow = idRow;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getIdTalon() {
        return idTalon;
    }

    private void setIdTalon(Integer idTalon) {
        this.idTalon = idTalon;
    }

    public String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    public String getHouse() {
        return house;
    }

    private void setHouse(String house) {
        this.house = house;
    }

    public String getKv() {
        return kv;
    }

    private void setKv(String kv) {
        this.kv = kv;
    }

    public String getTalonState() {
        return talonState;
    }

    private void setTalonState(String talonState) {
        this.talonState = talonState;
    }

    public String getTalonCreatedBy() {
        return talonCreatedBy;
    }

    private void setTalonCreatedBy(String talonCreatedBy) {
        this.talonCreatedBy = talonCreatedBy;
    }

    public Boolean getSellerPerm() {
        return sellerPerm;
    }

    private void setSellerPerm(Boolean sellerPerm) {
        this.sellerPerm = sellerPerm;
    }

    @Override
    public String toString() {
        return "ShahmTalon{" +
                "\nidRow=" + idRow +
                ",\ndate='" + date + '\'' +
                ",\nidTalon=" + idTalon +
                ",\nname='" + name + '\'' +
                ",\nhouse='" + house + '\'' +
                ",\nkv='" + kv + '\'' +
                ",\ntalonState='" + talonState + '\'' +
                ",\ntalonCreatedBy='" + talonCreatedBy + '\'' +
                ",\nsellerPerm=" + sellerPerm +
                '}';
    }
}
