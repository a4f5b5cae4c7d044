/*
 * Drives a search screen whose results are AbonSearchItem objects. It loads cities, then streets
 * for a chosen city, then houses for a chosen street, each through PostQueryWrapper on an
 * AsyncTask, and passes the returned label arrays to the view as spinner contents. The view
 * reports each choice as a spinner position, and the matching Pair list turns that position back
 * into an id. A search sends name/value pairs, and the returned items refill searchResult, which
 * openAbon indexes to open the chosen item's screen.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Search;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Pair;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Cicerone.Screens;
import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;
import ru.tordavan.weboper_mobile.Mvp.Views.Search.SearchAbonView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState()
public class SearchAbonPresenter extends MvpPresenter<SearchAbonView> {
    @Inject
    PostQueryWrapper postQuery;
    /**
     * Id/label pairs filled by getCityList while it builds CityArray; the selection code treats
     * spinner position p as list index p - 1, so array slot 0 has no list entry.
     */
    private final ArrayList<Pair<Integer, String>> cityList = new ArrayList<>();
    private String[] CityArray;
    private final ArrayList<Pair<Integer, String>> streetsList = new ArrayList<>();
    private String[] StreetsArray;
    private final ArrayList<Pair<Integer, String>> houseList = new ArrayList<>();
    private String[] HouseArray;
    /**
     * Last position reported by the view, shared by city and street selection, so each task copies
     * it when it is created.
     */
    private Integer spinnerPosition;
    private ArrayList<Pair<String, String>>  searchParameters = new ArrayList<>();
    private final ArrayList<AbonSearchItem>  searchResult = new ArrayList<>();
    private  ArrayList<AbonSearchItem>  tmp = new ArrayList<>();

    /**
     * Injection must come first, since the city task started below uses postQuery; the empty
     * searchResult shown here is later refilled in place.
     */
    public SearchAbonPresenter() {
        MyApp.getAppComponent().inject(this);
        getViewState().showSearchResult(searchResult);
        new GetCityListAsynk().execute();
    }

    /**
     * Position p selects cityList entry p - 1; position 0 is the label slot and has no entry, so
     * callers pass at least 1.
     */
    public void cityWasSelected(Integer spinnerPosition) {
        this.spinnerPosition = spinnerPosition;
        new GetStreetsForCityAsynk().execute();
    }

    public void streetWasSelected(Integer spinnerPosition) {
        this.spinnerPosition = spinnerPosition;
        new GetHouseForStreetAsynk().execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class GetCityListAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... arg) {
            // Runs off the main thread; getCityList fills cityList and returns the labels.
            CityArray = postQuery.getCityList(cityList);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Slot 0 is overwritten with a label on the main thread, before the array reaches the
            // view.
            CityArray[0] = "Город";
            getViewState().showCitySpinner(CityArray);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetStreetsForCityAsynk extends AsyncTask<Void, Integer, Void> {
        /**
         * Copied when cityWasSelected constructs the task, so a later selection cannot change
         * which city this request uses.
         */
        private final Integer spinnerPosition = SearchAbonPresenter.this.spinnerPosition;
        @Override
        protected Void doInBackground(Void... arg) {
            // Example: position 3 sends the id from cityList.get(2); streetsList is filled here
            // and later read when a street is chosen.
            StreetsArray = postQuery.getStreetsForCity(streetsList, cityList.get(spinnerPosition - 1).first);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Unlike CityArray, StreetsArray goes to the view as returned, with no label written
            // into slot 0.
            getViewState().showStreetsSpinner(StreetsArray);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetHouseForStreetAsynk extends AsyncTask<Void, Integer, Void> {
        private final Integer spinnerPosition = SearchAbonPresenter.this.spinnerPosition;
        @Override
        protected Void doInBackground(Void... arg) {
            // Position p uses streetsList entry p - 1, so houses can only load after a streets
            // task has filled streetsList.
            HouseArray = postQuery.getHouseForStreet(houseList, streetsList.get(spinnerPosition - 1).first);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            getViewState().showHouseSpinner(HouseArray);
        }
    }

    /**
     * Returns the presenter's own list, not a copy, so a caller sees later reloads.
     */
    public ArrayList<Pair<Integer, String>> getCityList() {
        return cityList;
    }

    public ArrayList<Pair<Integer, String>> getStreetsList() {
        return streetsList;
    }

    public ArrayList<Pair<Integer, String>> getHouseList() {
        return houseList;
    }

    /**
     * The view still holds the searchResult passed in the constructor, so clearing it here empties
     * the shown results before the task starts.
     */
    public void search(ArrayList<Pair<String, String>> searchParameters){
        this.searchParameters = searchParameters;
        tmp = new ArrayList<>();
        searchResult.clear();
        new SearchAbonAsynk().execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class SearchAbonAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... arg) {
            // The list from searchAbon replaces tmp outright and is copied into searchResult on
            // the main thread.
            tmp = postQuery.searchAbon(searchParameters);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Cleared and refilled rather than replaced, so any reference to searchResult handed
            // out earlier sees the items. Cleared here as well as in search(), so two overlapping
            // searches never add up.
            searchResult.clear();
            searchResult.addAll(tmp);
            getViewState().updateSearchResult(searchResult);
        }
    }

    /**
     * id is an index into searchResult, so it must follow the order of the list last sent to the
     * view; the screen goes on the app's screen stack before the router navigates to it.
     */
    public void openAbon(Integer id){
        String login = searchResult.get(id).getLogin();
        final Screens.AbonInfoMainScreen screen = new Screens.AbonInfoMainScreen(login);
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().navigateTo(screen);
    }
}
