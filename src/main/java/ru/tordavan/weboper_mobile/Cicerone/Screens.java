/*
 * Defines the Cicerone navigation screens, one small class per destination. Each screen builds its
 * fragment through that fragment's newInstance factory when the router asks for it. Screens that
 * need an argument take it in the constructor, keep it in a final field and pass it to the factory
 * on each getFragment call. This lets a screen object be created before navigation and handed to
 * the router.
 */
package ru.tordavan.weboper_mobile.Cicerone;

import androidx.fragment.app.Fragment;

import ru.tordavan.weboper_mobile.Fragments.AbonInfo.AbonInfoMainFragment;
import ru.tordavan.weboper_mobile.Fragments.LoginSreenFragment;
import ru.tordavan.weboper_mobile.Fragments.MapViewFragment;
import ru.tordavan.weboper_mobile.Fragments.Search.SearchFragment;
import ru.tordavan.weboper_mobile.Fragments.Shahm.MainShahmFragment;
import ru.tordavan.weboper_mobile.Fragments.Talon.TalonHeaderFragment;
import ru.tordavan.weboper_mobile.Fragments.TalonLists.MainTicketsFragment;
import ru.terrakok.cicerone.androidx.SupportAppScreen;

public class Screens {
    /**
     * Screens without arguments hold no state and build a fresh fragment on each getFragment call.
     */
    public final static class LoginScreenScreen extends SupportAppScreen {
        @Override
        public Fragment getFragment() {
            return LoginSreenFragment.newInstance();
        }
    }

    public final static class MainTicketsScreen extends SupportAppScreen {
        @Override
        public Fragment getFragment() {
            return MainTicketsFragment.newInstance();
        }
    }

    public final static class SearchFragmentScreen extends SupportAppScreen {
        @Override
        public Fragment getFragment() {
            return SearchFragment.newInstance();
        }
    }

    /**
     * The id is an int, so it cannot be null, and it reaches TalonHeaderFragment.newInstance as
     * given.
     */
    public final static class TalonHeaderScreen extends SupportAppScreen {
        private final int id;

        public TalonHeaderScreen(int id) {
            this.id = id;
        }

        @Override
        public Fragment getFragment() {
            return TalonHeaderFragment.newInstance(id);
        }
    }

    public final static class AbonInfoMainScreen extends SupportAppScreen {
        private final String login;

        /**
         * The login string is kept as given, null included, and reaches
         * AbonInfoMainFragment.newInstance unchanged.
         */
        public AbonInfoMainScreen(String login) {
            this.login = login;
        }

        @Override
        public Fragment getFragment() {
            return AbonInfoMainFragment.newInstance(login);
        }
    }

    public final static class MapViewScreen extends SupportAppScreen {
        private final String adr;

        /**
         * The address string likewise goes to MapViewFragment.newInstance unchanged.
         */
        public MapViewScreen(String adr) {
            this.adr = adr;
        }

        @Override
        public Fragment getFragment() {
            return MapViewFragment.newInstance(adr);
        }
    }

    public final static class ShahmScreen extends SupportAppScreen {
        @Override
        public Fragment getFragment() {
            return MainShahmFragment.newInstance();
        }
    }

}
