/*
 * Holds one white IP entry: an id, an address, a static-address string and a NAT device id, each
 * with a non-null default. An entry is built either with the no-argument constructor followed by
 * fill, which skips absent or null keys and keeps the defaults, or with the JSON constructor,
 * which reads all four keys unconditionally.
 */
package ru.tordavan.weboper_mobile.Models.TechInfo;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

public class WhiteIpItem {
    private Integer id = 0;
    private String ip = "";
    private String ipStatic = "";
    private Integer natDevId = 0;

    public WhiteIpItem(){}

    /**
     * Can be called more than once. Each call overwrites only the keys that are present and
     * non-null in the given object.
     */
    public void fill(JsonObject obj){

        if (obj.has("id")&&!obj.get("id").isJsonNull()){
            id = obj.get("id").getAsInt();
        }
        if (obj.has("ip")&&!obj.get("ip").isJsonNull()){
            ip = obj.get("ip").getAsString();
        }
        if (obj.has("ip_static")&&!obj.get("ip_static").isJsonNull()){
            ipStatic = obj.get("ip_static").getAsString();
        }
        if (obj.has("nat_dev_id")&&!obj.get("nat_dev_id").isJsonNull()){
            natDevId = obj.get("nat_dev_id").getAsInt();
        }

    }

    /**
     * Unlike fill, this requires all four keys. A missing key makes obj.get return null and the
     * chained call throws NullPointerException. A JSON null throws from getAsInt or getAsString.
     */
    public WhiteIpItem(JsonObject obj){
        id = obj.get("id").getAsInt();
        ip = obj.get("ip").getAsString();
        ipStatic = obj.get("ip_static").getAsString();
        natDevId = obj.get("nat_dev_id").getAsInt();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIpStatic() {
        return ipStatic;
    }

    public void setIpStatic(String ipStatic) {
        this.ipStatic = ipStatic;
    }

    public Integer getNatDevId() {
        return natDevId;
    }

    public void setNatDevId(Integer natDevId) {
        this.natDevId = natDevId;
    }

    @NonNull
    @Override
    public String toString() {
        // String values are quoted and numbers are not. For example, an entry with only id 7 set
        // prints as WhiteIpItem{id=7, ip='', ipStatic='', natDevId=0}.
        return "WhiteIpItem{" +
                "id=" + id +
                ", ip='" + ip + '\'' +
                ", ipStatic='" + ipStatic + '\'' +
                ", natDevId=" + natDevId +
                '}';
    }
}
