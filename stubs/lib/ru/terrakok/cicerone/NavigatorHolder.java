/*
 * Stand-in for Cicerone's NavigatorHolder: holds the current navigator. Commands issued while no
 * navigator is set wait here and are applied, in order, when one is set.
 */
package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;

import ru.terrakok.cicerone.commands.Command;

public class NavigatorHolder {
    private final Queue<Command[]> mPendingCommands = new LinkedList<>();
    private Navigator mNavigator;

    NavigatorHolder() {
    }

    public void setNavigator(Navigator navigator) {
        mNavigator = navigator;
        while (mNavigator != null && !mPendingCommands.isEmpty()) {
            mNavigator.applyCommands(mPendingCommands.poll());
        }
    }

    public void removeNavigator() {
        mNavigator = null;
    }

    void executeCommands(Command[] commands) {
        if (mNavigator != null) {
            mNavigator.applyCommands(commands);
        } else {
            mPendingCommands.add(commands);
        }
    }
}
