/*
 * Part of the Moxy stand-in: binds and attaches the presenters of one view (an
 * MvpAppCompatActivity or MvpAppCompatFragment). The @InjectPresenter fields are listed by the
 * checked-in {@code X$$PresentersBinder} of the view class and of each of its superclasses.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

class MvpDelegate {
    private final Object mDelegated;
    private final List<MvpPresenter<?>> mPresenters = new ArrayList<>();

    MvpDelegate(Object delegated) {
        mDelegated = delegated;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onCreate() {
        for (Class<?> cls = mDelegated.getClass(); cls != MvpAppCompatActivity.class
                && cls != MvpAppCompatFragment.class && cls != null; cls = cls.getSuperclass()) {
            PresenterBinder binder = findBinder(cls);
            if (binder == null) {
                continue;
            }
            for (PresenterField field : (List<PresenterField>) binder.getPresenterFields()) {
                // A new presenter is made for every field on each call here; Moxy's delegate first
                // looks the field's tag up in its presenter store and reuses a presenter it finds
                // there.
                MvpPresenter<?> presenter = field.providePresenter(mDelegated);
                mPresenters.add(presenter);
                field.bind(mDelegated, presenter);
            }
        }
    }

    private static PresenterBinder<?> findBinder(Class<?> cls) {
        try {
            return (PresenterBinder<?>) Class.forName(cls.getName() + "$$PresentersBinder", true,
                    cls.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create the presenters binder of " + cls.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onAttach() {
        for (MvpPresenter presenter : mPresenters) {
            presenter.attachView((MvpView) mDelegated);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onDetach() {
        for (MvpPresenter presenter : mPresenters) {
            presenter.detachView((MvpView) mDelegated);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onDestroyView() {
        for (MvpPresenter presenter : mPresenters) {
            presenter.destroyView((MvpView) mDelegated);
        }
    }
}
