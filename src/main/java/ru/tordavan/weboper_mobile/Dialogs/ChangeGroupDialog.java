/*
 * Lets the user move a talon to another group. The constructor loads the group names in the
 * background, fills a spinner with them and preselects the talon's current group. The OK button
 * then sends the chosen group's id for the talon to the server, and observers are told when that
 * request returns. Group names and their id pairs live in static fields, so they are fetched only
 * while the array is still null and later dialogs reuse them.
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
import java.util.Observable;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;
import ru.tordavan.weboper_mobile.R;

public class ChangeGroupDialog extends Observable {

    private final Dialog dialog;

    @Inject
    PostQueryWrapper postQuery;

    private static String[] GroupArray;
    private Spinner group_spinner;
    /**
     * Starts null and is set from the current group's name when the list loads, then from the
     * spinner on OK. getGroup returns it, so it stays null if no name in the list ever matches.
     */
    private Integer groupId = null;
    private String group;
    /**
     * talonId keeps the constructor's id; ChangeGroup copies it here, and this is the value the
     * request task sends.
     */
    private Integer id;
    private Integer talonId;
    // Заполняется вместе с GroupArray и хранится, пока хранится GroupArray
    private static final ArrayList<Pair<Integer, String>> groupList = new ArrayList<>();

    public ChangeGroupDialog(Context context, String group_, Integer id_) {

        // Injection must come first, because the background task started below uses postQuery.
        MyApp.getAppComponent().inject(this);

        group = group_;
        talonId = id_;
        dialog = new Dialog(context);
        // The dialog has no content view until this task finishes and its onPostExecute sets the
        // layout.
        new RequestGroupAndBrigadsAsynk().execute();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Both fields are written under the same lock that getGroup takes; the request task then reads
     * them on its worker thread.
     */
    private void ChangeGroup(Integer newGroup, Integer id) {
        synchronized (this) {
            groupId = newGroup;
            this.id = id;
        }
        new talonChangeGroupAsynk().execute();
    }

    public synchronized Integer getGroup() {
        return groupId;
    }

    @SuppressLint("StaticFieldLeak")
    private class RequestGroupAndBrigadsAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // The static array is filled once per process, so later dialogs skip the network call
            // and reuse it together with groupList.
            if (GroupArray == null) {
                GroupArray = postQuery.getGroupsList(groupList);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
                dialog.setContentView(R.layout.change_group_dialog); // Установка разметки для диалога
                Button okButton = dialog.findViewById(R.id.filters_dialog_ok_button);

                ArrayAdapter<String> adapter2 = new ArrayAdapter<>(MyApp.getAppComponent().getAppContext(), R.layout.spinner_item,
                        GroupArray);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                group_spinner = dialog.findViewById(R.id.group_spinner);
                group_spinner.setAdapter(adapter2);

                // Selects the entry equal to the talon's current group name. With duplicate names
                // the last one wins, and with no match the spinner keeps position 0.
                for (int i = 0; i < GroupArray.length; i++) {
                    if (GroupArray[i].equals(group)) {
                        group_spinner.setSelection(i);
                    }
                }

                // Gives groupId the current group's id before any choice, so the OK handler has a
                // fallback when the selected name has no pair.
                for (Pair<Integer, String> pair : groupList) {
                    if (pair.second.equals(group)) {
                        groupId = pair.first;

                    }
                }

                okButton.setOnClickListener(v -> {
                    String G_sel = group_spinner.getSelectedItem().toString();
                    // Maps the selected name back to its id. For pairs (5, "A") and (7, "B") with
                    // "B" selected, groupId becomes 7; if nothing matches, it keeps its earlier
                    // value.
                    for (Pair<Integer, String> group : groupList) {
                        if (group.second.equals(G_sel)) {
                            groupId = group.first;
                        }
                    }
                    // The dialog closes right after the request starts, so the caller learns the
                    // outcome only through observers.
                    ChangeGroup(groupId, talonId);
                    dialog.dismiss();
                });
            }
        }

    @SuppressLint("StaticFieldLeak")
    private class talonChangeGroupAsynk extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Sends the talon id and the chosen group id; the call's return value is not used.
            postQuery.talonChangeGroup(id, groupId);
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);

            // java.util.Observable ignores notifyObservers unless setChanged was called first.
            // This runs on the main thread after the request, so observers can read getGroup
            // there.
            setChanged();
            notifyObservers();
        }
    }
}
