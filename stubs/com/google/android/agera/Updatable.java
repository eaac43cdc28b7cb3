/*
 * Stand-in (stubs/) for Agera (com.google.android.agera), which no registry serves: written from
 * the app's calls, with only the members it calls.
 */
package com.google.android.agera;

/**
 * Told each time an observable it was added to has news.
 */
public interface Updatable {
    void update();
}
