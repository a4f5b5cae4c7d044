/*
 * Stand-in for Cicerone's Screen (ru.terrakok.cicerone, not served here): a navigation target.
 * Its key, the screen class name, names the fragment back stack entry it opens.
 */
package ru.terrakok.cicerone;

public abstract class Screen {

    public String getScreenKey() {
        return getClass().getName();
    }
}
