/*
 * Loads table data for a group and a date range from the server and fills a TableView with it. It
 * can also step the range back or forward by 15 days. Each request uses the JSON parameters in
 * shahmParam and runs GetShahmatkaAsynk to fetch in the background. Its onPostExecute stores the
 * returned period bounds in dateFrom and dateTo and rebuilds the table adapter. setContext and
 * setTableView must be called before any response arrives, because the table setup uses both.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.Crashlytics;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Adapters.Shahm.TableViewAdapter;
import ru.tordavan.weboper_mobile.Adapters.Shahm.TableViewListeners.TableViewListener;
import ru.tordavan.weboper_mobile.Models.Shahm.Cell;
import ru.tordavan.weboper_mobile.Models.Shahm.ColumnHeader;
import ru.tordavan.weboper_mobile.Models.Shahm.RowHeader;
import ru.tordavan.weboper_mobile.Models.Shahm.Shahmatka;
import ru.tordavan.weboper_mobile.Models.Shahm.TableViewModel;
import ru.tordavan.weboper_mobile.Mvp.Views.Shahm.ShahmView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState
public class ShahmPresenter extends MvpPresenter<ShahmView> {

    /**
     * Filled by the app component during the constructor, and read from the background task.
     */
    @Inject
    PostQueryWrapper postQuery;

    /**
     * Logged by requestShahm, but requestShahm sends shahmParam as it stands. That object holds no
     * group until setGroup or a period step adds one.
     */
    private Integer group = 8;
    /**
     * Request parameters reused by requestShahm. The period steps replace the whole object, while
     * setGroup adds to the current one, so dates already set stay in place.
     */
    private JsonObject shahmParam = new JsonObject();

    /**
     * Bounds of the last loaded period, parsed from the response. They stay null until the first
     * response arrives, and until then both period steps return early.
     */
    private Date dateFrom;
    private Date dateTo;

    private TableView mTableView;
    private Context context;
    private Shahmatka shahmatka;

    public ShahmPresenter() {
        super();
        MyApp.getAppComponent().inject(this);
    }

    public void requestShahm() {
        Crashlytics.log("Open shahm with, group: " + group);
        new GetShahmatkaAsynk().execute();
    }

    public void requestPrevPeriod() {
        if (dateFrom == null) return;

        // задаем формате даты
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // получаем текущий календарь и задаем время, на сколько необходимо сдвинуть
        Calendar c = Calendar.getInstance();
        c.setTime(dateFrom);
        // Example: with dateFrom on day D, date_from becomes D−15, and after the +14 below,
        // date_to becomes D−1. The new 15-day window ends the day before the current one starts.
        c.add(Calendar.DATE, -15);

        // готовим параметры запроса и отправляем запрос
        shahmParam = new JsonObject();
        shahmParam.addProperty("group", this.group);
        shahmParam.addProperty("date_from", sdf.format(c.getTime()));

        c.add(Calendar.DATE, 14);

        shahmParam.addProperty("date_to", sdf.format(c.getTime()));

        Crashlytics.log("Open shahm with, group: " + group + " ,date_from: " + shahmParam.get("date_from") + " ,date_to: " + shahmParam.get("date_to"));

        new GetShahmatkaAsynk().execute();
    }

    public void requestNextPeriod() {
        if (dateTo == null) return;

        // задаем формате даты
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // получаем текущий календарь и задаем время, на сколько необходимо сдвинуть
        Calendar c = Calendar.getInstance();
        c.setTime(dateTo);
        // Example: with dateTo on day D, date_from becomes D+1 and, after the +14 below, date_to
        // becomes D+15. That is a 15-day window starting the day after the current one ends.
        c.add(Calendar.DATE, + 1);

        // готовим параметры запроса и отправляем запрос
        shahmParam = new JsonObject();
        shahmParam.addProperty("group", this.group);
        shahmParam.addProperty("date_from", sdf.format(c.getTime()));

        c.add(Calendar.DATE, + 14);

        shahmParam.addProperty("date_to", sdf.format(c.getTime()));

        Crashlytics.log("Open shahm with, group: " + group + " ,date_from: " + shahmParam.get("date_from") + " ,date_to: " + shahmParam.get("date_to"));

        new GetShahmatkaAsynk().execute();
    }

    /**
     * Starts no request. The next requestShahm or period step sends the new group.
     */
    public void setGroup(Integer group) {
        this.group = group;
        shahmParam.addProperty("group", group);
    }

    public void setContext (Context context) {
        this.context = context;
    }

    public void setTableView (TableView tableView) {
        mTableView = tableView;
    }

    /**
     * Each call builds a new model and adapter from the last parsed shahmatka and replaces the
     * table's adapter and listener. The listener gets the same cell list the adapter is loaded
     * with. Both context and mTableView must already be set, or the calls on them fail with
     * NullPointerException.
     */
    private void initializeTableView() throws ParseException {

        TableViewModel mTableViewModel = new TableViewModel(context, shahmatka);

        // Create TableView Adapter
        AbstractTableAdapter<ColumnHeader, RowHeader, Cell> mTableViewAdapter = new TableViewAdapter(context, mTableViewModel);
        mTableView.setAdapter(mTableViewAdapter);
        mTableView.setTableViewListener(new TableViewListener(mTableView, mTableViewModel.getCellList()));

        // Load the data to the TableView
        mTableViewAdapter.setAllItems(mTableViewModel.getColumnHeaderList(), mTableViewModel.getRowHeaderList(), mTableViewModel.getCellList());
    }

    @SuppressLint("StaticFieldLeak")
    private class GetShahmatkaAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            /*
             Парсим полученные данные
             */
            shahmatka = new Shahmatka(postQuery.getShahmatka(shahmParam));

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Same yyyy-MM-dd pattern as the request parameters. If parsing fails, dateFrom and
            // dateTo keep their earlier values and the table is still rebuilt below.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                dateFrom = sdf.parse(shahmatka.getDateFrom());
                dateTo = sdf.parse(shahmatka.getDateTo());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                initializeTableView();

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

}
