package com.arellomobile.mvp;

import android.os.Bundle;

import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the Moxy stand-in: binds, attaches and destroys the presenters of one view (an
 * MvpAppCompatActivity or MvpAppCompatFragment). The @InjectPresenter fields are listed by the
 * checked-in {@code X$$PresentersBinder} of the view class and of each of its superclasses.
 * Presenters of a view whose state was saved are kept here until the recreated view takes them
 * back, so they live across the view's recreation.
 */
class MvpDelegate {
    private static final String KEY_TAG = "com.arellomobile.mvp.MvpDelegate.tag";
    /** Presenters of saved views, by the tag written into the saved state. */
    private static final Map<String, Map<String, MvpPresenter<?>>> sSavedPresenters = new HashMap<>();

    private final Object mDelegated;
    private Map<String, MvpPresenter<?>> mPresenters = new LinkedHashMap<>();
    private String mTag;

    MvpDelegate(Object delegated) {
        mDelegated = delegated;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onCreate(Bundle savedInstanceState) {
        mTag = savedInstanceState != null ? savedInstanceState.getString(KEY_TAG) : null;
        if (mTag != null && sSavedPresenters.containsKey(mTag)) {
            mPresenters = sSavedPresenters.remove(mTag);
        }
        for (Class<?> cls = mDelegated.getClass(); cls != MvpAppCompatActivity.class
                && cls != MvpAppCompatFragment.class && cls != null; cls = cls.getSuperclass()) {
            PresenterBinder binder = findBinder(cls);
            if (binder == null) {
                continue;
            }
            for (PresenterField field : (List<PresenterField>) binder.getPresenterFields()) {
                String key = cls.getName() + "." + field.getTag();
                MvpPresenter<?> presenter = mPresenters.get(key);
                if (presenter == null) {
                    presenter = field.providePresenter(mDelegated);
                    mPresenters.put(key, presenter);
                }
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
        for (MvpPresenter presenter : presenters()) {
            presenter.attachView((MvpView) mDelegated);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onDetach() {
        for (MvpPresenter presenter : presenters()) {
            presenter.detachView((MvpView) mDelegated);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onDestroyView() {
        for (MvpPresenter presenter : presenters()) {
            presenter.destroyView((MvpView) mDelegated);
        }
    }

    void onSaveInstanceState(Bundle outState) {
        if (mTag == null) {
            mTag = UUID.randomUUID().toString();
        }
        outState.putString(KEY_TAG, mTag);
        sSavedPresenters.put(mTag, mPresenters);
    }

    /**
     * The view is gone for good: its presenters end.
     */
    void onDestroy() {
        if (mTag != null) {
            sSavedPresenters.remove(mTag);
        }
        for (MvpPresenter<?> presenter : presenters()) {
            presenter.onDestroy();
        }
    }

    private List<MvpPresenter<?>> presenters() {
        return new ArrayList<>(mPresenters.values());
    }
}
