/*
 * Sets the postQuery field of a MyLocationListener. Each injectMembers call fetches a
 * PostQueryWrapper from the provider and hands it to injectPostQuery, which writes the field
 * directly, so whether listeners share one wrapper depends only on how the provider is bound.
 */
package ru.tordavan.weboper_mobile.Location;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class MyLocationListener_MembersInjector implements MembersInjector<MyLocationListener> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  public MyLocationListener_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<MyLocationListener> create(
      Provider<PostQueryWrapper> postQueryProvider) {
    return new MyLocationListener_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(MyLocationListener instance) {
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectPostQuery(MyLocationListener instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
