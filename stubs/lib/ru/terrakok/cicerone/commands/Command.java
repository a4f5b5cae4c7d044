package ru.terrakok.cicerone.commands;

/**
 * Stand-in for Cicerone's Command: one navigation step for a Navigator.
 */
public interface Command {
}
