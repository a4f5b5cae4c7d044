/*
 * Shows a trouble ticket's comments and lets the user add a comment, check the ticket up or finish
 * it, each using the text typed in the edit box. The ticket comes from the host activity through
 * requestTalon when the fragment is created. The last comment of its list is shown on its own in a
 * text view, and the rest go to a RecyclerView. Each of the three buttons posts through the shared
 * PostQuery, clears the box, fetches the ticket again by id and rebuilds that split and the list
 * adapter from the fresh comments.
 */
package ru.tordavan.weboper_mobile.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import ru.tordavan.weboper_mobile.Adapters.CommentsListViewAdapter;
import ru.tordavan.weboper_mobile.Models.Talon.Comments;
import ru.tordavan.weboper_mobile.Models.Talon.TalonTroubleTicket;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.Network.PostQuery;
import ru.tordavan.weboper_mobile.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TalonCommentsFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class TalonCommentsFragment extends Fragment {
    /**
     * Host activity, set in onAttach and cleared in onDetach; onCreate reads the ticket through
     * it, which works because onAttach runs before onCreate.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * One PostQuery shared by all three button handlers, both for sending the action and for
     * fetching the ticket again.
     */
    private PostQuery postQuery = new PostQuery();
    /**
     * Ticket being commented on; null when the host has none, in which case the buttons are
     * disabled. Each button handler replaces it with a freshly fetched copy.
     */
    private TalonTroubleTicket talonTroubleTicket;
    private TextView firstCommentTextView;
    private RecyclerView mRecyclerView;
    private EditText commentEditText;
    private Button addCommentButton;
    private Button checkUpButton;
    private Button finishButton;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Comments shown in the RecyclerView: every comment of the ticket except the last one, which
     * is shown separately. The button handlers point this field at a new list each time.
     */
    private ArrayList<Comments> arrayList = new ArrayList<>();
    /**
     * Index of the last comment in the copied list, set only in onCreate; for three comments it is
     * 2.
     */
    Integer size;
    /**
     * Message of the last comment in the ticket's list; stays null when there is no ticket or no
     * comments, and the text view is then shown empty.
     */
    private String firstCommentText;


    public TalonCommentsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ticket may be null; both the check below and onViewCreated allow for that.
        talonTroubleTicket = mListener.requestTalon();
        // With no ticket or no comments, arrayList stays empty and firstCommentText stays null.
        if (talonTroubleTicket!=null&& !talonTroubleTicket.getCommentsList().isEmpty()) {
            final ArrayList<Comments> mObjects = new ArrayList<>(talonTroubleTicket.getCommentsList());
            arrayList.addAll(mObjects);
            // Example: with comments c0, c1 and c2 the index is 2, c2's message goes to the
            // separate text view, and arrayList is left with c0 and c1.
            size = arrayList.size()-1;
            firstCommentText = arrayList.get(size).getMessage();
            Comments masDel = arrayList.get(size);
            arrayList.remove(masDel);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only inflates the layout; the views are looked up in onViewCreated, once getView()
        // returns this view.
        return inflater.inflate(R.layout.fragment_talon_comments, container, false);
    }

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view inflated in onCreateView, so every lookup below depends on
        // that order.
        firstCommentTextView = (TextView)getView().findViewById(R.id.first_comment_text_view);
        firstCommentTextView.setTextColor(Color.DKGRAY);
        firstCommentTextView.setText(firstCommentText);
        mRecyclerView = (RecyclerView)getView().findViewById(R.id.cooments_recycler_view);
        // The RecyclerView's size may change with its content, which is replaced after each button
        // action.
        mRecyclerView.setHasFixedSize(false);
        mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter is built over arrayList as filled in onCreate, which holds every comment but
        // the last.
        mAdapter = new CommentsListViewAdapter(arrayList);
        mRecyclerView.setAdapter(mAdapter);

        commentEditText = (EditText) getView().findViewById(R.id.comment_edit_text);
        addCommentButton = (Button) getView().findViewById(R.id.add_comment_button);
        checkUpButton = (Button) getView().findViewById(R.id.check_up_button);
        finishButton = (Button) getView().findViewById(R.id.finish_button);
        // With no ticket from the host there is nothing to comment on, check up or finish.
        if (talonTroubleTicket == null) {
            addCommentButton.setEnabled(false);
            checkUpButton.setEnabled(false);
            finishButton.setEnabled(false);
        }

        // All three handlers share one shape. Empty text is refused by focusing the edit box;
        // otherwise the action is sent with the typed text, the box is cleared and the view is
        // redrawn from the refetched ticket.
        addCommentButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                View focusView = null;
                boolean cancel = false;
                // An empty box cancels the action: nothing is sent and focus moves to the box.
                if (TextUtils.isEmpty(commentEditText.getText())) {
                    focusView = commentEditText;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // Hides the soft keyboard before the request and the refresh.
                    MyApp.hideKeyboardFrom(MyApp.getAppContext(), getView());
                    // Sends the typed text as a new comment on the ticket with the current id.
                    postQuery.talonAddComment(talonTroubleTicket.getId(), commentEditText.getText().toString(), 0);
                    // Cleared only after the text has been read for the request.
                    commentEditText.setText("");
                    // Builds a new ticket from what postQuery.getTalon returns for the same id, so
                    // the list below comes from that fresh data.
                    talonTroubleTicket = new TalonTroubleTicket(postQuery.getTalon(talonTroubleTicket.getId()));
                    // As in onCreate, the last comment of a copy of the refreshed list goes to
                    // firstCommentTextView and the rest to the list.
                    arrayList = new ArrayList<>(talonTroubleTicket.getCommentsList());
                    // If the fresh list is empty, the separate text view keeps its previous text.
                    if (!arrayList.isEmpty()) {
                        firstCommentTextView.setText(arrayList.remove(arrayList.size()-1).getMessage());
                    }
                    // arrayList now names a new list, so a fresh layout manager and an adapter
                    // over that list are set on the RecyclerView.
                    mRecyclerView = (RecyclerView)getView().findViewById(R.id.cooments_recycler_view);
                    mRecyclerView.setHasFixedSize(false);
                    mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mAdapter = new CommentsListViewAdapter(arrayList);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        });
        // Same flow as the add-comment button, but the text is sent through talonCheckUp.
        checkUpButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                View focusView = null;
                boolean cancel = false;
                if (TextUtils.isEmpty(commentEditText.getText())) {
                    focusView = commentEditText;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    MyApp.hideKeyboardFrom(MyApp.getAppContext(), getView());
                    postQuery.talonCheckUp(talonTroubleTicket.getId(), commentEditText.getText().toString());
                    commentEditText.setText("");
                    talonTroubleTicket = new TalonTroubleTicket(postQuery.getTalon(talonTroubleTicket.getId()));
                    // Same split as in the add-comment handler: the last comment goes to the
                    // separate text view and the rest to the list.
                    arrayList = new ArrayList<>(talonTroubleTicket.getCommentsList());
                    if (!arrayList.isEmpty()) {
                        firstCommentTextView.setText(arrayList.remove(arrayList.size()-1).getMessage());
                    }
                    mRecyclerView = (RecyclerView)getView().findViewById(R.id.cooments_recycler_view);
                    mRecyclerView.setHasFixedSize(false);
                    mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mAdapter = new CommentsListViewAdapter(arrayList);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        });
        // Same flow again, this time sending the text through talonFinish.
        finishButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                View focusView = null;
                boolean cancel = false;
                if (TextUtils.isEmpty(commentEditText.getText())) {
                    focusView = commentEditText;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    MyApp.hideKeyboardFrom(MyApp.getAppContext(), getView());
                    postQuery.talonFinish(talonTroubleTicket.getId(), commentEditText.getText().toString());
                    commentEditText.setText("");
                    talonTroubleTicket = new TalonTroubleTicket(postQuery.getTalon(talonTroubleTicket.getId()));
                    // The redraw matches the other two handlers.
                    arrayList = new ArrayList<>(talonTroubleTicket.getCommentsList());
                    if (!arrayList.isEmpty()) {
                        firstCommentTextView.setText(arrayList.remove(arrayList.size()-1).getMessage());
                    }
                    mRecyclerView = (RecyclerView)getView().findViewById(R.id.cooments_recycler_view);
                    mRecyclerView.setHasFixedSize(false);
                    mLayoutManager = new LinearLayoutManager(MyApp.getAppContext());
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mAdapter = new CommentsListViewAdapter(arrayList);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails at attach time with a
        // RuntimeException that names it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so that the detached fragment no longer holds the activity.
        mListener = null;
    }

    /**
     * Implemented by the host activity to hand this fragment the ticket it shows; it may return
     * null.
     */
    public interface OnFragmentInteractionListener {
        TalonTroubleTicket requestTalon();
    }
}
