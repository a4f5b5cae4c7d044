/*
 * Stand-in for Moxy's MvpPresenter (com.arellomobile:moxy, not served here). A new presenter takes
 * its view state from the checked-in {@code P$$ViewStateProvider} of its class; getViewState()
 * returns that {@code V$$State}, which records calls and replays them to views that attach.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class MvpPresenter<View extends MvpView> {
    private final MvpViewState<View> mViewState;
    private boolean mFirstLaunch = true;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        mViewState = (MvpViewState<View>) findViewStateProvider().getViewState();
    }

    private ViewStateProvider findViewStateProvider() {
        for (Class<?> cls = getClass(); cls != MvpPresenter.class; cls = cls.getSuperclass()) {
            try {
                return (ViewStateProvider) Class.forName(cls.getName() + "$$ViewStateProvider", true,
                        cls.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // The view state may belong to a superclass annotated with @InjectViewState.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't create the view state of " + cls.getName(), e);
            }
        }
        throw new IllegalStateException("No $$ViewStateProvider for " + getClass().getName());
    }

    /**
     * onFirstViewAttach runs once, after the first view has been attached.
     */
    public void attachView(View view) {
        mViewState.attachView(view);
        if (mFirstLaunch) {
            mFirstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        mViewState.detachView(view);
    }

    public void destroyView(View view) {
        mViewState.destroyView(view);
    }

    /**
     * Moxy's MvpPresenter also has onDestroy, called when the presenter is dropped; this stub has
     * no such hook.
     */
    protected void onFirstViewAttach() {
    }

    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) mViewState;
    }
}
