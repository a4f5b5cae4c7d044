/*
 * Declares the calls a presenter makes on this list screen: show rows, update rows given as
 * String-to-String maps, and toggle progress.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.TalonList;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;

public interface JobJurView extends MvpView {
    void showJobJurList(ArrayList<HashMap<String, String>> jobJurList);
    void updateJobJurList(ArrayList<HashMap<String, String>> jobJurList);
    void showProgress(Boolean show);
}
