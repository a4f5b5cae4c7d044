/*
 * Hosts the toolbar, the navigation drawer and a fragment container that a Cicerone navigator
 * drives, and hands every screen change to MainActivityPresenter. The presenter reports the
 * start-up authentication outcome through coldStartResult. That method adjusts the drawer and
 * opens the login screen, a talon named in the launching intent, or the tickets list. The
 * navigator is attached to the shared holder only between onResume and onPause, so fragment
 * changes happen only while the activity is resumed. Fragments call back through the listener
 * interfaces to set the toolbar title and to share a RecyclerView.
 */
package ru.tordavan.weboper_mobile.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import io.fabric.sdk.android.Fabric;

import java.util.Objects;

import ru.tordavan.weboper_mobile.Fragments.AbonInfo.AbonInfoMainFragment;
import ru.tordavan.weboper_mobile.Fragments.LoginSreenFragment;
import ru.tordavan.weboper_mobile.Fragments.MapViewFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchFragment;
import ru.tordavan.weboper_mobile.Fragments.Shahm.MainShahmFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeaderFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.MainTicketsFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.MacAddFragment;
import ru.tordavan.weboper_mobile.Fragments.TechInfo.UserConnectionInfoFragment;
import ru.tordavan.weboper_mobile.Location.MyLocationListener;
import ru.tordavan.weboper_mobile.Mvp.Presenters.Activity.MainActivityPresenter;
import ru.tordavan.weboper_mobile.Mvp.Views.Activity.MainActivityView;
import ru.tordavan.weboper_mobile.MyApp;
import ru.tordavan.weboper_mobile.R;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.androidx.SupportAppNavigator;
import ru.terrakok.cicerone.commands.Command;

