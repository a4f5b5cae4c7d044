/*
 * Registers the search fragment's one presenter field with Moxy. getPresenterFields returns a
 * single descriptor, which names the field searchTalonPresenter as a LOCAL SearchTalonPresenter
 * with no tag. providePresenter builds a new presenter when one is needed, and bind writes the
 * resolved instance into the fragment.
 */
package ru.tordavan.weboper_mobile.Fragments.Search;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchTalonPresenter;

public class SearchTalonFragment$$PresentersBinder extends PresenterBinder<SearchTalonFragment> {
    @Override
    public List<PresenterField<SearchTalonFragment>> getPresenterFields() {
        List<PresenterField<SearchTalonFragment>> list = new ArrayList<>();
        list.add(new SearchTalonFragment$$PresentersBinder.searchTalonPresenterBinder());
        return list;
    }

    public class searchTalonPresenterBinder extends PresenterField<SearchTalonFragment> {
        public searchTalonPresenterBinder() {
            super("searchTalonPresenter", PresenterType.LOCAL, null, SearchTalonPresenter.class);
        }

        @Override
        public void bind(SearchTalonFragment target, MvpPresenter presenter) {
            // The fragment field is package-private, which lets this class in the same package
            // assign it directly. The cast matches the type declared in the constructor above.
            target.searchTalonPresenter = (SearchTalonPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SearchTalonFragment target) {
            // The target is not read, so every fragment instance gets a presenter built the same
            // way.
            return new SearchTalonPresenter();
        }
    }
}
