package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for Moxy's MvpAppCompatFragment (com.arellomobile:moxy-androidx, not served here).
 * Presenters are bound in onCreate (after super.onCreate), the fragment is attached to them from
 * onStart to onStop, a destroyed fragment view makes them replay everything to the next one, and
 * they end when the fragment (or a parent fragment) is removed for good or the activity finishes.
 */
public class MvpAppCompatFragment extends Fragment {
    private final MvpDelegate mMvpDelegate = new MvpDelegate(this);
    private boolean mIsStateSaved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMvpDelegate.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStateSaved = false;
        mMvpDelegate.onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsStateSaved = true;
        mMvpDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mMvpDelegate.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMvpDelegate.onDetach();
        mMvpDelegate.onDestroyView();
    }

    /**
     * A fragment destroyed after saving its state may be recreated, so its presenters are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requireActivity().isFinishing()) {
            mMvpDelegate.onDestroy();
            return;
        }
        if (mIsStateSaved) {
            mIsStateSaved = false;
            return;
        }
        boolean removing = isRemoving();
        for (Fragment parent = getParentFragment(); !removing && parent != null; parent = parent.getParentFragment()) {
            removing = parent.isRemoving();
        }
        if (removing) {
            mMvpDelegate.onDestroy();
        }
    }
}
