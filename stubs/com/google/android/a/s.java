/*
 * Stand-in (stubs/) for the observable library that the app calls com.google.android.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.google.android.a;

/**
 * A listener: h_() is called each time an observable it was added to has news.
 */
public interface s {
    void h_();
}
