/*
 * Stand-in for Cicerone's Command: one navigation step for a Navigator.
 */
package ru.terrakok.cicerone.commands;

public interface Command {
}
