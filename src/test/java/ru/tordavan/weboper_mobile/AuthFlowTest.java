package ru.tordavan.weboper_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import ru.tordavan.weboper_mobile.DB.DbWrapper;
import ru.tordavan.weboper_mobile.Fragments.LoginSreenFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.MainTicketsFragment;

/** Start, login and logout through MainActivity. */
public class AuthFlowTest extends AppHarness {

    private void submitLogin(String login, String password) {
        // Waits for the login screen before every attempt, since a previous attempt may still be
        // on its way.
        LoginSreenFragment fragment = waitForScreen(LoginSreenFragment.class);
        ((EditText) fragment.getView().findViewById(R.id.login_edit_text)).setText(login);
        ((EditText) fragment.getView().findViewById(R.id.password_edit_text)).setText(password);
        ((Button) fragment.getView().findViewById(R.id.login_button)).performClick();
    }

    private String loginError() {
        // Reads the error from whatever screen is current, so it is only valid while the login
        // screen is shown.
        return ((TextView) screen().getView().findViewById(R.id.login_error_text_view)).getText().toString();
    }

    @Test
    public void startWithoutStoredLoginShowsLoginScreen() {
        launch();
        waitForScreen(LoginSreenFragment.class);
        settle();
        assertTrue(screen() instanceof LoginSreenFragment);
        assertEquals("Авторизация", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void loginStoresItAndTheNextStartRefreshesTheToken() {
        launch();
        submitLogin("ivanov", "wrong");
        waitUntil("login error", () -> !loginError().isEmpty());
        // A wrong password shows the server's error code text, and the app stays on the login
        // screen.
        assertEquals("invalid_credentials", loginError());
        assertTrue(screen() instanceof LoginSreenFragment);

        submitLogin("", "");
        waitUntil("login error", () -> !loginError().isEmpty());
        assertTrue(screen() instanceof LoginSreenFragment);

        submitLogin("ivanov", "secret1");
        waitForScreen(MainTicketsFragment.class);
        // A successful login stores the login and sets the auth status. The stored token is the
        // one the server has just issued for ivanov.
        assertEquals("ivanov", DbWrapper.selectLogin());
        assertTrue(DbWrapper.selectAuthStatus());
        String token = DbWrapper.selectToken();
        assertEquals("ivanov", server.store().tokenUser(token));

        controller.pause().stop().destroy();
        launch();
        waitForScreen(MainTicketsFragment.class);
        // On the next start the stored token is replaced. The server then forgets the old token
        // and links the new one to ivanov.
        waitUntil("token refreshed", () -> !token.equals(DbWrapper.selectToken()));
        assertNull(server.store().tokenUser(token));
        assertEquals("ivanov", server.store().tokenUser(DbWrapper.selectToken()));
    }

    @Test
    public void aStartWhoseIntentHasOtherExtrasButNoTalonOpensTheTickets() {
        launchLoggedIn();
        String token = DbWrapper.selectToken();
        // The app's screen stack outlives the activity, so here only the start's result opens a screen.
        controller.pause().stop().destroy();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // An extra other than "talonNumber" must not send the start anywhere but the tickets list.
        intent.putExtra("from", "launcher");
        launch(intent);
        waitUntil("token refreshed", () -> !token.equals(DbWrapper.selectToken()));
        waitForScreen(MainTicketsFragment.class);
    }

    @Test
    public void storedLoginWithWrongPasswordGoesToLoginScreen() {
        storeLogin("ivanov", "changed");
        launch();
        waitForScreen(LoginSreenFragment.class);
        // After the failed re-login the presenter reports that the user is not logged in.
        assertFalse(activity.getMainActivityPresenter().authStatus());
    }

    @Test
    public void storedLoginWithServerDownShowsSnackbar() {
        // The server is stopped before launch, so the stored-login start cannot connect at all.
        server.stop();
        storeLogin("ivanov", "secret1");
        launch();
        waitUntil("snackbar", () -> hasText(activity.getWindow().getDecorView(), "Cant connect to server"));
    }

    @Test
    public void storedLoginBehindAProxyErrorPageShowsSnackbar() throws IOException {
        // A proxy in front of the server answers every call with its own HTML error page.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // Every path returns status 502 with an HTML body, so the app gets a reply that is not the
        // expected data.
        proxy.createContext("/", ex -> {
            byte[] page = "<html><body><h1>502 Bad Gateway</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html");
            ex.sendResponseHeaders(502, page.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(page);
            }
        });
        proxy.start();
        // Overrides the harness's base URL so the app talks to the proxy. The expected snackbar is
        // the same one shown when the server is down.
        System.setProperty("weboper.base_url", "http://127.0.0.1:" + proxy.getAddress().getPort());
        try {
            storeLogin("ivanov", "secret1");
            launch();
            waitUntil("snackbar", () -> hasText(activity.getWindow().getDecorView(), "Cant connect to server"));
        } finally {
            // Stopped in finally so the port is freed even when the wait times out.
            proxy.stop(0);
        }
    }

    @Test
    public void logoutFromDrawerReturnsToLoginScreen() {
        launchLoggedIn();
        String token = DbWrapper.selectToken();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        drawer.openDrawer(GravityCompat.START, false);
        assertEquals("Log out", nav.getMenu().findItem(R.id.nav_auth).getTitle().toString());
        // While logged in, the drawer offers "Log out" and its header shows the login.
        assertEquals("ivanov", ((TextView) nav.getHeaderView(0).findViewById(R.id.textViewNavBarHead)).getText().toString());

        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_auth));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout needs the confirmation dialog's positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForScreen(LoginSreenFragment.class);
        // Logging out must also drop the token at the server and clear the stored auth status, not
        // just change the screen.
        waitUntil("logged out at the server", () -> server.store().tokenUser(token) == null);
        waitUntil("stored login cleared", () -> !DbWrapper.selectAuthStatus());

        drawer.closeDrawer(GravityCompat.START, false);
        drawer.openDrawer(GravityCompat.START, false);
        // Once logged out, the talon list item is hidden and the auth item shows the login title
        // again.
        assertFalse(nav.getMenu().findItem(R.id.nav_talonList).isVisible());
        assertEquals(activity.getString(R.string.auth), nav.getMenu().findItem(R.id.nav_auth).getTitle().toString());
    }
}
