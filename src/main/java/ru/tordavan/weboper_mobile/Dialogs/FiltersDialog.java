/*
 * Shows a dialog of four filters (status, city, group and legal-entity type) and, on OK, reloads a
 * talon or job list with them and hands the result to observers. The constructor injects its
 * services and starts a task that fetches the city and group lists, which are kept in static
 * fields for later dialogs; its onPostExecute builds the spinners. The OK button turns spinner
 * positions into filter ids and starts a second task. That task's observers get true before the
 * request and false once getArrayList holds the new list.
 */
package ru.tordavan.weboper_mobile.Dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Fragments.TalonLists.JobJurFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.JobPhysFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.TalonListFragment;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.Auth;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;
import ru.tordavan.weboper_mobile.R;

public class FiltersDialog extends Observable {

    private final Dialog dialog;
    /**
     * Passed to the list query and replaced by its result; observers read it through getArrayList
     * after the false notification.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * Group spinner labels, static and filled by the first dialog whose load task runs.
     */
    private static String[] GroupArray;

    @Inject
    Auth auth;

    @Inject
    PostQueryWrapper postQuery;

    private final String className;
    /**
     * Defaults in use until OK is pressed are status 0, group 2, type 0 and the city from auth.
     * getFilters returns these before any choice.
     */
    private Integer statusFilter = 0;
    private Integer cityFilter;
    private Integer groupFilter = 2;
    private Integer PhysJurFIlter = 0;
    /**
     * Id and name pairs filled by the postQuery calls together with CityArray and GroupArray.
     * Being static, they are shared by every FiltersDialog.
     */
    private static final ArrayList<Pair<Integer, String>> cityList = new ArrayList<>();
    private static final ArrayList<Pair<Integer, String>> groupList = new ArrayList<>();
    private final String StatusArray[] = {"Открыт","Закрыт","На проверку","Выполнен","Все"};
    private final String PhysJurArray[] = {"Все", "Юридические лица", "Физические лица"};
    /**
     * City spinner labels, cached statically like GroupArray.
     */
    private static String[] CityArray;

    /**
     * Диалог фильтров для списков
     *
     * @param context       контекст, в котором диалог работает
     * @param className     имя класса, в котором диалог создан
     * @param arrayList     массив list с данными
     */
    public FiltersDialog(Context context, String className, ArrayList<HashMap<String, String>> arrayList) {

        MyApp.getAppComponent().inject(this);

        this.arrayList = arrayList;
        // The city filter starts at Auth's city rather than 0, so a dialog closed without OK still
        // reports that city from getFilters.
        this.cityFilter = auth.getCity();
        this.className = className;
        this.dialog = new Dialog(context);
        // The layout and spinners are set only when this task finishes, so the dialog has no
        // content until then.
        new GetAllGroupsListAsynk().execute();

    }

    public void show() {
        dialog.show();
    }

    /**
     * Values come in the order status, city, group, type, which is the same order the list queries
     * take them.
     */
    public Integer[] getFilters() {
        return new Integer[]{statusFilter, cityFilter, groupFilter, PhysJurFIlter};
    }

    /**
     * Stores the list under the lock that getArrayList uses, then notifies outside it with false
     * to signal that loading has ended.
     */
    private void setArrayList(ArrayList<HashMap<String, String>> arrayList) {
        synchronized (this) {
            this.arrayList = arrayList;
        }
        // Without setChanged, java.util.Observable would skip the notification below.
        setChanged();
        notifyObservers(false);
    }

    public synchronized ArrayList<HashMap<String, String>> getArrayList() {
        return this.arrayList;
    }

    @SuppressLint("StaticFieldLeak")
    private class GetAllGroupsListAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Each array is fetched only while it is still null, so the network calls happen once
            // per process and later dialogs reuse the cached names and pairs.
            if (CityArray == null) {
                CityArray = postQuery.getCityList(cityList);
            }
            if (GroupArray == null) {
                GroupArray = postQuery.getGroupsList(groupList);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
                dialog.setContentView(R.layout.filters_dialog); // Установка разметки для диалога
                Button okButton = dialog.findViewById(R.id.filters_dialog_ok_button);

                ArrayAdapter<String> adapter1 = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item,
                        CityArray);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner city_spinner = dialog.findViewById(R.id.city_spinner);

                ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item,
                        StatusArray);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner status_spinner = dialog.findViewById(R.id.status_spinner);

                ArrayAdapter<String> adapter2 = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item,
                        GroupArray);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner group_spinner = dialog.findViewById(R.id.group_spinner);

                ArrayAdapter<String> adapter3 = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item,
                        PhysJurArray);
                adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Spinner phys_jur_spinner = dialog.findViewById(R.id.phys_jur_spinner);


                // Adapters are attached only after all four spinners are found, each with the
                // matching label array.
                city_spinner.setAdapter(adapter1);
                status_spinner.setAdapter(adapter);
                group_spinner.setAdapter(adapter2);
                phys_jur_spinner.setAdapter(adapter3);


                okButton.setOnClickListener(v -> {
                    // The position is the status value, position 0 ("Открыт") included.
                    statusFilter = status_spinner.getSelectedItemPosition();
                    // The city spinner has one more entry than cityList, so positions shift down
                    // by one: position 3 maps to cityList index 2, and position 0 sends 0.
                    if (city_spinner.getSelectedItemPosition() != 0) {
                        cityFilter = cityList.get(city_spinner.getSelectedItemPosition() - 1).first; //потому что первый элеменг в списке "все"
                    } else {
                        cityFilter = 0;
                    }
                    // Groups use the same offset, so position 1 maps to groupList index 0.
                    // Position 0 replaces the default 2 with 0.
                    if (group_spinner.getSelectedItemPosition() != 0) {
                        groupFilter = groupList.get(group_spinner.getSelectedItemPosition() - 1).first;
                    } else {
                        groupFilter = 0;
                    }
                    // Both branches store the position itself, so the value is 0, 1 or 2 in the
                    // order of PhysJurArray.
                    if (phys_jur_spinner.getSelectedItemPosition() != 0) {
                        PhysJurFIlter = (phys_jur_spinner.getSelectedItemPosition());
                    } else {
                        PhysJurFIlter = 0;
                    }
                    // The dialog closes as soon as the reload starts; the list arrives through
                    // observers.
                    new GetTalonListAsynk().execute();
                    dialog.dismiss();
                });
        }
        }


    @SuppressLint("StaticFieldLeak")
    private class GetTalonListAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the request, so observers receive true as the loading
            // signal.
            setChanged();
            notifyObservers(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // className picks which query runs. If it matches none of the three fragments,
            // arrayList stays as it was and observers still get false.
            if (className.equals(TalonListFragment.class.getName()))
                arrayList = postQuery.getTalonList(arrayList, statusFilter, cityFilter, groupFilter, PhysJurFIlter);

            if (className.equals(JobJurFragment.class.getName()))
                arrayList = postQuery.getJobJurList(arrayList, statusFilter, cityFilter, groupFilter, PhysJurFIlter);

            if (className.equals(JobPhysFragment.class.getName()))
                arrayList = postQuery.getJobPhysList(arrayList, statusFilter, cityFilter, groupFilter, PhysJurFIlter);

            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            // Passing the field through setArrayList publishes it under the lock and sends the
            // false notification on the main thread.
            setArrayList(arrayList);
        }
    }
}
