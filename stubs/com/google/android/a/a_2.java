/*
 * Stand-in (stubs/) for the observable library that the app calls com.google.android.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.google.android.a;

/**
 * Told by a dispatcher when its first listener arrives (a) and when its last one leaves (b).
 */
public interface a_2 {
    void a(t dispatcher);

    void b(t dispatcher);
}
