/*
 * Declares the calls a presenter makes on this list screen: show rows, update rows given as
 * String-to-String maps, and toggle a progress indicator.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.TalonList;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;

public interface JobPhysView extends MvpView {
    void showJobPhysList(ArrayList<HashMap<String, String>> jobPhysList);
    void updateJobPhysList(ArrayList<HashMap<String, String>> jobPhysList);
    void showProgress(Boolean show);
}
