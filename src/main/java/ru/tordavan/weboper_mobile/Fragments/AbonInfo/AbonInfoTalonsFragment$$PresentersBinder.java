/*
 * Tells the MVP library how to create and attach the single presenter that AbonInfoTalonsFragment
 * uses. The library reads getPresenterFields, asks providePresenter for a new presenter when none
 * is stored under the field's tag, and then writes it into the fragment through bind.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoTalonsPresenter;

public class AbonInfoTalonsFragment$$PresentersBinder extends PresenterBinder<AbonInfoTalonsFragment> {

    public class abonInfoTalonsPresenterBinder extends PresenterField<AbonInfoTalonsFragment> {
        public abonInfoTalonsPresenterBinder() {
            // The tag "abonInfoTalonsPresenter" is the storage key. LOCAL keeps the presenter per
            // fragment delegate instead of sharing it, and the null id adds no extra key.
            super("abonInfoTalonsPresenter", PresenterType.LOCAL, null, AbonInfoTalonsPresenter.class);
        }

        public void bind(AbonInfoTalonsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter only creates AbonInfoTalonsPresenter
            // instances.
            target.abonInfoTalonsPresenter = (AbonInfoTalonsPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(AbonInfoTalonsFragment delegated) {
            return new AbonInfoTalonsPresenter();
        }
    }

    public List<PresenterField<AbonInfoTalonsFragment>> getPresenterFields() {
        List<PresenterField<AbonInfoTalonsFragment>> presenters = new ArrayList<>();
        presenters.add(new abonInfoTalonsPresenterBinder());
        return presenters;
    }
}
