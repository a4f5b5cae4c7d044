/*
 * Stand-in for Cicerone's Replace command. Puts the screen in place of the current one,
 * without a back stack entry.
 */
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class Replace implements Command {
    private final Screen mScreen;

    public Replace(Screen screen) {
        mScreen = screen;
    }

    public Screen getScreen() {
        return mScreen;
    }
}
