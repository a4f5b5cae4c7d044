/*
 * Sets the injected network wrapper of a JobJurPresenter. injectMembers asks the provider for one
 * value per call and passes it to a static setter that writes the package-private field directly.
 */
package ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;

public final class JobJurPresenter_MembersInjector
    implements MembersInjector<JobJurPresenter> {
  private final Provider<PostQueryWrapper> postQueryProvider;

  /**
   * Keeps the provider rather than a value, so each injection asks it again.
   */
  public JobJurPresenter_MembersInjector(Provider<PostQueryWrapper> postQueryProvider) {
    this.postQueryProvider = postQueryProvider;
  }

  public static MembersInjector<JobJurPresenter> create(
      Provider<PostQueryWrapper> postQueryProvider) {
    return new JobJurPresenter_MembersInjector(postQueryProvider);
  }

  @Override
  public void injectMembers(JobJurPresenter instance) {
    injectPostQuery(instance, postQueryProvider.get());
  }

  public static void injectPostQuery(
      JobJurPresenter instance, PostQueryWrapper postQuery) {
    instance.postQuery = postQuery;
  }
}
