/*
 * Declares what a presenter can ask a comments screen to do: show a list of Comments, or refresh.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Talon;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.Talon.Comments;

public interface TalonCommentsView extends MvpView{
    void showComments(ArrayList<Comments> comments);
    void update();
}
