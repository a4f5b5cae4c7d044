/*
 * Shows the comments of the injected trouble ticket and sends add-comment, check-up, finish and
 * open requests for it to the server. On construction and after every request, the ticket's
 * comment list is copied into arrayList. The last element's message is kept apart as
 * firstCommentText, and that element is removed from the list the view shows. Each action stores
 * the entered text and runs a task that posts in the background, then chains RequestTalonAsynk.
 * That task refills the ticket in place from the server and tells the view to update.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Talon;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Models.Talon.Comments;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonCommentsView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState
public class TalonCommentsPresenter extends MvpPresenter<TalonCommentsView> {

    @Inject
    PostQueryWrapper postQuery;

    @Inject
    TalonTroubleTicket talonTroubleTicket;

    /**
     * Final, and only ever cleared and refilled. The object passed to showComments therefore stays
     * the same instance across refreshes.
     */
    private final ArrayList<Comments> arrayList = new ArrayList<>();

    /**
     * Index of the last comment. It is set only when the list is non-empty and stays null
     * otherwise.
     */
    private Integer size;
    private String firstCommentText;
    private String commentsEditText;


    public TalonCommentsPresenter() {
        super();
        MyApp.getAppComponent().inject(this);

        // Runs right after the inject call, because talonTroubleTicket is null until that call
        // fills it. If it is still null, nothing is shown.
        setTalonTroubleTicket(talonTroubleTicket);
        }

    private void setTalonTroubleTicket(TalonTroubleTicket talonTroubleTicket) {
        if (talonTroubleTicket != null) {

        // Example: with comments [a, b, c], size is 2, firstCommentText is c's message and the
        // view gets [a, b]. With an empty list the view gets an empty list and firstCommentText
        // stays null.
        if (!talonTroubleTicket.getCommentsList().getCommentsList().isEmpty()) {
            ArrayList<Comments> commentsList = new ArrayList<>(talonTroubleTicket.getCommentsList().getCommentsList());
            arrayList.addAll(commentsList);
            size = arrayList.size() - 1;
            firstCommentText = arrayList.get(size).getMessage();
            Comments firstComment = arrayList.get(size);
            arrayList.remove(firstComment);
        }

        getViewState().showComments(arrayList);
        }
    }

    public String getFirstCommentText() {
        return firstCommentText;
    }

    public TalonTroubleTicket getTalonTroubleTicket() {
        return talonTroubleTicket;
    }

    /**
     * The text is stored in a field before the task starts; each task takes its own copy when it
     * is made, so a later action does not change what an earlier one sends.
     */
    public void talonAddComment (String commentsEditText) {
        this.commentsEditText = commentsEditText;
        new TalonAddCommentAsynk().execute();
    }

    public void talonCheckUp (String commentsEditText) {
        this.commentsEditText = commentsEditText;
        new TalontCheckUpAsynk().execute();
    }

    public void talonFinish (String commentsEditText) {
        this.commentsEditText = commentsEditText;
        new TalonFinishAsynk().execute();
    }

    /**
     * The text is stored like in the other actions, but TalonOpenAsynk never reads it: the open
     * request sends only the ticket id.
     */
    public void talonOpen (String commentsEditText) {
        this.commentsEditText = commentsEditText;
        new TalonOpenAsynk().execute();
    }

    /*
    * При добавлении комментария
    * отправляем соответствующий POST запрос на сервер и обновляем данные
    * */
    @SuppressLint("StaticFieldLeak")
    private class TalonAddCommentAsynk extends AsyncTask<Void, Integer, Void> {
        private final String commentsEditText = TalonCommentsPresenter.this.commentsEditText;

        @Override
        protected Void doInBackground(Void... params) {

            postQuery.talonAddComment(talonTroubleTicket.getId(), commentsEditText, 0);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The refresh starts only in onPostExecute, so it is sent after the add request has
            // returned.
            new RequestTalonAsynk().execute();

        }
    }

    /*
     * Отправляем запрос на проверку
     * Обновляем данные и отображение
     * */
    @SuppressLint("StaticFieldLeak")
    private class TalontCheckUpAsynk extends AsyncTask<Void, Integer, Void> {
        private final String commentsEditText = TalonCommentsPresenter.this.commentsEditText;

        @Override
        protected Void doInBackground(Void... params) {

            postQuery.talonCheckUp(talonTroubleTicket.getId(), commentsEditText);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            new RequestTalonAsynk().execute();
        }
    }

    /*
     * Отправляем запрос на закрытие ТТ
     * Обновляем данные и отображение
     * */
    @SuppressLint("StaticFieldLeak")
    private class TalonFinishAsynk extends AsyncTask<Void, Integer, Void> {
        private final String commentsEditText = TalonCommentsPresenter.this.commentsEditText;

        @Override
        protected Void doInBackground(Void... params) {

            postQuery.talonFinish(talonTroubleTicket.getId(), commentsEditText);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            new RequestTalonAsynk().execute();
        }
    }

    /*
     * Отправляем запрос открытие ТТ
     * Обновляем данные и отображение
     * */
    @SuppressLint("StaticFieldLeak")
    private class TalonOpenAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            postQuery.talonOpen(talonTroubleTicket.getId());

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            new RequestTalonAsynk().execute();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class RequestTalonAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // fill changes the injected ticket object in place, so getTalonTroubleTicket returns
            // the refreshed data afterwards.
            talonTroubleTicket.fill(postQuery.getTalon(talonTroubleTicket.getId()));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Cleared first so that repeated refreshes do not append the same comments again.
            arrayList.clear();

            /*
            Проверяем список комментариев на пустоту
            * */
            ArrayList<Comments> commentsList = new ArrayList<>(talonTroubleTicket.getCommentsList().getCommentsList());
            arrayList.addAll(commentsList);
            // Same split as on construction. The last comment's message becomes firstCommentText
            // and that comment is dropped from the list.
            if (!arrayList.isEmpty()) {
                size = arrayList.size() - 1;
                firstCommentText = arrayList.get(size).getMessage();
                Comments firstComment = arrayList.get(size);
                arrayList.remove(firstComment);
            }

            // Unlike construction, this calls update rather than showComments, by which time
            // arrayList already holds the new contents.
            getViewState().update();
        }
    }
}
