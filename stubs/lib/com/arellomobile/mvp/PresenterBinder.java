/*
 * Stand-in for Moxy's PresenterBinder: base of the checked-in {@code X$$PresentersBinder} classes,
 * which list the @InjectPresenter fields of view class X.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.List;

public abstract class PresenterBinder<PresentersContainer> {

    public abstract List<PresenterField<PresentersContainer>> getPresenterFields();
}
