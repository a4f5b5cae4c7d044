/*
 * Tells Moxy how to create and inject the one presenter of MainActivity. getPresenterFields
 * returns a single field descriptor. Moxy calls providePresenter when it needs a new instance and
 * bind to write that instance into the activity.
 */
package ru.tordavan.weboper_mobile.Activity;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.Activity.MainActivityPresenter;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    @Override
    public List<PresenterField<MainActivity>> getPresenterFields() {
        List<PresenterField<MainActivity>> list = new ArrayList<>();
        list.add(new mainActivityPresenterBinder());
        return list;
    }

    public class mainActivityPresenterBinder extends PresenterField<MainActivity> {
        public mainActivityPresenterBinder() {
            super("mainActivityPresenter", PresenterType.LOCAL, null, MainActivityPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            // Writes the activity field directly, so mainActivityPresenter in MainActivity must
            // stay at least package-visible; the cast relies on the instance being the one
            // providePresenter returned.
            target.mainActivityPresenter = (MainActivityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity target) {
            return new MainActivityPresenter();
        }
    }
}
