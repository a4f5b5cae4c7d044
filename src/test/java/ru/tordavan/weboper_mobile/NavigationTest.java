/*
 * Checks that the toolbar search action and the drawer items open their screens with the right
 * titles, that back returns through the screens opened before, and that jumping to the talon list
 * from the drawer leaves one entry on the app's screen stack.
 */
package ru.tordavan.weboper_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import ru.tordavan.weboper_mobile.Fragments.Search.SearchFragment;
import ru.tordavan.weboper_mobile.Fragments.Shahm.MainShahmFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.MainTicketsFragment;

/** Drawer items and the toolbar search action open their screens; back returns through the stack. */
public class NavigationTest extends AppHarness {

    @Test
    public void drawerAndToolbarOpenScreensAndBackReturns() {
        launchLoggedIn();
        NavigationView nav = activity.findViewById(R.id.nav_view);

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_search));
        waitForScreen(SearchFragment.class);
        assertEquals("Поиск", activity.getSupportActionBar().getTitle());

        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_shahm));
        waitForScreen(MainShahmFragment.class);
        assertEquals("Шахматка", activity.getSupportActionBar().getTitle());

        // Two presses step back from Шахматка to search, then to the tickets list.
        activity.onBackPressed();
        waitForScreen(SearchFragment.class);
        activity.onBackPressed();
        waitForScreen(MainTicketsFragment.class);

        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_search));
        waitForScreen(SearchFragment.class);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_talonList));
        waitForScreen(MainTicketsFragment.class);
        // Search followed by the talon list from the drawer must leave a single entry on the
        // stack, not one per screen opened.
        assertEquals(1, MyApp.getAppComponent().getScreenStack().size());
    }
}
