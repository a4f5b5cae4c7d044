/*
 * Dagger members injector that fills the postQuery field of a MyFirebaseMessagingService, asking
 * the stored provider for a value on each injectMembers call.
 */
package ru.tordavan.weboper_mobile.Notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<PostQueryWrapper> postQueryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The provider is only asked here, not in the constructor, so the injector can exist before
    // any PostQueryWrapper is available.
    injectPostQuery(instance, postQueryProvider.get());
  }

  // Static, so a caller can set an already obtained value without a Provider; it overwrites
  // whatever the field held.
  public static void injectPostQuery(MyFirebaseMessagingService instance,
      PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
