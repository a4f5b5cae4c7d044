/*
 * Stand-in for Moxy's MvpAppCompatActivity (com.arellomobile:moxy-app-compat, not served here).
 * Presenters are bound in onCreate (after super.onCreate) and the activity is attached to them
 * from onStart to onStop.
 */
package com.arellomobile.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MvpAppCompatActivity extends AppCompatActivity {
    private final MvpDelegate mMvpDelegate = new MvpDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenters are made anew on every onCreate here, unlike Moxy, which keeps them across
        // configuration changes.
        mMvpDelegate.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMvpDelegate.onAttach();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMvpDelegate.onDetach();
    }
}
