/*
 * Stand-in (stubs/) for the observable library that the app calls com.google.android.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.google.android.a;

/**
 * An observable that supplies a value: listeners are added with a(s) and removed with b(s), and
 * h() gives the current value.
 */
public interface p<T> {
    void a(s listener);

    void b(s listener);

    T h();
}
