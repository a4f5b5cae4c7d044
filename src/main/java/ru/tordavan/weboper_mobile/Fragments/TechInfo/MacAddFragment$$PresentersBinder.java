/*
 * Supplies the Moxy MVP library with how to fill MacAddFragment's presenter field.
 * getPresenterFields returns one descriptor, whose providePresenter creates a new MacAddPresenter
 * and whose bind writes the presenter it receives into macAddPresenter.
 */
package ru.tordavan.weboper_mobile.Fragments.TechInfo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.TechInfo.MacAddPresenter;

public class MacAddFragment$$PresentersBinder extends PresenterBinder<MacAddFragment> {

    public class macAddPresenterBinder extends PresenterField<MacAddFragment> {
        public macAddPresenterBinder() {
            // Names the target field, and LOCAL keeps the presenter scoped to this fragment rather
            // than global.
            super("macAddPresenter", PresenterType.LOCAL, null, MacAddPresenter.class);
        }

        @Override
        public void bind(MacAddFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter passed in is the one providePresenter returned.
            target.macAddPresenter = (MacAddPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MacAddFragment target) {
            return new MacAddPresenter();
        }
    }

    @Override
    public List<PresenterField<MacAddFragment>> getPresenterFields() {
        List<PresenterField<MacAddFragment>> presenters = new ArrayList<>();
        presenters.add(new macAddPresenterBinder());
        return presenters;
    }
}
