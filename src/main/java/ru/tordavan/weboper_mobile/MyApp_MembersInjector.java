/*
 * Fills the postQuery and retrofit fields of a MyApp object from two providers. injectMembers asks
 * each provider for a value at call time, post query first and then Retrofit, and writes them
 * through the static setters, which callers can also use directly with values they already hold.
 */
package ru.tordavan.weboper_mobile;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.tordavan.weboper_mobile.Interfaces.PostQuery;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<PostQuery> postQueryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public MyApp_MembersInjector(Provider<PostQuery> postQueryProvider,
      Provider<Retrofit> retrofitProvider) {
    this.postQueryProvider = postQueryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static MembersInjector<MyApp> create(Provider<PostQuery> postQueryProvider,
      Provider<Retrofit> retrofitProvider) {
    return new MyApp_MembersInjector(postQueryProvider, retrofitProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    injectPostQuery(instance, postQueryProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
  }

  public static void injectPostQuery(MyApp instance, PostQuery postQuery) {
    // Direct field assignment, so MyApp's field must stay visible to this package.
    instance.postQuery = postQuery;
  }

  public static void injectRetrofit(MyApp instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }
}
