/*
 * Declares what the abon search screen must show: search results, an update to them, and the city,
 * street and house choices as string arrays.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Search;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.Search.AbonSearchItem;

public interface SearchAbonView extends MvpView {
    void showSearchResult(ArrayList<AbonSearchItem> searchResult);
    void showCitySpinner(String[] CityArray);
    void showStreetsSpinner(String[] StreetsArray);
    void showHouseSpinner(String[] HouseArray);
    void updateSearchResult(ArrayList<AbonSearchItem> searchResult);
}
