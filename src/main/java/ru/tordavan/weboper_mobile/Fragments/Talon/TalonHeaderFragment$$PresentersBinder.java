/*
 * Describes the single presenter field of TalonHeaderFragment to the MVP library.
 * getPresenterFields returns a one-element list whose entry names the field talonHeaderPresenter
 * with LOCAL type and null tag. The entry also creates a TalonHeaderPresenter with no arguments
 * and assigns it to the fragment.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeaderPresenter;

public class TalonHeaderFragment$$PresentersBinder extends PresenterBinder<TalonHeaderFragment> {

    @Override
    public List<PresenterField<TalonHeaderFragment>> getPresenterFields() {
        List<PresenterField<TalonHeaderFragment>> presenters = new ArrayList<>(1);
        presenters.add(new talonHeaderPresenterBinder());
        return presenters;
    }


    public class talonHeaderPresenterBinder extends PresenterField<TalonHeaderFragment> {
        public talonHeaderPresenterBinder() {
            super(
                    "talonHeaderPresenter",
                    PresenterType.LOCAL,
                    null,
                    TalonHeaderPresenter.class
            );
        }

        /**
         * Assigns straight into the fragment's package-private field; the cast throws if a
         * different presenter type is passed.
         */
        @Override
        public void bind(TalonHeaderFragment target, MvpPresenter presenter) {
            target.talonHeaderPresenter = (TalonHeaderPresenter) presenter;
        }

        /**
         * The new presenter gets nothing from the target; the ticket id reaches it later through
         * requestTalon.
         */
        @Override
        public MvpPresenter<?> providePresenter(TalonHeaderFragment target) {
            return new TalonHeaderPresenter();
        }
    }

}
