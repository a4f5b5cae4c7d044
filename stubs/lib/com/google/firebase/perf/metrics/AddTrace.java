/*
 * Stand-in for Firebase Performance's @AddTrace (the served firebase-perf needs a newer androidx
 * core than the project's R matches). It only names the method's trace; nothing measures it.
 */
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface AddTrace {

    String name();
}
