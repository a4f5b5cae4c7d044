/*
 * Dagger member injector for PostQueryWrapper. It holds one provider for each of the wrapper's two
 * injected fields. injectMembers takes a value from each provider and assigns it directly to the
 * package-visible postQuery and auth fields. The static inject methods let a single field be set
 * on its own.
 */
package ru.tordavan.weboper_mobile.Network;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Interfaces.PostQuery;

public final class PostQueryWrapper_MembersInjector implements MembersInjector<PostQueryWrapper> {
  private final Provider<PostQuery> postQueryProvider;

  private final Provider<Auth> authProvider;

  public PostQueryWrapper_MembersInjector(Provider<PostQuery> postQueryProvider,
      Provider<Auth> authProvider) {
    this.postQueryProvider = postQueryProvider;
    this.authProvider = authProvider;
  }

  public static MembersInjector<PostQueryWrapper> create(Provider<PostQuery> postQueryProvider,
      Provider<Auth> authProvider) {
    return new PostQueryWrapper_MembersInjector(postQueryProvider, authProvider);
  }

  @Override
  public void injectMembers(PostQueryWrapper instance) {
    // A value is requested from each provider on every call, so the scoping of each binding
    // decides whether wrappers share one instance.
    injectPostQuery(instance, postQueryProvider.get());
    injectAuth(instance, authProvider.get());
  }

  public static void injectPostQuery(PostQueryWrapper instance, PostQuery postQuery) {
    instance.postQuery = postQuery;
  }

  public static void injectAuth(PostQueryWrapper instance, Auth auth) {
    instance.auth = auth;
  }
}
