/*
 * Drives a search screen for TalonSearchItem results. It uses the same city, street and house
 * cascade as SearchAbonPresenter and also loads group and user lists. Each list is fetched through
 * PostQueryWrapper on an AsyncTask, which fills a Pair list of ids and labels and keeps a label
 * array for the view. The constructor builds fixed arrays for the status, priority and type
 * spinners. search sends name/value pairs and refills searchResult, and openTalon turns a result
 * index into the item's id and opens its screen.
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
import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;
import ru.tordavan.weboper_mobile.Mvp.Views.Search.SearchTalonView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@InjectViewState
public class SearchTalonPresenter extends MvpPresenter<SearchTalonView> {
    @Inject
    PostQueryWrapper postQuery;
    private final ArrayList<Pair<Integer, String>> cityList = new ArrayList<>();
    private String[] CityArray;
    private final ArrayList<Pair<Integer, String>> streetsList = new ArrayList<>();
    private String[] StreetsArray;
    private final ArrayList<Pair<Integer, String>> houseList = new ArrayList<>();
    private String[] HouseArray;
    private Integer spinnerPosition;
    private ArrayList<Pair<String, String>>  searchParameters = new ArrayList<>();
    private final ArrayList<TalonSearchItem>  searchResult = new ArrayList<>();
    private  ArrayList<TalonSearchItem>  tmp = new ArrayList<>();
    /**
     * Filled by getGroupsList alongside GroupArray, with the same id/label pairs as cityList.
     */
    private final ArrayList<Pair<Integer, String>> groupList = new ArrayList<>();
    private String[] GroupArray;
    private final ArrayList<Pair<Integer, String>> userList = new ArrayList<>();
    private String[] UserArray;
    /**
     * Injection comes first because the tasks started here use postQuery. Under AsyncTask's
     * default serial executor these tasks run one after another, with the city list first.
     */
    public SearchTalonPresenter() {
        MyApp.getAppComponent().inject(this);
        getViewState().showSearchResult(searchResult);
        new GetCityListAsynk().execute();
        new GetGroupsListAsynk().execute();
        // Each fixed array starts with a label entry, in the same slot that CityArray and
        // GroupArray get their label.
        String[] status ={"Статус", "Открыт", "Закрыт", "Выполнен"};
        // These fixed arrays need no network call and go to the view straight from the
        // constructor.
        getViewState().showStatusSpinner(status);
        String[] priority ={"Приоритет", "Обычный", "Высокий", "Очень высокий"};
        getViewState().showPrioritySpinner(priority);
        String[] type ={"Тип", "Задание", "Наряд", "Обследование","Монтаж", "Ремонт",
                        "Рассторжение","Аварийная заявка", "Обращение в техподдержку"};
        getViewState().showTypeSpinner(type);

        new GetUsersListAsynk().execute();
    }

    /**
     * Position p picks cityList entry p - 1, since slot 0 of the city spinner is the label.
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
            // Runs off the main thread and fills cityList along with returning the labels.
            CityArray = postQuery.getCityList(cityList);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Overwritten on the main thread after loading, so the view receives the label in slot
            // 0.
            CityArray[0] = "Город";
            getViewState().showCitySpinner(CityArray);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetStreetsForCityAsynk extends AsyncTask<Void, Integer, Void> {
        /**
         * Captured when cityWasSelected builds the task, before execute, so a later selection does
         * not alter this request.
         */
        private final Integer spinnerPosition = SearchTalonPresenter.this.spinnerPosition;
        @Override
        protected Void doInBackground(Void... arg) {
            // Example: position 2 requests streets for the id held in cityList.get(1).
            StreetsArray = postQuery.getStreetsForCity(streetsList, cityList.get(spinnerPosition - 1).first);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            getViewState().showStreetsSpinner(StreetsArray);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetHouseForStreetAsynk extends AsyncTask<Void, Integer, Void> {
        /**
         * Captured at construction for the same reason as in GetStreetsForCityAsynk.
         */
        private final Integer spinnerPosition = SearchTalonPresenter.this.spinnerPosition;
        @Override
        protected Void doInBackground(Void... arg) {
            // Needs streetsList filled by an earlier streets load; position p uses entry p - 1.
            HouseArray = postQuery.getHouseForStreet(houseList, streetsList.get(spinnerPosition - 1).first);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // HouseArray goes to the view as returned.
            getViewState().showHouseSpinner(HouseArray);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetGroupsListAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... arg) {
            GroupArray = postQuery.getGroupsList(groupList);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Gets the same slot 0 label as CityArray, while groupList stays as getGroupsList
            // filled it.
            GroupArray[0] = "Группа";
            getViewState().showGroupSpinner(GroupArray);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetUsersListAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... arg) {
            UserArray = postQuery.getUsersList(userList);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // UserArray is shown as returned, with no label written into slot 0.
            getViewState().showUserSpinner(UserArray);
        }
    }

    /**
     * Returns the presenter's own list, not a copy.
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

    public ArrayList<Pair<Integer, String>> getGroupList() {
        return groupList;
    }

    public ArrayList<Pair<Integer, String>> getUserList() {
        return userList;
    }

    /**
     * The view keeps the searchResult reference it got in the constructor, so clearing here
     * empties the shown results before the new ones arrive.
     */
    public void search(ArrayList<Pair<String, String>> searchParameters){
        this.searchParameters = searchParameters;
        tmp = new ArrayList<>();
        searchResult.clear();
        new SearchTalonAsynk().execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class SearchTalonAsynk extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... arg) {
            // The whole list from searchTalon replaces tmp and is copied into searchResult on the
            // main thread.
            tmp = postQuery.searchTalon(searchParameters);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Cleared and refilled rather than replaced, so the list first passed to the view stays
            // the one that holds results. Cleared here as well as in search(), so two overlapping
            // searches never add up.
            searchResult.clear();
            searchResult.addAll(tmp);
            getViewState().updateSearchResult(searchResult);
        }
    }

    /**
     * id indexes searchResult in its current order, and the item's own id is what the screen
     * receives; the screen goes on the screen stack before the router navigates.
     */
    public void openTalon(Integer id){
        Integer talon_id = searchResult.get(id).getId();
        final Screens.TalonHeaderScreen screen = new Screens.TalonHeaderScreen(talon_id);
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().navigateTo(screen);
    }
}
