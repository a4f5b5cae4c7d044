/*
 * Describes the single presenter field of TalonHeadFragment to the MVP library so the library can
 * create and inject its presenter. getPresenterFields returns a one-element list whose entry gives
 * the field name, LOCAL type, null tag and presenter class, builds the presenter, and stores it in
 * the fragment.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeadPresenter;

public class TalonHeadFragment$$PresentersBinder extends PresenterBinder<TalonHeadFragment> {

    @Override
    public List<PresenterField<TalonHeadFragment>> getPresenterFields() {
        List<PresenterField<TalonHeadFragment>> presenters = new ArrayList<>(1);
        presenters.add(new talonHeadPresenterBinder());
        return presenters;
    }


    public class talonHeadPresenterBinder extends PresenterField<TalonHeadFragment> {
        public talonHeadPresenterBinder() {
            super(
                    "talonHeadPresenter",
                    PresenterType.LOCAL,
                    null,
                    TalonHeadPresenter.class
            );
        }

        /**
         * Writes straight into the fragment's talonHeadPresenter field, so that field cannot be
         * private; the cast fails if anything other than a TalonHeadPresenter is passed in.
         */
        @Override
        public void bind(TalonHeadFragment target, MvpPresenter presenter) {
            target.talonHeadPresenter = (TalonHeadPresenter) presenter;
        }

        /**
         * Builds a fresh presenter with the no-argument constructor; the target fragment is not
         * read, so nothing from it reaches the presenter here.
         */
        @Override
        public MvpPresenter<?> providePresenter(TalonHeadFragment target) {
            return new TalonHeadPresenter();
        }
    }

}
