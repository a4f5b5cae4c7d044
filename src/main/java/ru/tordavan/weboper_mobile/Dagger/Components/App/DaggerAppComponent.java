/*
 * Builds and holds the app-wide object graph. A Builder collects the modules, build() fills in
 * defaults, and initialize wires module factories into providers that the inject and getter
 * methods then read. Most providers are wrapped in DoubleCheck, so each such value is created on
 * the first get() and then shared by every later caller of this component instance. Retrofit is
 * assembled from the OkHttp client, Gson and converter factories, and the PostQuery service is
 * built on that Retrofit. Values from AppModule are requested from the module anew on every
 * injection rather than cached here.
 */
package ru.tordavan.weboper_mobile.Dagger.Components.App;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Stack;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.tordavan.weboper_mobile.Dagger.Components.Talon.TalonTroubleTicketComponent;
import ru.tordavan.weboper_mobile.Dagger.Components.TechInfo.TechInfoComponent;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AppModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AppModule_ProvideTalonTroubleTicketComponentFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AppModule_ProvideTalonTroubleTicketFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AppModule_ProvideTechInfoComponentFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AppModule_ProvideTechInfoFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AppModule_RetrofitComponentFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AuthModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AuthModule_ProvideAuthFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.CiceroneModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.CiceroneModule_GetNavigatorHolderFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.CiceroneModule_GetRouterFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.CiceroneModule_GetScreenStackFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.ContextModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.ContextModule_ContextFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_GsonConverterFactoryFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_GsonFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_OkHttpClientFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_PostQueryFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_PostQueryWrapperFactory;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule_RetrofitFactory;
import ru.tordavan.weboper_mobile.Dialogs.ChangeGroupDialog;
import ru.tordavan.weboper_mobile.Dialogs.ChangeGroupDialog_MembersInjector;
import ru.tordavan.weboper_mobile.Dialogs.FiltersDialog;
import ru.tordavan.weboper_mobile.Dialogs.FiltersDialog_MembersInjector;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserConnectionInfoFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserConnectionInfoFragment_MembersInjector;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserTarifInfoFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserTarifInfoFragment_MembersInjector;
import ru.tordavan.weboper_mobile.Interfaces.PostQuery;
import ru.tordavan.weboper_mobile.Location.MyLocationListener;
import ru.tordavan.weboper_mobile.Location.MyLocationListener_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoMainPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoMainPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoTalonsPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoTalonsPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoUserPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoUserPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Activity.MainActivityPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Activity.MainActivityPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.LoginScreen.LoginScreenPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.LoginScreen.LoginScreenPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchAbonPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchAbonPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchTalonPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchTalonPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm.ShahmPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm.ShahmPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonCommentsPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonCommentsPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeadPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeadPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeaderPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeaderPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobJurPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobJurPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobPhysPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobPhysPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.TalonListPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.TalonListPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TechInfo.MacAddPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TechInfo.MacAddPresenter_MembersInjector;
import ru.tordavan.weboper_mobile.Network.Auth;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper_MembersInjector;
import ru.tordavan.weboper_mobile.Notifications.MyFirebaseMessagingService;
import ru.tordavan.weboper_mobile.Notifications.MyFirebaseMessagingService_MembersInjector;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

