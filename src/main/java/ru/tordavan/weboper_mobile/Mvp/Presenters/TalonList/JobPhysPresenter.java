/*
 * Keeps a list of job rows, each a map of string fields, and shows it in the view. The constructor
 * hands the view the still empty list and starts a background load with the current four filters;
 * refresh repeats it. setContext builds a FiltersDialog that notifies this presenter when its own
 * load starts and ends. update then adopts the dialog's filters and copies its rows into the shown
 * list. Choosing a row opens the talon header screen for that row's "login" value.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.crashlytics.android.Crashlytics;
import com.leinardi.android.speeddial.SpeedDialActionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.Cicerone.Screens;
import ru.tordavan.weboper_mobile.Dialogs.FiltersDialog;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.JobPhysFragment;
import ru.tordavan.weboper_mobile.Mvp.Views.TalonList.JobPhysView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;
import ru.tordavan.weboper_mobile.R;

@InjectViewState
public class JobPhysPresenter extends MvpPresenter<JobPhysView> implements Observer {

    @Inject
    PostQueryWrapper postQuery;

    /**
     * Passed by position to getJobPhysList and replaced by the dialog's filters when its load
     * starts.
     */
    private Integer[] filters = {0, -1, 2, 0};
    /**
     * Null until setContext runs; speedDialClick calls show on it, so setContext must be called
     * first.
     */
    private FiltersDialog dialog;
    private Context context;
    /**
     * Refers only to the latest task; starting a refresh while one runs adds a second task, and
     * the one finishing last sets the list.
     */
    private GetJobPhysListAsynk getJobPhysListAsynk;
    /**
     * The single list instance given to the view in the constructor; it is only cleared and
     * refilled in place, so the view's reference stays valid.
     */
    private ArrayList<HashMap<String, String>> jobPhysList = new ArrayList<>();

    public JobPhysPresenter() {
        MyApp.getAppComponent().inject(this);

        // The view gets the list before any load, so later updates can refill it in place.
        getViewState().showJobPhysList(jobPhysList);

        getJobPhysListAsynk = new GetJobPhysListAsynk();
        getJobPhysListAsynk.execute();
    }

    public void refresh() {

        getJobPhysListAsynk = new GetJobPhysListAsynk();
        getJobPhysListAsynk.execute();
    }

    /**
     * Uses the context set just before. The dialog loads into a list of its own, which update
     * copies into the shown one on the main thread.
     */
    private void createFiltersDialog() {
        dialog = new FiltersDialog(context, JobPhysFragment.class.getName(), new ArrayList<>());
        dialog.addObserver(this);
    }

    public void setContext(Context context) {
        this.context=context;
        createFiltersDialog();
    }

    /**
     * Returns false for every item; only the filters item has an effect, opening the dialog.
     */
    public boolean speedDialClick(SpeedDialActionItem spd) {
        switch (spd.getId()) {
            case R.id.filters_for_talon_list:
                dialog.show();
                return false;
            default:
                return false;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class GetJobPhysListAsynk extends AsyncTask<Void, Integer, Void> {
        // Filled in the background; the shown list changes only on the main thread.
        private final ArrayList<HashMap<String, String>> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // onPreExecute runs on the main thread, so the progress indicator shows before the
            // background step.
            getViewState().showProgress(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The filters field is read when this step runs, not at execute, so a change made in
            // between takes effect.
            postQuery.getJobPhysList(loaded,
                    filters[0], filters[1], filters[2], filters[3]);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            getViewState().showProgress(false);
            jobPhysList.clear();
            jobPhysList.addAll(loaded);

            getViewState().updateJobPhysList(jobPhysList);
        }
    }

    @Override
    public void update(Observable subject, Object arg) {
        // arg must be a Boolean: true when the dialog's load starts, false when it ends. A null
        // arg fails unboxing, and another type fails the cast.
        if ((Boolean) arg) {
            getViewState().showProgress(true);
            // Taken as the dialog's load starts, so a refresh started meanwhile uses them too.
            filters = ((FiltersDialog) subject).getFilters();
        } else {
            getViewState().showProgress(false);
            // The subject is the dialog that sent this notice.
            FiltersDialog dialog = (FiltersDialog) subject;
            jobPhysList.clear();
            jobPhysList.addAll(dialog.getArrayList());
            filters = dialog.getFilters();

            getViewState().updateJobPhysList(jobPhysList);
        }
    }

    public void openTalon(Integer position) {
        // The row at position must map "login" to a decimal integer. For example, "87" opens talon
        // 87, a missing key throws NullPointerException, and "x7" throws NumberFormatException.
        Integer id = Integer.parseInt(Objects.requireNonNull(jobPhysList.get(position).get("login")));
        Crashlytics.log("Open TalonHeaderFragment, id: " + id);

        Screens.TalonHeaderScreen screen = new Screens.TalonHeaderScreen(id);
        // The screen is pushed onto the app's screen stack before the router navigates to it.
        MyApp.getAppComponent().getScreenStack().push(screen);
        MyApp.getAppComponent().getRouter().navigateTo(screen);
    }
}
