/*
 * Declares the calls a presenter makes on the list screen: show rows, update rows given as
 * String-to-String maps, and toggle a progress indicator.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.TalonList;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;

public interface TalonListView extends MvpView {
    void showTalonList(ArrayList<HashMap<String, String>> talonList);
    void updateTalonList(ArrayList<HashMap<String, String>> talonList);
    void showProgress(Boolean show);
}
