/*
 * Stand-in (stubs/) for the component-lookup library that the app calls com.b.a.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.b.a.a.a;

import android.support.v4.app.Fragment;

/**
 * The fragment module: the fragments' components provide nothing of their own.
 */
public final class h {
    public h(Fragment fragment) {
    }
}
