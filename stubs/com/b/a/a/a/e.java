/*
 * Stand-in (stubs/) for the component-lookup library that the app calls com.b.a.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.b.a.a.a;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

/**
 * The activity module's provider factory.
 */
public final class e implements Factory<AppCompatActivity> {
    private final d module;

    private e(d module) {
        this.module = module;
    }

    public static Factory<AppCompatActivity> a(d module) {
        return new e(module);
    }

    @Override
    public AppCompatActivity get() {
        return module.activity;
    }
}
