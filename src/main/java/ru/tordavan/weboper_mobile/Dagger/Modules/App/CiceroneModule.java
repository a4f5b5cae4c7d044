/*
 * Holds one Cicerone and one screen stack per module instance and hands out its router, its
 * navigator holder and the stack. The router and the holder come from the same Cicerone, so
 * commands given to the router reach whichever navigator is set in the holder.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.Provides;

import java.util.Stack;

import javax.inject.Singleton;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.Screen;

@dagger.Module
public class CiceroneModule {
    private Cicerone<Router> cicerone = Cicerone.create();
    /**
     * Plain shared stack; every injection gets this same object, so pushes and pops are seen
     * app-wide.
     */
    private Stack<Screen> screenStack = new Stack<>();

    @Provides @Singleton
    Router getRouter() {
        return cicerone.getRouter();
    }

    @Provides @Singleton
    NavigatorHolder getNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }

    @Provides @Singleton
    Stack<Screen> getScreenStack() {
        return screenStack;
    }

}
