/*
 * Stands between a presenter and any attached TalonCommentsView. Each call is wrapped in a command
 * object, recorded in mViewCommands, then forwarded to every view in mViews. Both commands use
 * AddToEndStrategy, so each call is appended to the queue, and a view that attaches later is
 * replayed the calls in the order they were made.
 */
package ru.tordavan.weboper_mobile.Mvp.Views.Talon;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Models.Talon.Comments;

public class TalonCommentsView$$State extends MvpViewState<TalonCommentsView> implements TalonCommentsView {
    @Override
    public void showComments(ArrayList<Comments> comments) {
        ShowCommentsCommand command = new ShowCommentsCommand(comments);
        // Recording happens before the attachment check, so the call is kept even when no view is
        // present and is delivered once a view attaches.
        mViewCommands.beforeApply(command);

        // With no attached view the method stops here and afterApply is skipped, but the queued
        // command still stands.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonCommentsView view : mViews) {
            view.showComments(comments);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void update() {
        UpdateCommand command = new UpdateCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (TalonCommentsView view : mViews) {
            view.update();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowCommentsCommand extends ViewCommand<TalonCommentsView> {
        /**
         * Holds the caller's list by reference, so changes made to that list after the call also
         * show up when the command is replayed.
         */
        public final ArrayList<Comments> comments;

        ShowCommentsCommand(ArrayList<Comments> comments) {
            super("showComments", AddToEndStrategy.class);
            this.comments = comments;
        }

        @Override
        public void apply(TalonCommentsView view) {
            view.showComments(comments);
        }
    }

    /**
     * Carries no data. Each update() call adds another entry, so a late view receives update()
     * once for every earlier call.
     */
    public class UpdateCommand extends ViewCommand<TalonCommentsView> {
        UpdateCommand() {
            super("update", AddToEndStrategy.class);
        }

        @Override
        public void apply(TalonCommentsView view) {
            view.update();
        }
    }
}
