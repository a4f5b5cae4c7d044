/*
 * Builds a ticket screen from two child fragments, TalonHeadFragment and TalonCommentsFragment,
 * placed into their containers inside a scroll view. Touching the scroll view hides the soft
 * keyboard. The header is added under the tag TalonHeaderFragment, which
 * TalonCommentsFragment.update uses to find it and change its status text, so the tag must match
 * that lookup.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.perf.metrics.AddTrace;

import java.util.Objects;

import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;

public class TalonFragment extends Fragment {

    @BindView(R.id.nested_scroll_view) NestedScrollView nestedScrollView;

    private Unbinder unbinder;

    public TalonFragment() {
    }

    public static TalonFragment newInstance() {
        return new TalonFragment();
    }

    @AddTrace(name = "TalonFragmentOnCreateViewTrace")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_talon, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @AddTrace(name = "TalonFragmentOnViewCreatedTrace")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Returning false leaves the touch unconsumed, so the scroll view still scrolls after the
        // keyboard is hidden.
        nestedScrollView.setOnTouchListener((v, event) -> {
            MyApp.hideKeyboardFrom(MyApp.getAppComponent().getAppContext(), Objects.requireNonNull(getView()));
            return false;
        });

        // New child fragments are created each time the view is created, and replace swaps out any
        // that are still in the containers.
        TalonHeadFragment talonHeadFragment = new TalonHeadFragment();
        TalonCommentsFragment talonCommentsFragment = new TalonCommentsFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_for_talon_header, talonHeadFragment, "TalonHeaderFragment");
        transaction.replace(R.id.layout_for_talon_comments, talonCommentsFragment);
        // The transaction is recorded on the child back stack, so a back press can undo it.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        unbinder.unbind();
    }
}
