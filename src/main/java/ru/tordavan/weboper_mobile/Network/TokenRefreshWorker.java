/*
 * Background work that has AuthManager refresh the access token. The manager is injected in the
 * constructor, so it is present when the work runs, and k returns the same fixed result after
 * every refresh that returns normally.
 */
package ru.tordavan.weboper_mobile.Network;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import javax.inject.Inject;

import ru.tordavan.weboper_mobile.MyApp;

public class TokenRefreshWorker extends Worker {

    @Inject
    AuthManager authManager;

    public TokenRefreshWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        MyApp.getAppComponent().inject(this);
    }

    // Refreshes the access token in the background
    @Override
    public ListenableWorker.a_2 k() {
        authManager.refreshToken();
        return ListenableWorker.a_2.a();
    }
}
