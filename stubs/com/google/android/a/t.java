/*
 * Stand-in (stubs/) for the observable library that the app calls com.google.android.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.google.android.a;

/**
 * A dispatcher made by l.a(handler): listeners are added with a(s) and removed with b(s), and
 * h_() tells them all.
 */
public interface t extends s {
    void a(s listener);

    void b(s listener);
}
