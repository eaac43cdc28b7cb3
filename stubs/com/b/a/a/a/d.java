/*
 * Stand-in (stubs/) for the component-lookup library that the app calls com.b.a.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.b.a.a.a;

import android.support.v7.app.AppCompatActivity;

/**
 * The activity module: provides the activity it is made with (see e).
 */
public final class d {
    final AppCompatActivity activity;

    public d(AppCompatActivity activity) {
        this.activity = activity;
    }
}
