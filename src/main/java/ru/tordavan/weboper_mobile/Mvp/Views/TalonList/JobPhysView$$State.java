/*
 * Connects a presenter to attached JobPhysView instances by recording each call as a command and
 * then forwarding it. Recording goes through mViewCommands, and forwarding loops over mViews.
 * Because all three commands use AddToEndStrategy, nothing is dropped from the queue. Calling
 * updateJobPhysList twice and then showProgress(true) leaves three entries, which a newly attached
 * view receives in that order.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.TalonList;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;
import java.util.HashMap;

public class JobPhysView$$State extends MvpViewState<JobPhysView> implements JobPhysView {

    @Override
    public void showJobPhysList(ArrayList<HashMap<String, String>> jobPhysList) {
        ShowJobPhysListCommand command = new ShowJobPhysListCommand(jobPhysList);
        // Queued before any view is checked, so the rows are not lost while the screen is
        // detached.
        mViewCommands.beforeApply(command);

        // Leaves early when no view is attached; afterApply is not reached, but the queued command
        // remains for replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JobPhysView view : mViews) {
            view.showJobPhysList(jobPhysList);
        }

        // Completes the strategy step only on the path where views were present.
        mViewCommands.afterApply(command);
    }

    @Override
    public void updateJobPhysList(ArrayList<HashMap<String, String>> jobPhysList) {
        UpdateJobPhysListCommand command = new UpdateJobPhysListCommand(jobPhysList);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (JobPhysView view : mViews) {
            view.updateJobPhysList(jobPhysList);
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
        for (JobPhysView view : mViews) {
            view.showProgress(show);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<JobPhysView> {
        /**
         * Holds the boxed flag as given, including null.
         */
        public final Boolean showProgress;

        ShowProgressCommand(Boolean showProgress) {
            super("showProgress", AddToEndStrategy.class);
            this.showProgress = showProgress;
        }

        @Override
        public void apply(JobPhysView view) {
            view.showProgress(showProgress);
        }
    }

    public class UpdateJobPhysListCommand extends ViewCommand<JobPhysView> {
        /**
         * Replays through updateJobPhysList rather than showJobPhysList, and shares the caller's
         * list instead of a separate one.
         */
        public final ArrayList<HashMap<String, String>> jobPhysList;

        UpdateJobPhysListCommand(ArrayList<HashMap<String, String>> jobPhysList) {
            super("updateJobPhysList", AddToEndStrategy.class);
            this.jobPhysList = jobPhysList;
        }

        @Override
        public void apply(JobPhysView view) {
            view.updateJobPhysList(jobPhysList);
        }
    }

    public class ShowJobPhysListCommand extends ViewCommand<JobPhysView> {
        /**
         * The stored list is the same object the presenter passed, so later edits to it are
         * visible when the command is reapplied.
         */
        public final ArrayList<HashMap<String, String>> jobPhysList;

        ShowJobPhysListCommand(ArrayList<HashMap<String, String>> jobPhysList) {
            super("showJobPhysList", AddToEndStrategy.class);
            this.jobPhysList = jobPhysList;
        }

        @Override
        public void apply(JobPhysView view) {
            view.showJobPhysList(jobPhysList);
        }
    }
}
