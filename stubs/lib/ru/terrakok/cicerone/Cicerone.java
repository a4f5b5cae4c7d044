/*
 * Stand-in for Cicerone's Cicerone: a router and the navigator holder its commands go through.
 */
package ru.terrakok.cicerone;

public class Cicerone<T extends Router> {
    private final T mRouter;
    private final NavigatorHolder mNavigatorHolder;

    private Cicerone(T router, NavigatorHolder navigatorHolder) {
        mRouter = router;
        mNavigatorHolder = navigatorHolder;
    }

    public static Cicerone<Router> create() {
        NavigatorHolder navigatorHolder = new NavigatorHolder();
        return new Cicerone<>(new Router(navigatorHolder), navigatorHolder);
    }

    public NavigatorHolder getNavigatorHolder() {
        return mNavigatorHolder;
    }

    public T getRouter() {
        return mRouter;
    }
}
