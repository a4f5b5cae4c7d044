/*
 * Stand-in for Cicerone's androidx SupportAppNavigator (ru.terrakok.cicerone, not served here).
 * Applies commands to the activity's support FragmentManager in the container: Forward replaces
 * the fragment and adds a back stack entry named by the screen key, Replace replaces it without
 * an entry, BackTo pops to the screen's entry (to the root when the screen is null or not in the
 * back stack).
 */
package ru.terrakok.cicerone.androidx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class SupportAppNavigator implements Navigator {
    private final FragmentManager mFragmentManager;
    private final int mContainerId;

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        mFragmentManager = activity.getSupportFragmentManager();
        mContainerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        mFragmentManager.executePendingTransactions();
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    private void applyCommand(Command command) {
        if (command instanceof Forward) {
            Screen screen = ((Forward) command).getScreen();
            commitFragment(command, screen, true);
        } else if (command instanceof Replace) {
            Screen screen = ((Replace) command).getScreen();
            commitFragment(command, screen, false);
        } else if (command instanceof BackTo) {
            backTo(((BackTo) command).getScreen());
        }
    }

    private void commitFragment(Command command, Screen screen, boolean addToBackStack) {
        Fragment fragment = ((SupportAppScreen) screen).getFragment();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        setupFragmentTransaction(command, mFragmentManager.findFragmentById(mContainerId), fragment, fragmentTransaction);
        fragmentTransaction.replace(mContainerId, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(screen.getScreenKey());
        }
        fragmentTransaction.commit();
    }

    private void backTo(Screen screen) {
        if (screen != null) {
            String key = screen.getScreenKey();
            for (int i = mFragmentManager.getBackStackEntryCount() - 1; i >= 0; i--) {
                if (key.equals(mFragmentManager.getBackStackEntryAt(i).getName())) {
                    mFragmentManager.popBackStack(key, 0);
                    return;
                }
            }
        }
        mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Called before each fragment transaction is committed; subclasses set animations here.
     */
    protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction fragmentTransaction) {
    }
}
