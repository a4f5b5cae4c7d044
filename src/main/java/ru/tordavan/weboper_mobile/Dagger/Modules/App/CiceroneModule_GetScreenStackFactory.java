/*
 * Hands out CiceroneModule's screen stack through the Factory interface. The stack is returned
 * straight from the module field, so every get returns the same mutable Stack and changes made by
 * one holder are seen by all.
 */
package ru.tordavan.weboper_mobile.Dagger.Modules.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Stack;

import ru.terrakok.cicerone.Screen;

public final class CiceroneModule_GetScreenStackFactory implements Factory<Stack<Screen>> {
    private final CiceroneModule module;

    public CiceroneModule_GetScreenStackFactory(CiceroneModule module) {
        this.module = module;
    }

    @Override
    public Stack<Screen> get() {
        // A null stack triggers NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.getScreenStack(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CiceroneModule_GetScreenStackFactory create(CiceroneModule module) {
        return new CiceroneModule_GetScreenStackFactory(module);
    }

    /**
     * Static variant taking the module directly.
     */
    public static Stack<Screen> proxyGetScreenStack(CiceroneModule instance) {
        return Preconditions.checkNotNull(
                instance.getScreenStack(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
