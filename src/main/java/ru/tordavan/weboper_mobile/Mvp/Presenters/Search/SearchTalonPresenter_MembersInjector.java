/*
 * Sets the postQuery field of a SearchTalonPresenter from a Dagger Provider. injectMembers asks
 * the provider for an instance on each call and writes it through injectPostQuery, which can reach
 * the package-private field from the same package.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.Search;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class SearchTalonPresenter_MembersInjector implements MembersInjector<SearchTalonPresenter> {
    private final Provider<PostQueryWrapper> postQueryProvider;

    public SearchTalonPresenter_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
        this.postQueryProvider = postQueryProvider;
    }

    public static MembersInjector<SearchTalonPresenter> create(Provider<PostQueryWrapper> postQueryProvider) {
        return new SearchTalonPresenter_MembersInjector(postQueryProvider);
    }

    @Override
    public void injectMembers(SearchTalonPresenter instance) {
        injectPostQuery(instance, postQueryProvider.get());
    }

    /**
     * Static, so a component can set the field without building an injector.
     */
    public static void injectPostQuery(SearchTalonPresenter instance, PostQueryWrapper postQuery) {
        instance.postQuery = postQuery;
    }
}