/**
 * Unchecked warnings are suppressed for the whole class. Instances come only from Builder.build(),
 * since the constructor is private.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
   /**
    * Kept as a plain module reference because TechInfo, TalonTroubleTicket and the subcomponents
    * are obtained by calling the module directly on each request, not through a provider.
    */
   private AppModule appModule;

   /**
    * One instance per component: the same PostQueryWrapper is handed to every presenter, dialog,
    * service and listener injected below.
    */
   private Provider<PostQueryWrapper> postQueryWrapperProvider;

   /**
    * Shared Auth used by FiltersDialog, MainActivityPresenter, LoginScreenPresenter and
    * PostQueryWrapper, with one instance per component.
    */
   private Provider<Auth> provideAuthProvider;

   /**
    * These three are unscoped factories, so each get() asks RetrofitModule again. They are
    * referenced only as inputs to the Retrofit factory and, for Gson, to the converter factory as
    * well.
    */
   private RetrofitModule_OkHttpClientFactory okHttpClientProvider;

   private RetrofitModule_GsonFactory gsonProvider;

   private RetrofitModule_GsonConverterFactoryFactory gsonConverterFactoryProvider;

   /**
    * Retrofit is cached, so the client, Gson and converter built for it stay fixed for the life of
    * this component.
    */
   private Provider<Retrofit> retrofitProvider;

   /**
    * PostQuery service built on the cached Retrofit. It reaches callers only through
    * injectPostQueryWrapper.
    */
   private Provider<PostQuery> postQueryProvider;

   /**
    * Context comes from ContextModule, which build() requires, so this provider always has a
    * module behind it.
    */
   private Provider<Context> contextProvider;

   /**
    * Router, NavigatorHolder and the screen stack from CiceroneModule are each cached, so their
    * getters always hand out the same objects.
    */
   private Provider<Router> getRouterProvider;

   private Provider<NavigatorHolder> getNavigatorHolderProvider;

   /**
    * A single Stack is shared by every caller of getScreenStack, so a push or pop by one caller is
    * seen by all the others.
    */
   private Provider<Stack<Screen>> getScreenStackProvider;

   /**
    * Private, so the Builder is the only way in. By the time this runs, the builder has already
    * replaced any missing optional module with a default.
    */
   private DaggerAppComponent(Builder builder) {
      initialize(builder);
   }

   /**
    * Each call returns a fresh Builder with no modules set.
    */
   public static Builder builder() {
      return new Builder();
   }

   /**
    * Order matters here. A factory captures the providers passed to it when it is created, so
    * gsonProvider must exist before the converter factory, both of them and OkHttp must exist
    * before Retrofit, and Retrofit must exist before PostQuery. Moving a line earlier would pass
    * along a still-null field. DoubleCheck.provider makes the first get() run the factory, and
    * every later get() returns that same object.
    */
   private void initialize(final Builder builder) {
      this.appModule = builder.appModule;
      // The wrapper comes straight from RetrofitModule. This provider does not run
      // injectPostQueryWrapper, so in this class the wrapper's own fields are set only when
      // inject(PostQueryWrapper) is called.
      this.postQueryWrapperProvider = DoubleCheck.provider(RetrofitModule_PostQueryWrapperFactory.create(builder.retrofitModule));
      // Auth is cached the same way, so one Auth object serves every injection target of this
      // component.
      this.provideAuthProvider = DoubleCheck.provider(AuthModule_ProvideAuthFactory.create(builder.authModule));
      this.okHttpClientProvider = RetrofitModule_OkHttpClientFactory.create(builder.retrofitModule);
      this.gsonProvider = RetrofitModule_GsonFactory.create(builder.retrofitModule);
      this.gsonConverterFactoryProvider = RetrofitModule_GsonConverterFactoryFactory.create(builder.retrofitModule, gsonProvider);
      this.retrofitProvider = DoubleCheck.provider(RetrofitModule_RetrofitFactory.create(builder.retrofitModule, okHttpClientProvider, gsonConverterFactoryProvider, gsonProvider));
      this.postQueryProvider = DoubleCheck.provider(RetrofitModule_PostQueryFactory.create(builder.retrofitModule, retrofitProvider));
      this.contextProvider = DoubleCheck.provider(ContextModule_ContextFactory.create(builder.contextModule));
      this.getRouterProvider = DoubleCheck.provider(CiceroneModule_GetRouterFactory.create(builder.ciceroneModule));
      this.getNavigatorHolderProvider = DoubleCheck.provider(CiceroneModule_GetNavigatorHolderFactory.create(builder.ciceroneModule));
      this.getScreenStackProvider = DoubleCheck.provider(CiceroneModule_GetScreenStackFactory.create(builder.ciceroneModule));
   }

   /**
    * Each public inject delegates to a private helper that sets the target's fields. The helpers
    * return the instance, but these callers ignore the return value. Calling inject again on the
    * same object overwrites its fields.
    */
   @Override
   public void inject(AbonInfoMainPresenter presenter) {
      injectAbonInfoMainPresenter(presenter);
   }

   @Override
   public void inject(AbonInfoUserPresenter presenter) {
      injectAbonInfoUserPresenter(presenter);
   }

   @Override
   public void inject(TalonCommentsPresenter presenter) {
      injectTalonCommentsPresenter(presenter);
   }

   @Override
   public void inject(TalonHeaderPresenter presenter) {
      injectTalonHeaderPresenter(presenter);
   }

   @Override
   public void inject(TalonHeadPresenter presenter) {
      injectTalonHeadPresenter(presenter);
   }

   @Override
   public void inject(MacAddPresenter presenter) {
      injectMacAddPresenter(presenter);
   }

   @Override
   public void inject(UserConnectionInfoFragment fragment) {
      injectUserConnectionInfoFragment(fragment);
   }

   @Override
   public void inject(UserTarifInfoFragment fragment) {
      injectUserTarifInfoFragment(fragment);
   }

   @Override
   public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
   }

   @Override
   public void inject(MyLocationListener listener) {
      injectMyLocationListener(listener);
   }

   @Override
   public void inject(JobJurPresenter presenter) {
      injectJobJurPresenter(presenter);
   }

   @Override
   public void inject(TalonListPresenter presenter) {
      injectTalonListPresenter(presenter);
   }

   @Override
   public void inject(FiltersDialog dialog) {
      injectFiltersDialog(dialog);
   }

   @Override
   public void inject(SearchAbonPresenter presenter) {
      injectSearchAbonPresenter(presenter);
   }

   @Override
   public void inject(SearchTalonPresenter presenter) {
      injectSearchTalonPresenter(presenter);
   }

   @Override
   public void inject(AbonInfoTalonsPresenter presenter) {
      injectAbonInfoTalonsPresenter(presenter);
   }

   @Override
   public void inject(ChangeGroupDialog dialog) {
      injectChangeGroupDialog(dialog);
   }

   @Override
   public void inject(JobPhysPresenter presenter) {
      injectJobPhysPresenter(presenter);
   }

   @Override
   public void inject(MainActivityPresenter presenter) {
      injectMainActivityPresenter(presenter);
   }

   @Override
   public void inject(ShahmPresenter presenter) {
      injectShahmPresenter(presenter);
   }

   @Override
   public void inject(LoginScreenPresenter presenter) {
      injectLoginScreenPresenter(presenter);
   }

   @Override
   public void inject(PostQueryWrapper wrapper) {
      injectPostQueryWrapper(wrapper);
   }

   /**
    * Subcomponent getters ask AppModule on every call. Nothing is cached here, so whether callers
    * receive the same instance depends on the module.
    */
   @Override
   public TechInfoComponent getTechInfoComponent() {
      return AppModule_ProvideTechInfoComponentFactory.proxyProvideTechInfoComponent(appModule);
   }

   @Override
   public TalonTroubleTicketComponent getTalonTroubleTicketComponent() {
      return AppModule_ProvideTalonTroubleTicketComponentFactory.proxyProvideTalonTroubleTicketComponent(appModule);
   }

   @Override
   public RetrofitComponent getRetrofitComponent() {
      // RetrofitComponent is also obtained from AppModule on each call, not from the cached
      // Retrofit provider.
      return AppModule_RetrofitComponentFactory.proxyRetrofitComponent(appModule);
   }

   @Override
   public Context getAppContext() {
      // Returns the cached Context, so repeated calls give the same object.
      return contextProvider.get();
   }

   @Override
   public Router getRouter() {
      return getRouterProvider.get();
   }

   @Override
   public NavigatorHolder getNavigatorHolder() {
      return getNavigatorHolderProvider.get();
   }

   @Override
   public Stack<Screen> getScreenStack() {
      return getScreenStackProvider.get();
   }

   /**
    * Fills TechInfo and PostQuery. TechInfo is fetched from AppModule at each injection, while the
    * wrapper is the component-wide singleton. Two presenters therefore share one wrapper, but each
    * makes its own TechInfo request to the module.
    */
   private AbonInfoMainPresenter injectAbonInfoMainPresenter(AbonInfoMainPresenter instance) {
      AbonInfoMainPresenter_MembersInjector.injectTechInfo(instance, AppModule_ProvideTechInfoFactory.proxyProvideTechInfo(appModule));
      AbonInfoMainPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   /**
    * Only TechInfo is set, so this presenter receives no PostQuery wrapper from here.
    */
   private AbonInfoUserPresenter injectAbonInfoUserPresenter(AbonInfoUserPresenter instance) {
      AbonInfoUserPresenter_MembersInjector.injectTechInfo(instance, AppModule_ProvideTechInfoFactory.proxyProvideTechInfo(appModule));
      return instance;
   }

   /**
    * The TalonTroubleTicket is requested from AppModule for this injection alone, while the
    * wrapper is the shared one.
    */
   private TalonCommentsPresenter injectTalonCommentsPresenter(TalonCommentsPresenter instance) {
      TalonCommentsPresenter_MembersInjector.injectTalonTroubleTicket(instance, AppModule_ProvideTalonTroubleTicketFactory.proxyProvideTalonTroubleTicket(appModule));
      TalonCommentsPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   /**
    * Sets three fields in a fixed order: TalonTroubleTicket, TechInfo, then the shared wrapper.
    * Whichever helper reads postQueryWrapperProvider first is the one that creates the wrapper.
    */
   private TalonHeaderPresenter injectTalonHeaderPresenter(TalonHeaderPresenter instance) {
      TalonHeaderPresenter_MembersInjector.injectTalonTroubleTicket(instance, AppModule_ProvideTalonTroubleTicketFactory.proxyProvideTalonTroubleTicket(appModule));
      TalonHeaderPresenter_MembersInjector.injectTechInfo(instance, AppModule_ProvideTechInfoFactory.proxyProvideTechInfo(appModule));
      TalonHeaderPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private TalonHeadPresenter injectTalonHeadPresenter(TalonHeadPresenter instance) {
      TalonHeadPresenter_MembersInjector.injectTalonTroubleTicket(instance, AppModule_ProvideTalonTroubleTicketFactory.proxyProvideTalonTroubleTicket(appModule));
      TalonHeadPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   /**
    * Takes the same three dependencies as TalonHeaderPresenter, obtained the same way.
    */
   private MacAddPresenter injectMacAddPresenter(MacAddPresenter instance) {
      MacAddPresenter_MembersInjector.injectTalonTroubleTicket(instance, AppModule_ProvideTalonTroubleTicketFactory.proxyProvideTalonTroubleTicket(appModule));
      MacAddPresenter_MembersInjector.injectTechInfo(instance, AppModule_ProvideTechInfoFactory.proxyProvideTechInfo(appModule));
      MacAddPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private UserConnectionInfoFragment injectUserConnectionInfoFragment(UserConnectionInfoFragment instance) {
      UserConnectionInfoFragment_MembersInjector.injectTechInfo(instance, AppModule_ProvideTechInfoFactory.proxyProvideTechInfo(appModule));
      return instance;
   }

   private UserTarifInfoFragment injectUserTarifInfoFragment(UserTarifInfoFragment instance) {
      UserTarifInfoFragment_MembersInjector.injectTechInfo(instance, AppModule_ProvideTechInfoFactory.proxyProvideTechInfo(appModule));
      return instance;
   }

   /**
    * The messaging service and the location listener get the shared wrapper, so their requests go
    * through the same object the presenters use.
    */
   private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private MyLocationListener injectMyLocationListener(MyLocationListener instance) {
      MyLocationListener_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private JobJurPresenter injectJobJurPresenter(JobJurPresenter instance) {
      JobJurPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private TalonListPresenter injectTalonListPresenter(TalonListPresenter instance) {
      TalonListPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   /**
    * FiltersDialog needs both the wrapper and Auth. That Auth is the same instance
    * LoginScreenPresenter receives.
    */
   private FiltersDialog injectFiltersDialog(FiltersDialog instance) {
      FiltersDialog_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      FiltersDialog_MembersInjector.injectAuth(instance, provideAuthProvider.get());
      return instance;
   }

   private SearchAbonPresenter injectSearchAbonPresenter(SearchAbonPresenter instance) {
      SearchAbonPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private SearchTalonPresenter injectSearchTalonPresenter(SearchTalonPresenter instance) {
      SearchTalonPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private AbonInfoTalonsPresenter injectAbonInfoTalonsPresenter(AbonInfoTalonsPresenter instance) {
      AbonInfoTalonsPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private ChangeGroupDialog injectChangeGroupDialog(ChangeGroupDialog instance) {
      ChangeGroupDialog_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   private JobPhysPresenter injectJobPhysPresenter(JobPhysPresenter instance) {
      JobPhysPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   /**
    * MainActivityPresenter receives both the shared wrapper and the shared Auth.
    */
   private MainActivityPresenter injectMainActivityPresenter(MainActivityPresenter instance) {
      MainActivityPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      MainActivityPresenter_MembersInjector.injectAuth(instance, provideAuthProvider.get());
      return instance;
   }

   private ShahmPresenter injectShahmPresenter(ShahmPresenter instance) {
      ShahmPresenter_MembersInjector.injectPostQuery(instance, postQueryWrapperProvider.get());
      return instance;
   }

   /**
    * Only Auth is injected here; the login screen gets no wrapper from this component.
    */
   private LoginScreenPresenter injectLoginScreenPresenter(LoginScreenPresenter instance) {
      LoginScreenPresenter_MembersInjector.injectAuth(instance, provideAuthProvider.get());
      return instance;
   }

   /**
    * Links the wrapper to the cached PostQuery service and the shared Auth. postQueryProvider is
    * read only here, so PostQuery, built on the cached Retrofit, is first requested by this call.
    */
   private PostQueryWrapper injectPostQueryWrapper(PostQueryWrapper instance) {
      PostQueryWrapper_MembersInjector.injectPostQuery(instance, postQueryProvider.get());
      PostQueryWrapper_MembersInjector.injectAuth(instance, provideAuthProvider.get());
      return instance;
   }

   /**
    * Collects modules before build(). Each setter rejects null through checkNotNull and returns
    * the builder for chaining. A later call to the same setter replaces the earlier module.
    */
   public static final class Builder {
      private AuthModule authModule;

      private AppModule appModule;

      private RetrofitModule retrofitModule;

      private ContextModule contextModule;

      private CiceroneModule ciceroneModule;

      /**
       * Private, so builders are obtained only through DaggerAppComponent.builder().
       */
      private Builder() {
      }

      /**
       * Missing optional modules are created with their no-argument constructors, but
       * ContextModule has no default. For example, builder().build() with no setters throws
       * IllegalStateException with a message naming ContextModule's canonical name. Calling
       * build() twice yields two components that share the same module objects but hold separate
       * cached singletons.
       */
      public AppComponent build() {
         if (appModule == null) {
            this.appModule = new AppModule();
         }
         if (retrofitModule == null) {
            this.retrofitModule = new RetrofitModule();
         }
         if (authModule == null) {
            this.authModule = new AuthModule();
         }
         // Checked after the defaults are assigned, so a failed build still leaves those default
         // modules stored in the builder.
         if (contextModule == null) {
            throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
         }
         if (ciceroneModule == null) {
            this.ciceroneModule = new CiceroneModule();
         }
         return new DaggerAppComponent(this);
      }

      public Builder authModule(AuthModule authModule) {
         this.authModule = Preconditions.checkNotNull(authModule);
         return this;
      }

      public Builder appModule(AppModule appModule) {
         this.appModule = Preconditions.checkNotNull(appModule);
         return this;
      }

      public Builder retrofitModule(RetrofitModule retrofitModule) {
         this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
         return this;
      }

      /**
       * The only setter that build() requires.
       */
      public Builder contextModule(ContextModule contextModule) {
         this.contextModule = Preconditions.checkNotNull(contextModule);
         return this;
      }

      public Builder ciceroneModule(CiceroneModule ciceroneModule) {
         this.ciceroneModule = Preconditions.checkNotNull(ciceroneModule);
         return this;
      }
   }
}
