/*
 * Stand-in for Cicerone's BackTo command. Goes back to the screen's back stack entry; a null
 * (or absent) screen means the root.
 */
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class BackTo implements Command {
    private final Screen mScreen;

    public BackTo(Screen screen) {
        mScreen = screen;
    }

    public Screen getScreen() {
        return mScreen;
    }
}
