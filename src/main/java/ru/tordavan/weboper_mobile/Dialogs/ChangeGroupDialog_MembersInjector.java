/*
 * Fills the package-visible postQuery field of a ChangeGroupDialog with a value taken from a
 * Provider.
 */
package ru.tordavan.weboper_mobile.Dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class ChangeGroupDialog_MembersInjector implements MembersInjector<ChangeGroupDialog> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  public ChangeGroupDialog_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<ChangeGroupDialog> create(
      Provider<PostQueryWrapper> postQueryProvider) {
    return new ChangeGroupDialog_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(ChangeGroupDialog instance) {
    // The provider is asked on every call, so whether dialogs share one PostQueryWrapper depends
    // on how that provider is bound.
    injectPostQuery(instance, postQueryProvider.get());
  }

  /**
   * Static, so a value can be set directly without a provider; it is written to the field as is.
   */
  public static void injectPostQuery(ChangeGroupDialog instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
