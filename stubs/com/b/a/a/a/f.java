/*
 * Stand-in (stubs/) for the component-lookup library that the app calls com.b.a.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.b.a.a.a;

import android.app.Application;

/**
 * The application module: provides the application as the Context (see g).
 */
public final class f {
    final Application application;

    public f(Application application) {
        this.application = application;
    }
}
