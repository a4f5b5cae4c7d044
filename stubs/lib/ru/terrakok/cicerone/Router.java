/*
 * Stand-in for Cicerone's Router: turns navigation calls into commands for the navigator.
 */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Router {
    private final NavigatorHolder mNavigatorHolder;

    Router(NavigatorHolder navigatorHolder) {
        mNavigatorHolder = navigatorHolder;
    }

    /**
     * Opens the screen on top of the current one.
     */
    public void navigateTo(Screen screen) {
        executeCommands(new Forward(screen));
    }

    /**
     * Clears the screen chain and makes this screen its root.
     */
    public void newRootScreen(Screen screen) {
        executeCommands(new BackTo(null), new Replace(screen));
    }

    /**
     * Returns to the screen if it is in the chain, otherwise to the root.
     */
    public void backTo(Screen screen) {
        executeCommands(new BackTo(screen));
    }

    private void executeCommands(Command... commands) {
        mNavigatorHolder.executeCommands(commands);
    }
}
