/*
 * Declares what the talon search screen must show. Results arrive as TalonSearchItem lists, either
 * as a fresh set or as an update. Eight spinner choices arrive as string arrays, for city, street,
 * house, status, type, priority, group and user.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Search;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.Search.TalonSearchItem;

public interface SearchTalonView extends MvpView {
    void showSearchResult(ArrayList<TalonSearchItem> searchResult);
    void updateSearchResult(ArrayList<TalonSearchItem> searchResult);
    void showCitySpinner(String[] CityArray);
    void showStreetsSpinner(String[] StreetsArray);
    void showHouseSpinner(String[] HouseArray);
    void showStatusSpinner(String[] StatusArray);
    void showTypeSpinner(String[] TypeArray);
    void showPrioritySpinner(String[] PriorityArray);
    void showGroupSpinner(String[] GroupArray);
    void showUserSpinner(String[] UserArray);
}
