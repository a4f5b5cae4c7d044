/*
 * Tells the MVP library how to create and attach the single presenter that AbonInfoUserFragment
 * uses. The library reads getPresenterFields, lets providePresenter build a new presenter when
 * none is stored yet under the tag, and then writes it into the fragment through bind.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoUserPresenter;

public class AbonInfoUserFragment$$PresentersBinder extends PresenterBinder<AbonInfoUserFragment> {

    public class abonInfoUserPresenterBinder extends PresenterField<AbonInfoUserFragment> {
        public abonInfoUserPresenterBinder() {
            // The tag "abonInfoUserPresenter" is the storage key. LOCAL keeps the presenter per
            // fragment delegate rather than shared, and the null id adds no further key.
            super("abonInfoUserPresenter", PresenterType.LOCAL, null, AbonInfoUserPresenter.class);
        }

        public void bind(AbonInfoUserFragment target, MvpPresenter presenter) {
            // The cast cannot fail for presenters from providePresenter, which only builds
            // AbonInfoUserPresenter.
            target.abonInfoUserPresenter = (AbonInfoUserPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(AbonInfoUserFragment delegated) {
            return new AbonInfoUserPresenter();
        }
    }

    public List<PresenterField<AbonInfoUserFragment>> getPresenterFields() {
        List<PresenterField<AbonInfoUserFragment>> presenters = new ArrayList<>();
        presenters.add(new abonInfoUserPresenterBinder());
        return presenters;
    }
}
