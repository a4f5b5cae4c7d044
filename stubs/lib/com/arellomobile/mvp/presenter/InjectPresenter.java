/*
 * Stand-in for Moxy's @InjectPresenter. The field is filled by the checked-in
 * {@code X$$PresentersBinder} of its class, which the Moxy base activity/fragment finds by name.
 */
package com.arellomobile.mvp.presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Moxy's annotation also takes tag, type and presenterId; this stub accepts none of them.
 */
@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
