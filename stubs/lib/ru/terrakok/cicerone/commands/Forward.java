/*
 * Stand-in for Cicerone's Forward command. Opens the screen on top of the current one,
 * adding it to the back stack.
 */
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

public class Forward implements Command {
    private final Screen mScreen;

    public Forward(Screen screen) {
        mScreen = screen;
    }

    public Screen getScreen() {
        return mScreen;
    }
}
