/*
 * Supplies the presenter framework with the single presenter field of ShahmFragment: a LOCAL
 * ShahmPresenter with no tag. providePresenter creates a fresh ShahmPresenter when the framework
 * needs one, and bind casts the instance handed back into the fragment's shahmPresenter field.
 */
package ru.tordavan.weboper_mobile.Fragments.Shahm;

import ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm.ShahmPresenter;

public class ShahmFragment$$PresentersBinder extends com.arellomobile.mvp.PresenterBinder<ru.tordavan.weboper_mobile.Fragments.Shahm.ShahmFragment> {

    public class shahmPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField<ShahmFragment> {
        public shahmPresenterBinder() {

            super("shahmPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm.ShahmPresenter.class);
        }

        @Override
        public void bind(ShahmFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            target.shahmPresenter = ((ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm.ShahmPresenter) presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(ShahmFragment target) {
            return new ShahmPresenter();
        }

    }

    @Override
    public java.util.List<com.arellomobile.mvp.presenter.PresenterField<ShahmFragment>> getPresenterFields() {
        java.util.List<com.arellomobile.mvp.presenter.PresenterField<ShahmFragment>> presenters = new java.util.ArrayList<com.arellomobile.mvp.presenter.PresenterField<ShahmFragment>>();
        // A new list with one entry is built on every call, so changing a returned list does not
        // affect later results.
        presenters.add(new shahmPresenterBinder());
        return presenters;
    }
}
