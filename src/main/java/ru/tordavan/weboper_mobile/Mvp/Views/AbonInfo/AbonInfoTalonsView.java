/*
 * View contract for a talon list held as string maps, with separate show and update calls.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.AbonInfo;

import com.arellomobile.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;

public interface AbonInfoTalonsView extends MvpView {
    void showTalonList(ArrayList<HashMap<String, String>> talonList);

    void updateTalonList(ArrayList<HashMap<String, String>> talonList);
}
