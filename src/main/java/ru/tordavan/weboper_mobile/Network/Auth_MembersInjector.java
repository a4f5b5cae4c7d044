/*
 * Dagger members injector that assigns Auth.postQuery directly, calling the Provider's get() once
 * per injectMembers call. Because it writes the field from this package, postQuery in Auth must
 * not be private.
 */
package ru.tordavan.weboper_mobile.Network;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Interfaces.PostQuery;

public final class Auth_MembersInjector implements MembersInjector<Auth> {
  private final Provider<PostQuery> postQueryProvider;

  public Auth_MembersInjector(Provider<PostQuery> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<Auth> create(Provider<PostQuery> postQueryProvider) {
    return new Auth_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(Auth instance) {
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectPostQuery(Auth instance, PostQuery postQuery) {
    instance.postQuery = postQuery;
  }
}
