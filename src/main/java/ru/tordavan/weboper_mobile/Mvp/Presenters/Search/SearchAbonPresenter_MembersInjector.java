/*
 * Sets the postQuery field of a SearchAbonPresenter from a Dagger Provider. injectMembers asks the
 * provider for an instance on each call and writes it through injectPostQuery, which can reach the
 * package-private field from the same package.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class SearchAbonPresenter_MembersInjector implements MembersInjector<SearchAbonPresenter> {
    private final Provider<PostQueryWrapper> postQueryProvider;

    public SearchAbonPresenter_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
        this.postQueryProvider = postQueryProvider;
    }

    public static MembersInjector<SearchAbonPresenter> create(Provider<PostQueryWrapper> postQueryProvider) {
        return new SearchAbonPresenter_MembersInjector(postQueryProvider);
    }

    @Override
    public void injectMembers(SearchAbonPresenter instance) {
        injectPostQuery(instance, postQueryProvider.get());
    }

    /**
     * Static, so a component can set the field without building an injector.
     */
    public static void injectPostQuery(SearchAbonPresenter instance, PostQueryWrapper postQuery) {
        instance.postQuery = postQuery;
    }
}
