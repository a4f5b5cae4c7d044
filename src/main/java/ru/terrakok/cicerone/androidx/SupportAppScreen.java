/*
 * Screen base class with two hooks, an activity Intent built from a Context and a Fragment, each
 * returning null unless a subclass overrides it.
 */
package ru.terrakok.cicerone.androidx;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ru.terrakok.cicerone.Screen;

public abstract class SupportAppScreen extends Screen {

    public Intent getActivityIntent(Context context) {
        return null;
    }

    public Fragment getFragment() {
        return null;
    }
}
