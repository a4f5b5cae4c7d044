package ru.tordavan.weboper_mobile.Models.Talon;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.MyApp;

/**
 * Holds the comments of one ticket, filled from the "comments" array of its JSON.
 */
public class CommentsList {

    private final ArrayList<Comments> commentsList = new ArrayList<>();

    /** Заполнение списка комментариев из массива "comments"
     *
     * @param jsonObject JsonObject
     */
    public void fill (JsonObject jsonObject){
        if (jsonObject.has("comments") && !jsonObject.get("comments").isJsonNull() && jsonObject.get("comments").isJsonArray()){
            for (Object obj : jsonObject.getAsJsonArray("comments")){
                if (obj instanceof JsonObject){
                    // Each entry comes from the app component rather than being constructed here.
                    // Array elements that are not objects are skipped.
                    Comments comments = MyApp.getAppComponent().getTalonTroubleTicketComponent().getComments();
                    comments.fill((JsonObject) obj);
                    // Appends without clearing, so a second fill without init() duplicates
                    // entries.
                    commentsList.add(comments);
                }
            }
        }
    }

    /** Получить список Comments
     *
     * @return ArrayList Comments
     */
    public ArrayList<Comments> getCommentsList (){
        // Returns the live list, so callers' changes show up here.
        return commentsList;
    }

    public Integer size(){
        return commentsList.size();
    }

    /** Получить запрашиваемый объект Comments
     *
     * @param i Integer, индекс запрашиваемого объекта
     * @return Comments
     */
    public Comments get (Integer i){
        // An out-of-range index returns a component-provided Comments instead of throwing. A
        // negative index passes this check, and then ArrayList.get throws.
        if (commentsList.size() > i) {
            return commentsList.get(i);
        }
        return MyApp.getAppComponent().getTalonTroubleTicketComponent().getComments();
    }

    /**Инициализация начальных значений (пустые)
     *
     */
    public void init(){
        commentsList.clear();
    }

}
