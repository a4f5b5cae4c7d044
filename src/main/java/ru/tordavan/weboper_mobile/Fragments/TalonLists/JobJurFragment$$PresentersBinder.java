/*
 * Tells the MVP library how to supply JobJurFragment's presenter. getPresenterFields returns a
 * list holding one field descriptor. That descriptor builds a JobJurPresenter when the library
 * asks for one, then casts it and stores it in the fragment's jobJurPresenter field.
 */
package ru.tordavan.weboper_mobile.Fragments.TalonLists;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobJurPresenter;

public class JobJurFragment$$PresentersBinder extends PresenterBinder<JobJurFragment> {
    @Override
    public List<PresenterField<JobJurFragment>> getPresenterFields() {
        List<PresenterField<JobJurFragment>> presenters = new ArrayList<>(1);
        presenters.add(new jobJurPresenterBinder());
        return presenters;
    }


    public class jobJurPresenterBinder extends PresenterField<JobJurFragment> {
        public jobJurPresenterBinder() {
            // Describes the field by its name, the LOCAL presenter type, a null tag and the
            // presenter class.
            super("jobJurPresenter", PresenterType.LOCAL, null, JobJurPresenter.class);
        }

        @Override
        public void bind(JobJurFragment target, MvpPresenter presenter) {
            // The cast would fail if the library handed over another presenter type;
            // providePresenter below only makes JobJurPresenter.
            target.jobJurPresenter = (JobJurPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(JobJurFragment target) {
            // Ignores the target and uses the no-argument constructor, so each call yields a new
            // presenter.
            return new JobJurPresenter();
        }
    }
}
