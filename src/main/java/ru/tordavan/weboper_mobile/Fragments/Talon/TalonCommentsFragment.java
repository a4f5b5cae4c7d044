/*
 * Shows a ticket's first comment and its comment list, and offers add, check-up, finish and reopen
 * actions that TalonCommentsPresenter carries out. The presenter calls showComments to install a
 * list adapter and calls update after a change. update refreshes the first comment, the status
 * text inside the sibling header fragment tagged TalonHeaderFragment, the list and the buttons,
 * and then clears the input. checkTalonStatus sets which buttons are enabled and the finish
 * button's label from the ticket status, and the finish click handler branches on that label.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.firebase.perf.metrics.AddTrace;

import java.util.ArrayList;
import java.util.Objects;

import ru.tordavan.weboper_mobile.Adapters.Talon.CommentsListViewAdapter;
import ru.tordavan.weboper_mobile.Models.Talon.Comments;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonCommentsPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.Talon.TalonCommentsView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class TalonCommentsFragment extends MvpAppCompatFragment implements TalonCommentsView {

    @InjectPresenter
    TalonCommentsPresenter talonCommentsPresenter;

    @BindView(R.id.first_comment_text_view) TextView firstCommentTextView;
    @BindView(R.id.cooments_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.comment_edit_text) EditText commentEditText;
    @BindView(R.id.add_comment_button) Button addCommentButton;
    @BindView(R.id.check_up_button) Button checkUpButton;
    @BindView(R.id.finish_button) Button finishButton;

    /**
     * showComments creates this adapter and update notifies it, so showComments must run before
     * update.
     */
    private RecyclerView.Adapter mAdapter;

    private Unbinder unbinder;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(TalonTroubleTicket talonTroubleTicket);
        TalonTroubleTicket requestTalon();
    }

    public TalonCommentsFragment() {
    }

    @Override
    public void showComments(ArrayList<Comments> commentsList) {
        // Each call installs a new layout manager and adapter, replacing any earlier list.
        LinearLayoutManager llm = new LinearLayoutManager(MyApp.getAppComponent().getAppContext());
        mRecyclerView.setLayoutManager(llm);
        mAdapter = new CommentsListViewAdapter(commentsList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Expects the parent fragment's child manager to hold the header fragment with its view
     * created. requireNonNull throws NullPointerException if either is missing.
     */
    @Override
    public void update() {
        // The refreshed ticket may hold a new first comment, e.g. the first one added to a talon.
        firstCommentTextView.setText(talonCommentsPresenter.getFirstCommentText());
        ((TextView) Objects.requireNonNull(Objects.requireNonNull(getParentFragment().getChildFragmentManager()
                .findFragmentByTag("TalonHeaderFragment")).getView())
                .findViewById(R.id.talon_status_text_view))
                .setText(talonCommentsPresenter.getTalonTroubleTicket().getStatusText());
        // Redraws the list through the adapter from showComments. The button check then follows
        // the refreshed ticket, and the input is emptied once the action is done.
        mAdapter.notifyDataSetChanged();
        checkTalonStatus();
        commentEditText.setText("");
    }

    @AddTrace(name = "TalonCommentsFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_talon_comments, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Adapter changes may change the list's size, since comments are added over time.
        mRecyclerView.setHasFixedSize(false);
        return view;
    }

    @AddTrace(name = "TalonCommentsFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        firstCommentTextView.setTextColor(Color.DKGRAY);
        // Shows the presenter's current first comment straight away, before any update arrives.
        firstCommentTextView.setText(talonCommentsPresenter.getFirstCommentText());
        checkTalonStatus();
        addCommentButton.setOnClickListener(v -> {
            // Empty input only moves focus to the field. Otherwise the keyboard is hidden and the
            // text is sent, and the check-up button follows the same rule.
            if (TextUtils.isEmpty(commentEditText.getText())) {
                commentEditText.requestFocus();
            } else {
                MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(), Objects.requireNonNull(getView()));
                talonCommentsPresenter.talonAddComment(commentEditText.getText().toString());
            }
        });
        checkUpButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(commentEditText.getText())) {
                commentEditText.requestFocus();
            } else {
                MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(), Objects.requireNonNull(getView()));
                talonCommentsPresenter.talonCheckUp(commentEditText.getText().toString());
            }
        });
        finishButton.setOnClickListener(v -> {
            // The label that checkTalonStatus set selects the action. With "Выполнить" a comment
            // is required before talonFinish; any other label calls talonOpen with the current
            // text, which may be empty.
            if (finishButton.getText().equals("Выполнить")) {
                if (TextUtils.isEmpty(commentEditText.getText())) {
                    commentEditText.requestFocus();
                } else {
                    MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(), Objects.requireNonNull(getView()));
                    talonCommentsPresenter.talonFinish(commentEditText.getText().toString());
                }
            } else {
                MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(), Objects.requireNonNull(getView()));
                talonCommentsPresenter.talonOpen(commentEditText.getText().toString());
            }
        });
    }

    /**
     * For example, status "Открыт" enables all three buttons and labels the finish button
     * "Выполнить". Any other status disables add and check-up and labels it "Открыть". While there
     * is no ticket, the buttons keep the state they have in the layout.
     */
    private void checkTalonStatus() {
        if (talonCommentsPresenter.getTalonTroubleTicket() != null) {
            if (!talonCommentsPresenter.getTalonTroubleTicket().getStatusText().equals("Открыт")) {
                finishButton.setEnabled(true);
                addCommentButton.setEnabled(false);
                checkUpButton.setEnabled(false);
                finishButton.setText("Открыть");
            } else {
                finishButton.setEnabled(true);
                addCommentButton.setEnabled(true);
                checkUpButton.setEnabled(true);
                finishButton.setText("Выполнить");
            }
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        unbinder.unbind();
    }
}