public class MainActivity extends MvpAppCompatActivity implements MainActivityView,
        NavigationView.OnNavigationItemSelectedListener,
        LoginSreenFragment.OnFragmentInteractionListener,
        MacAddFragment.OnFragmentInteractionListener,
        SearchFragment.OnFragmentInteractionListener,
        MainTicketsFragment.OnFragmentInteractionListener,
        TalonHeaderFragment.OnFragmentInteractionListener,
        UserConnectionInfoFragment.OnFragmentInteractionListener,
        AbonInfoMainFragment.OnFragmentInteractionListener,
        MapViewFragment.OnFragmentInteractionListener,
        MainShahmFragment.OnFragmentInteractionListener{


    /**
     * Slot shared with fragments through setIpListRecyclerView and requestIpListRecyclerView; it
     * stays null until a fragment sets it and is never cleared here.
     */
    private RecyclerView mIpListRecyclerView;


    /**
     * Filled by ButterKnife.bind in onCreate, so these fields must not be private and are null
     * before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    private final Navigator navigator = new SupportAppNavigator(this, R.id.container) {
        @Override
        protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction fragmentTransaction) {
            // setCustomAnimations only affects operations added to the transaction after it, so it
            // is set in this hook; the first pair animates forward navigation and the second pair
            // runs when the back stack is popped.
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_out_right, R.anim.slide_in_right);
            super.setupFragmentTransaction(command, currentFragment, nextFragment, fragmentTransaction);
        }
    };

    @InjectPresenter
    MainActivityPresenter mainActivityPresenter;

    /**
     * Order matters here. The theme is set before super.onCreate so views inflate with it.
     * setContentView comes before ButterKnife.bind so the bound views exist. The drawer toggle
     * comes last because it needs the bound toolbar and drawer.
     */
    @AddTrace(name = "MainActivityOnCreateTrace")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Trace myTrace;
        // Started before any other work and stopped as the last step, so it covers theme, SDK
        // setup, layout inflation and drawer wiring.
        myTrace= FirebasePerformance.startTrace("MainActivityOnCreateTrace");
        setTheme(R.style.WebOperatorMobileMainTheme);
        super.onCreate(savedInstanceState);
        //Fabric io Init code
        Fabric.with(this, new Crashlytics());
        //Firebase Analytics
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        //Init Location service
        MyLocationListener.SetUpLocationListener(this,this);
        //firebase analytics log event
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MainActivityOnCreate");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Open");
        // One SELECT_CONTENT event is logged per activity creation, always with the same item id,
        // name and content type.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        setContentView(R.layout.activity_main);


        // Binds toolbar, navigationView and drawer; an id missing from activity_main makes this
        // throw.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle toggle;
        // Refresh the drawer menu and header each time the drawer opens, depending on auth status
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        ) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Logged in shows the talon list, search and shahm entries and puts the user's
                // login in the header; otherwise those entries are hidden and the header and auth
                // item fall back to string resources.
                if (mainActivityPresenter.authStatus()) {
                    navigationView.getMenu().findItem(R.id.nav_talonList).setVisible(true);
                    navigationView.getMenu().findItem(R.id.nav_search).setVisible(true);
                    navigationView.getMenu().findItem(R.id.nav_shahm).setVisible(true);
                    navigationView.getMenu().findItem(R.id.nav_auth).setTitle("Log out");
                   ((TextView) navigationView.getHeaderView(0).findViewById(R.id.textViewNavBarHead)).setText(mainActivityPresenter.getLogin());
                } else {
                    navigationView.getMenu().findItem(R.id.nav_talonList).setVisible(false);
                    navigationView.getMenu().findItem(R.id.nav_search).setVisible(false);
                    navigationView.getMenu().findItem(R.id.nav_shahm).setVisible(false);
                    navigationView.getMenu().findItem(R.id.nav_auth).setTitle(R.string.auth);
                    ((TextView) navigationView.getHeaderView(0).findViewById(R.id.textViewNavBarHead)).setText(R.string.nav_header_subtitle);
                }
                // Makes the framework call onCreateOptionsMenu again to rebuild the toolbar menu.
                invalidateOptionsMenu();
            }
        };

        // Without this listener the toggle gets no drawer events, so the override above would
        // never run; syncState then matches the toolbar icon to the drawer's current state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        myTrace.stop();
    }

    @Override
    public void onBackPressed() {
        //функция закрытия drawere по кнопке Назад
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // With the drawer open, a press only closes it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // With screens on the stack, the presenter handles the back step before the default
            // handling; an empty stack is logged, gets the default handling and then an explicit
            // finish.
            if(!MyApp.getAppComponent().getScreenStack().empty()){
                mainActivityPresenter.onBackPressed();
                super.onBackPressed();
            } else {
                Crashlytics.log("Back pressed, screen stack empty, finish MainActivity");
                super.onBackPressed();
                finish();
            }
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            mainActivityPresenter.goToSearchFragment();
            // Consumes the click; any other item id falls through to the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The navigator is set before the presenter's onResume so navigation started there is
        // applied at once; Cicerone keeps commands issued while no navigator is set and applies
        // them when one is set.
        MyApp.getAppComponent().getNavigatorHolder().setNavigator(navigator);
        mainActivityPresenter.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when an intent reaches the already running activity; setIntent is not called, so
        // coldStartResult keeps reading the extras of the launching intent.
        Bundle bundle=intent.getExtras();
        String tNumberStr;
        //Если пришло уведомление по новому talon'у. Открываем нужный
        if(bundle!=null){
            tNumberStr = bundle.getString("talonNumber");
            if(tNumberStr!=null){
                // Only a talonNumber extra opens a talon; for example "1234" opens talon 1234, and
                // any other extras are ignored.
                Integer tNumber=Integer.parseInt(tNumberStr);
                mainActivityPresenter.openTalon(tNumber);
            }
        }

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each branch only asks the presenter to navigate; the drawer is closed afterwards for
        // every item.
        if (id == R.id.nav_talonList) {
            // Handle talonList action
           mainActivityPresenter.goToMainTicketsScreen();
        } else if (id == R.id.nav_search) {
            //Handle search action
            mainActivityPresenter.goToSearchFragment();
        } else if (id == R.id.nav_shahm) {
            //Handle shahm action
            mainActivityPresenter.goToShahmScreen();
        } else if (id == R.id.nav_auth) {
            //Handle auth/logout action
           if(mainActivityPresenter.authStatus()){
               //диалог с вопросом о выходе
               AlertDialog.Builder builder = new AlertDialog.Builder(this);
               // A logged-in user must confirm first. "Да" requests the logout and then opens the
               // login screen. "Отмена" only dismisses the dialog.
               builder.setMessage("Выйти?")
                       .setPositiveButton("Да", (dialog, which) -> {
                           mainActivityPresenter.logoutAsynk();
                           mainActivityPresenter.goToLoginScreen();
                       })
                       .setNegativeButton("Отмена", (dialog, which) -> {
                       });
               builder.show();


           }else{
               // When not logged in, the same item acts as the login entry.
               mainActivityPresenter.goToLoginScreen();
           }
        }

        // Runs before the dialog is answered, since show does not block; returning true marks the
        // item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onFragmentInteraction(String title) {
        // Fragments call this to set the toolbar title; onCreate installs the toolbar as action
        // bar, and requireNonNull throws if none is set.
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
    }

    @Override
    public RecyclerView requestIpListRecyclerView() {
        return mIpListRecyclerView;
    }

    @Override
    public void setIpListRecyclerView(RecyclerView RV) {
        this.mIpListRecyclerView = RV;
    }

    /**
     * Places the call at once when CALL_PHONE is granted; for example "5551234" becomes
     * tel:5551234. Otherwise this method only requests the permission.
     */
    public void callNumber(String phoneNumber){
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+phoneNumber));
        if (ContextCompat.checkSelfPermission(MyApp.getAppComponent().getAppContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
        else{
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    @Override
    protected void onPause() {
        // Detached before super.onPause so this navigator runs no fragment transaction while the
        // activity is paused; onResume attaches it again.
        MyApp.getAppComponent().getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    @Override
    public void coldStartResult(String authResult) {
        // A switch on a null String throws NullPointerException, and any value other than the four
        // cases below leaves the UI unchanged.
        switch (authResult) {
            case "NoAuth":
                Crashlytics.log("ColdStart result NoAuth, go to LoginScreenFragment");
                // Only the talon list and search entries are hidden here; the drawer listener
                // re-applies the full auth-based visibility whenever the drawer opens.
                navigationView.getMenu().findItem(R.id.nav_talonList).setVisible(false);
                navigationView.getMenu().findItem(R.id.nav_search).setVisible(false);
                mainActivityPresenter.goToLoginScreen();
                break;

            case "RefreshOk":
                // After a token refresh the drawer shows the user and the protected entries, and
                // the launching intent picks the first screen.
                navigationView.getMenu().findItem(R.id.nav_auth).setTitle("Log out");
                ((TextView) navigationView.getHeaderView(0).findViewById(R.id.textViewNavBarHead)).setText(mainActivityPresenter.getLogin());
                navigationView.getMenu().findItem(R.id.nav_talonList).setVisible(true);
                navigationView.getMenu().findItem(R.id.nav_search).setVisible(true);
                Bundle bundle=getIntent().getExtras();
                // A talonNumber extra opens that talon instead of the tickets list; in both cases
                // the push token is registered after navigation.
                if(bundle!=null && bundle.getString("talonNumber")!=null){
                    String tNumberStr = bundle.getString("talonNumber");
                    Integer tNumber=Integer.parseInt(tNumberStr);
                    Crashlytics.log("ColdStart result RefreshOk, user: "+mainActivityPresenter.getLogin()+" ,go to TalonHeaderFragment with id: "+tNumber);
                    mainActivityPresenter.openTalon(tNumber);
                }else {
                    Crashlytics.log("ColdStart result RefreshOk, user: "+mainActivityPresenter.getLogin()+" ,go to MainTicketsFragment");
                    mainActivityPresenter.goToMainTicketsScreen();
                }
                mainActivityPresenter.setPushToken();
                break;

            case "AuthenticateOk":
                // Same steps as RefreshOk, taken after a fresh authentication.
                navigationView.getMenu().findItem(R.id.nav_auth).setTitle("Log out");
                ((TextView) navigationView.getHeaderView(0).findViewById(R.id.textViewNavBarHead)).setText(mainActivityPresenter.getLogin());
                navigationView.getMenu().findItem(R.id.nav_talonList).setVisible(true);
                navigationView.getMenu().findItem(R.id.nav_search).setVisible(true);
                Bundle bundle2=getIntent().getExtras();
                if(bundle2!=null && bundle2.getString("talonNumber")!=null){
                    String tNumberStr2 = bundle2.getString("talonNumber");
                    Integer tNumber2=Integer.parseInt(tNumberStr2);
                    Crashlytics.log("ColdStart result RefreshOk, user: "+mainActivityPresenter.getLogin()+" ,go to TalonHeaderFragment with id: "+tNumber2);
                    mainActivityPresenter.openTalon(tNumber2);
                }else {
                    Crashlytics.log("ColdStart result AuthenticateOk, user: "+mainActivityPresenter.getLogin()+" ,go to MainTicketsFragment");
                    mainActivityPresenter.goToMainTicketsScreen();
                }
                mainActivityPresenter.setPushToken();
                break;

            case "AuthenticateFail":
                mainActivityPresenter.setAuthStatus(false); //TODO: переместить в presenter?

                // The null check runs first, so a missing error code goes to the else branch. Only
                // invalid_credentials sends the user to login. Any other error keeps the current
                // screen and shows a short snackbar.
                if (mainActivityPresenter.authGetError() != null && mainActivityPresenter.authGetError().equals("invalid_credentials")) {
                    Crashlytics.log("ColdStart result AuthenticateFail go to LoginScreenFragment");
                    mainActivityPresenter.goToLoginScreen();
                } else {
                    Crashlytics.log("ColdStart result AuthenticateFail Cant connect to server");
                    Snackbar sn = Snackbar.make(navigationView, "Cant connect to server", Snackbar.LENGTH_SHORT);
                    sn.show();
                }
                break;
        }
    }

    /**
     * Gives other classes the injected presenter; it is null until Moxy injects it during
     * onCreate.
     */
    public MainActivityPresenter getMainActivityPresenter(){
        return  this.mainActivityPresenter;
    }
}
