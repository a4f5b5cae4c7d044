/*
 * Tells the presenter framework about TalonCommentsFragment's one presenter field. The field is
 * LOCAL with no tag. providePresenter returns a new TalonCommentsPresenter, and bind casts the
 * presenter the framework supplies and stores it in talonCommentsPresenter.
 */
package ru.tordavan.weboper_mobile.Fragments.Talon;

import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonCommentsPresenter;

public class TalonCommentsFragment$$PresentersBinder extends com.arellomobile.mvp.PresenterBinder<ru.tordavan.weboper_mobile.Fragments.Talon.TalonCommentsFragment> {

    public class talonCommentsPresenterBinder extends com.arellomobile.mvp.presenter.PresenterField<TalonCommentsFragment> {
        public talonCommentsPresenterBinder() {

            super("talonCommentsPresenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonCommentsPresenter.class);
        }

        @Override
        public void bind(TalonCommentsFragment target, com.arellomobile.mvp.MvpPresenter presenter) {
            // The cast matches the type that providePresenter creates and that the constructor
            // declares for this field.
            target.talonCommentsPresenter = ((ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonCommentsPresenter) presenter);
        }

        @Override
        public com.arellomobile.mvp.MvpPresenter<?> providePresenter(TalonCommentsFragment target) {
            return new TalonCommentsPresenter();
        }

    }

    @Override
    public java.util.List<com.arellomobile.mvp.presenter.PresenterField<TalonCommentsFragment>> getPresenterFields() {
        java.util.List<com.arellomobile.mvp.presenter.PresenterField<TalonCommentsFragment>> presenters = new java.util.ArrayList<com.arellomobile.mvp.presenter.PresenterField<TalonCommentsFragment>>();
        // A fresh single-entry list is built on each call.
        presenters.add(new talonCommentsPresenterBinder());
        return presenters;
    }
}
