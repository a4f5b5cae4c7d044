/*
 * Builds the object graph that gives an Auth its PostQuery. In initialize, the OkHttp client and
 * Gson providers feed a Gson converter factory, and all three feed Retrofit, which in turn feeds
 * PostQuery. Retrofit and PostQuery are wrapped in DoubleCheck, so each is made once per component
 * and shared by every inject call. A component exists only through Builder.build, which fills in a
 * default RetrofitModule when none was given.
 */
package ru.tordavan.weboper_mobile.Dagger.Components.App;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_GsonConverterFactoryFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_GsonFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_OkHttpClientFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_PostQueryFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_RetrofitFactory;
import ru.tordavan.weboper_mobile.Interfaces.PostQuery;
import ru.tordavan.weboper_mobile.Network.Auth;
import ru.tordavan.weboper_mobile.Network.Auth_MembersInjector;

public final class DaggerRetrofitComponent implements RetrofitComponent {
  private RetrofitModule_OkHttpClientFactory okHttpClientProvider;

  private RetrofitModule_GsonFactory gsonProvider;

  private RetrofitModule_GsonConverterFactoryFactory gsonConverterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<PostQuery> postQueryProvider;

  private DaggerRetrofitComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RetrofitComponent create() {
    return builder().build();
  }

  private void initialize(final Builder builder) {

    this.okHttpClientProvider =
        RetrofitModule_OkHttpClientFactory.create(builder.retrofitModule);

    this.gsonProvider = RetrofitModule_GsonFactory.create(builder.retrofitModule);

    this.gsonConverterFactoryProvider =
        RetrofitModule_GsonConverterFactoryFactory.create(
            builder.retrofitModule, gsonProvider);

    // DoubleCheck keeps the first Retrofit it builds and returns that same instance afterwards,
    // which matches the Singleton scope declared on RetrofitComponent.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_RetrofitFactory.create(
                builder.retrofitModule,
                okHttpClientProvider,
                gsonConverterFactoryProvider,
                gsonProvider));

    // Must come after retrofitProvider is assigned, since that field is passed in here; swapping
    // the two steps would hand the factory a null provider.
    this.postQueryProvider =
        DoubleCheck.provider(
            RetrofitModule_PostQueryFactory.create(
                builder.retrofitModule, retrofitProvider));
  }

  @Override
  public void inject(Auth auth) {
    injectAuth(auth);
  }

  /**
   * Every Auth passed in gets the one cached PostQuery, so two injected Auth objects share the
   * same instance.
   */
  private Auth injectAuth(Auth instance) {
    Auth_MembersInjector.injectPostQuery(instance, postQueryProvider.get());
    return instance;
  }

  public static final class Builder {
    private RetrofitModule retrofitModule;

    private Builder() {}

    /**
     * A missing module is replaced by a default one, so initialize never sees a null module.
     */
    public RetrofitComponent build() {
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      return new DaggerRetrofitComponent(this);
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      // Passing null fails at once here rather than later, so the default in build only applies
      // when this setter was never called.
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }
  }
}
