/*
 * Tells the MVP library how to create and attach the single presenter that AbonInfoMainFragment
 * uses. The library reads the list from getPresenterFields. It calls providePresenter when no
 * presenter is stored yet under the field's tag, then calls bind to write the presenter into the
 * fragment's field.
 */
package ru.tordavan.weboper_mobile.Fragments.AbonInfo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoMainPresenter;

public class AbonInfoMainFragment$$PresentersBinder extends PresenterBinder<AbonInfoMainFragment> {

    public class abonInfoMainPresenterBinder extends PresenterField<AbonInfoMainFragment> {
        public abonInfoMainPresenterBinder() {
            // The tag "abonInfoMainPresenter" is the key the presenter is stored under. LOCAL
            // keeps it tied to this fragment's delegate rather than shared, and the null id adds
            // no extra key.
            super("abonInfoMainPresenter", PresenterType.LOCAL, null, AbonInfoMainPresenter.class);
        }

        public void bind(AbonInfoMainFragment target, MvpPresenter presenter) {
            // The cast cannot fail for presenters from providePresenter, which only ever builds an
            // AbonInfoMainPresenter.
            target.abonInfoMainPresenter = (AbonInfoMainPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(AbonInfoMainFragment delegated) {
            return new AbonInfoMainPresenter();
        }
    }

    public List<PresenterField<AbonInfoMainFragment>> getPresenterFields() {
        List<PresenterField<AbonInfoMainFragment>> presenters = new ArrayList<>();
        presenters.add(new abonInfoMainPresenterBinder());
        return presenters;
    }
}
