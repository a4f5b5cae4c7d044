/*
 * Sits between a presenter and any attached JobJurView, turning each call into a command that is
 * queued in mViewCommands and sent to every view in mViews. The list commands carry rows as maps
 * from String to String, and the progress command carries a flag. With AddToEndStrategy the queue
 * grows by one entry per call. A view that attaches after showJobJurList and then
 * showProgress(false) receives both calls, in that order.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.TalonList;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class JobJurView$$State extends MvpViewState<JobJurView> implements JobJurView {

    @Override
    public void showJobJurList(ArrayList<HashMap<String, String>> jobJurList) {
        ShowJobJurListCommand command = new ShowJobJurListCommand(jobJurList);
        // Queued first, so the list reaches a view attached later even if none is attached now.
        mViewCommands.beforeApply(command);

        // A null or empty mViews means nothing can be delivered right now; returning here leaves
        // the command queued.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JobJurView view : mViews) {
            view.showJobJurList(jobJurList);
        }

        // Runs only after delivery to the attached views, and is skipped on the early return
        // above.
        mViewCommands.afterApply(command);
    }

    @Override
    public void updateJobJurList(ArrayList<HashMap<String, String>> jobJurList) {
        UpdateJobJurListCommand command = new UpdateJobJurListCommand(jobJurList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JobJurView view : mViews) {
            view.updateJobJurList(jobJurList);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showProgress(Boolean show) {
        ShowProgressCommand command = new ShowProgressCommand(show);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JobJurView view : mViews) {
            view.showProgress(show);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<JobJurView> {
        /**
         * Boxed, so a null flag is stored and replayed unchanged.
         */
        public final Boolean showProgress;

        ShowProgressCommand(Boolean showProgress) {
            super("showProgress", AddToEndStrategy.class);
            this.showProgress = showProgress;
        }

        @Override
        public void apply(JobJurView view) {
            view.showProgress(showProgress);
        }
    }

    public class UpdateJobJurListCommand extends ViewCommand<JobJurView> {
        /**
         * Same shape as the show command's list but replayed through updateJobJurList, and the
         * list is held by reference.
         */
        public final ArrayList<HashMap<String, String>> jobJurList;

        UpdateJobJurListCommand(ArrayList<HashMap<String, String>> jobJurList) {
            super("updateJobJurList", AddToEndStrategy.class);
            this.jobJurList = jobJurList;
        }

        @Override
        public void apply(JobJurView view) {
            view.updateJobJurList(jobJurList);
        }
    }

    public class ShowJobJurListCommand extends ViewCommand<JobJurView> {
        /**
         * References the caller's list, so rows added to it after the call are seen on replay.
         */
        public final ArrayList<HashMap<String, String>> jobJurList;

        ShowJobJurListCommand(ArrayList<HashMap<String, String>> jobJurList) {
            super("showJobJurList", AddToEndStrategy.class);
            this.jobJurList = jobJurList;
        }

        @Override
        public void apply(JobJurView view) {
            view.showJobJurList(jobJurList);
        }
    }
}
