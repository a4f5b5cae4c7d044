/*
 * Builds a ticket's contacts from the top-level "contacts" JSON array and renders their phones as
 * one multi-line string. Each array element that is an object becomes a Contacts taken from the
 * app component and filled from it. fill only appends, so init must clear the list before a
 * refill.
 */
package ru.tordavan.weboper_mobile.Models.Talon;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

public class ContactsList {

    private final ArrayList<Contacts> contactsList = new ArrayList<>();

    /** Заполнение списка контактов из массива "contacts"
     *
     * @param jsonObject JsonObject
     */
    public void fill (JsonObject jsonObject){
        if (jsonObject.has("contacts") && !jsonObject.get("contacts").isJsonNull() && jsonObject.get("contacts").isJsonArray()){
            for (Object obj : jsonObject.getAsJsonArray("contacts")){
                if (obj instanceof JsonObject){
                    Contacts contacts = MyApp.getAppComponent().getTalonTroubleTicketComponent().getContacts();
                    contacts .fill((JsonObject) obj);
                    contactsList.add(contacts);
                }
            }
        }
    }

    /**Инициализация начальных значений (пустые)
     *
     */
    public void init(){
        contactsList.clear();
    }

    public Integer size(){
        return contactsList.size();
    }

    /** Получить запрашиваемый объект Contacts
     *
     * @param i Integer, индекс запрашиваемого объекта
     * @return Contacts
     */
    public Contacts get (Integer i){
        // An index at or past the end returns the component's Contacts, which is not added to the
        // list; a negative index still reaches ArrayList.get and throws.
        if (contactsList.size() > i) {
            return contactsList.get(i);
        }
        return MyApp.getAppComponent().getTalonTroubleTicketComponent().getContacts();
    }

    /** Получить строковое представление контактов (телефоны построчно)
     *
     * @return String
     */
    public String getContacts (){
        StringBuilder contacts = new StringBuilder();
        for (Contacts e : contactsList){
            contacts.append(e.getPhone()).append("\n");
        }
        // Each phone is followed by a newline and the trailing run is stripped, so phones "1" and
        // "2" give "1\n2", and an empty list gives an empty string.
        return contacts.toString().replaceAll("[\r\n]+$", "");
    }
}
