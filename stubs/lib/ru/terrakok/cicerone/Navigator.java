/*
 * Stand-in for Cicerone's Navigator: applies the router's commands to the screen.
 */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

public interface Navigator {

    void applyCommands(Command[] commands);
}
