/*
 * Stand-in (stubs/) for the component-lookup library that the app calls com.b.a.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.b.a.a.a;

import android.content.Context;

import dagger.internal.Factory;

/**
 * The application module's Context provider factory.
 */
public final class g implements Factory<Context> {
    private final f module;

    private g(f module) {
        this.module = module;
    }

    public static Factory<Context> a(f module) {
        return new g(module);
    }

    @Override
    public Context get() {
        return module.application;
    }
}
