/*
 * Sets the injected network wrapper of a JobPhysPresenter. injectMembers asks the provider for a
 * value on each call and passes it to a static setter that writes the package-private field
 * directly.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class JobPhysPresenter_MembersInjector
    implements MembersInjector<JobPhysPresenter> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  /**
   * Stores the provider itself, so every injection asks it for a value again.
   */
  public JobPhysPresenter_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<JobPhysPresenter> create(
      Provider<PostQueryWrapper> postQueryProvider) {
    return new JobPhysPresenter_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(JobPhysPresenter instance) {
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectPostQuery(
      JobPhysPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
