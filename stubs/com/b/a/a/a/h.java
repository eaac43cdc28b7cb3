/*
 * Stand-in (stubs/) for the component-lookup library that the app calls com.b.a.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.b.a.a.a;

import android.support.v4.app.Fragment;

/**
 * The fragment module: names the fragment a fragment component is made for.
 */
public final class h {
    final Fragment fragment;

    public h(Fragment fragment) {
        this.fragment = fragment;
    }
}
