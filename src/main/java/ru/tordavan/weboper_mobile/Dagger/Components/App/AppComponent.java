/*
 * Root Dagger component of the app, put together from five modules under @Singleton scope. It
 * exposes the application Context, a stack of Cicerone screens, and the Cicerone Router and
 * NavigatorHolder to code outside the graph. DbWrapper, for example, gets its Context through
 * MyApp.getAppComponent(). The inject methods let presenters, dialogs, fragments, a location
 * listener and a messaging service receive their @Inject members. The last three methods give
 * access to the TechInfo, Retrofit and TalonTroubleTicket graphs through this root.
 */
package ru.tordavan.weboper_mobile.Dagger.Components.App;

import android.content.Context;

import dagger.Component;

import java.util.Stack;

import javax.inject.Singleton;

import ru.tordavan.weboper_mobile.Dagger.Components.Talon.TalonTroubleTicketComponent;
import ru.tordavan.weboper_mobile.Dagger.Components.TechInfo.TechInfoComponent;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AppModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.AuthModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.CiceroneModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.ContextModule;
import ru.tordavan.weboper_mobile.Dagger.Modules.App.RetrofitModule;
import ru.tordavan.weboper_mobile.Dialogs.ChangeGroupDialog;
import ru.tordavan.weboper_mobile.Dialogs.FiltersDialog;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserConnectionInfoFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserTarifInfoFragment;
import ru.tordavan.weboper_mobile.Location.MyLocationListener;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoMainPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoTalonsPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.AbonInfo.AbonInfoUserPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Activity.MainActivityPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.LoginScreen.LoginScreenPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchAbonPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Search.SearchTalonPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Shahm.ShahmPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonCommentsPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeadPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Talon.TalonHeaderPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobJurPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.JobPhysPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TalonList.TalonListPresenter;
import ru.tordavan.weboper_mobile.Mvp.Presenters.TechInfo.MacAddPresenter;
import ru.tordavan.weboper_mobile.Network.PostQueryWrapper;
import ru.tordavan.weboper_mobile.Notifications.MyFirebaseMessagingService;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

@Singleton
@Component(modules = {AppModule.class, RetrofitModule.class, ContextModule.class, AuthModule.class, CiceroneModule.class})
public
interface AppComponent {
    // Supplied by one of the listed modules; callers use it to build objects such as Db.
    Context getAppContext();

    Stack<Screen> getScreenStack();

    // In Cicerone, commands sent to the Router are carried out by the navigator currently set on
    // the NavigatorHolder, so the two must come from the same Cicerone setup.
    Router getRouter();
    NavigatorHolder getNavigatorHolder();

    // Dagger fills the @Inject fields and methods of the argument. It injects only members
    // declared on the parameter's type and its supertypes, so each class needs its own method
    // taking its exact type.
    void inject(LoginScreenPresenter presenter);
    void inject(PostQueryWrapper wrapper);
    void inject(MainActivityPresenter presenter);
    void inject(AbonInfoUserPresenter presenter);
    void inject(AbonInfoTalonsPresenter presenter);
    void inject(SearchAbonPresenter presenter);
    void inject(SearchTalonPresenter presenter);
    void inject(TalonListPresenter presenter);
    void inject(TalonHeadPresenter presenter);
    void inject(TalonHeaderPresenter presenter);
    void inject(TalonCommentsPresenter presenter);
    void inject(MyFirebaseMessagingService presenter);
    void inject(FiltersDialog presenter);
    void inject(AbonInfoMainPresenter presenter);
    void inject(UserConnectionInfoFragment userConnectionInfoFragment);
    void inject(UserTarifInfoFragment userTarifInfoFragment);
    void inject(MyLocationListener presenter);
    void inject(JobPhysPresenter presenter);
    void inject(JobJurPresenter presenter);
    void inject(MacAddPresenter presenter);
    void inject(ShahmPresenter presenter);
    void inject(ChangeGroupDialog presenter);

    // These no-argument methods hand out the feature components, which callers reach through this
    // root and do not build on their own.
    TechInfoComponent getTechInfoComponent();
    RetrofitComponent getRetrofitComponent();
    TalonTroubleTicketComponent getTalonTroubleTicketComponent();

}
