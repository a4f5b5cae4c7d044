/*
 * Stand-in for Moxy's MvpAppCompatFragment (com.arellomobile:moxy-androidx, not served here).
 * Presenters are bound in onCreate (after super.onCreate), the fragment is attached to them from
 * onStart to onStop, and a destroyed fragment view makes them replay everything to the next one.
 */
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MvpAppCompatFragment extends Fragment {
    private final MvpDelegate mMvpDelegate = new MvpDelegate(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the activity stub, each onCreate makes new presenters here, unlike Moxy, which
        // keeps them across configuration changes.
        mMvpDelegate.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        mMvpDelegate.onAttach();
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
}
