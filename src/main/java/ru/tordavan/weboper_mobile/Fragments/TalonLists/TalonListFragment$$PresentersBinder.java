/*
 * Supplies the Moxy MVP library with how to fill TalonListFragment's presenter field.
 * getPresenterFields returns one descriptor, whose providePresenter builds a new
 * TalonListPresenter and whose bind stores the presenter the library hands back into the
 * fragment's talonListPresenter field.
 */
package ru.tordavan.weboper_mobile.Fragments.TalonLists;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.TalonListPresenter;

public class TalonListFragment$$PresentersBinder extends PresenterBinder<TalonListFragment> {

    public class talonListPresenterBinder extends PresenterField<TalonListFragment> {
        public talonListPresenterBinder() {
            // The first argument names the target field, and LOCAL scopes the presenter to this
            // fragment rather than sharing it globally.
            super("talonListPresenter", PresenterType.LOCAL, null, TalonListPresenter.class);
        }

        @Override
        public void bind(TalonListFragment target, MvpPresenter presenter) {
            // The cast relies on the library passing back the presenter that providePresenter
            // created.
            target.talonListPresenter = (TalonListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TalonListFragment target) {
            return new TalonListPresenter();
        }
    }

    @Override
    public List<PresenterField<TalonListFragment>> getPresenterFields() {
        List<PresenterField<TalonListFragment>> presenters = new ArrayList<>();
        presenters.add(new talonListPresenterBinder());
        return presenters;
    }
}
