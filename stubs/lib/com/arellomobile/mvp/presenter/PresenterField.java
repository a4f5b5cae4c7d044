/*
 * Stand-in for Moxy's PresenterField: one @InjectPresenter field of a view, described by the
 * checked-in {@code X$$PresentersBinder}. It creates the presenter and assigns the field.
 */
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

public abstract class PresenterField<PresentersContainer> {
    /**
     * Every binder passes PresenterType.LOCAL and no presenter id, so the presenter belongs to the
     * one view instance; the tag (the field name) and the class are not needed to create it, since
     * providePresenter does that.
     */
    public PresenterField(String tag, PresenterType presenterType, String presenterId, Class<? extends MvpPresenter<?>> presenterClass) {
    }

    @SuppressWarnings("rawtypes")
    public abstract void bind(PresentersContainer container, MvpPresenter presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);
}
