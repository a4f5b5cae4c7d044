/*
 * Tells the Moxy MVP library that SearchAbonFragment has one presenter field, named
 * "searchAbonPresenter", of local type. The library creates a new SearchAbonPresenter through
 * providePresenter and hands it to bind, which stores it in the fragment's field.
 */
package ru.tordavan.weboper_mobile.Fragments.Search;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchAbonPresenter;

public class SearchAbonFragment$$PresentersBinder extends PresenterBinder<SearchAbonFragment> {

    @Override
    public List<PresenterField<SearchAbonFragment>> getPresenterFields() {
        List<PresenterField<SearchAbonFragment>> presenters = new ArrayList<>();
        // The list holds exactly one entry, so the fragment gets only this one presenter injected.
        presenters.add(new searchAbonPresenterBinder());
        return presenters;
    }

    public class searchAbonPresenterBinder extends PresenterField<SearchAbonFragment> {
        public searchAbonPresenterBinder() {
            super("searchAbonPresenter", PresenterType.LOCAL, null, SearchAbonPresenter.class);
        }

        @Override
        public void bind(SearchAbonFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter passed in is the one providePresenter built for
            // this field.
            target.searchAbonPresenter = (SearchAbonPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchAbonFragment target) {
            // Each call builds a fresh presenter, and the library decides when to call it.
            return new SearchAbonPresenter();
        }
    }
}
