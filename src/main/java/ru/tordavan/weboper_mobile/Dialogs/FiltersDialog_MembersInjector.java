/*
 * Fills a FiltersDialog's injected fields. injectMembers draws one PostQueryWrapper and one Auth
 * from their providers and writes them directly into the dialog's postQuery and auth fields, so
 * those fields cannot be private. The static inject methods let a component set a single field
 * with a value it already holds.
 */
package ru.tordavan.weboper_mobile.Dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.Auth;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class FiltersDialog_MembersInjector implements MembersInjector<FiltersDialog> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  private final Provider<Auth> authProvider;

  public FiltersDialog_MembersInjector(Provider<PostQueryWrapper> postQueryProvider,
      Provider<Auth> authProvider) {
    this.postQueryProvider = postQueryProvider;
    this.authProvider = authProvider;
  }

  public static MembersInjector<FiltersDialog> create(Provider<PostQueryWrapper> postQueryProvider,
      Provider<Auth> authProvider) {
    return new FiltersDialog_MembersInjector(postQueryProvider, authProvider);
  }

  @Override
  public void injectMembers(FiltersDialog instance) {
    // Both providers are asked on every injectMembers call, so injecting a dialog twice can
    // replace its objects with new ones.
    injectPostQuery(instance, postQueryProvider.get());
    injectAuth(instance, authProvider.get());
  }

  public static void injectPostQuery(FiltersDialog instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }

  public static void injectAuth(FiltersDialog instance, Auth auth) {
    instance.auth = auth;
  }
}
