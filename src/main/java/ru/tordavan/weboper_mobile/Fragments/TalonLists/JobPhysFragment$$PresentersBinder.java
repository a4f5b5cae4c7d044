/*
 * Tells the MVP library how to supply JobPhysFragment's presenter. getPresenterFields returns a
 * list holding one descriptor. When the library asks, the descriptor creates a JobPhysPresenter,
 * then casts it and assigns it to the fragment's jobPhysPresenter field.
 */
package ru.tordavan.weboper_mobile.Fragments.TalonLists;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobPhysPresenter;

public class JobPhysFragment$$PresentersBinder extends PresenterBinder<JobPhysFragment> {
    @Override
    public List<PresenterField<JobPhysFragment>> getPresenterFields() {
        List<PresenterField<JobPhysFragment>> presenters = new ArrayList<>(1);
        presenters.add(new jobPhysPresenterBinder());
        return presenters;
    }


    public class jobPhysPresenterBinder extends PresenterField<JobPhysFragment> {
        public jobPhysPresenterBinder() {
            // Gives the field name, the LOCAL presenter type, a null tag and the JobPhysPresenter
            // class.
            super("jobPhysPresenter", PresenterType.LOCAL, null, JobPhysPresenter.class);
        }

        @Override
        public void bind(JobPhysFragment target, MvpPresenter presenter) {
            // A presenter of any other type would fail this cast; providePresenter below only
            // creates JobPhysPresenter.
            target.jobPhysPresenter = (JobPhysPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(JobPhysFragment target) {
            // The target is not consulted; a new presenter comes from the no-argument constructor
            // on each call.
            return new JobPhysPresenter();
        }
    }
}
