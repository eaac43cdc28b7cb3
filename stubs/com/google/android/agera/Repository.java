/*
 * Stand-in (stubs/) for Agera (com.google.android.agera), which no registry serves: written from
 * the app's calls, with only the members it calls.
 */
package com.google.android.agera;

/**
 * An observable that supplies a value: updatables are added and removed, and get() gives the
 * current value.
 */
public interface Repository<T> {
    void addUpdatable(Updatable updatable);

    void removeUpdatable(Updatable updatable);

    T get();
}
