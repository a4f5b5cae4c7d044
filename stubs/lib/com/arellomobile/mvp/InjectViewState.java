/*
 * Stand-in for Moxy's @InjectViewState. The build runs no annotation processor: the view state of
 * a presenter comes from its checked-in {@code P$$ViewStateProvider}, which MvpPresenter looks up
 * by name.
 */
package com.arellomobile.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface InjectViewState {
}
