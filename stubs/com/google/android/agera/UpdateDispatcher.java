/*
 * Stand-in (stubs/) for Agera (com.google.android.agera), which no registry serves: written from
 * the app's calls, with only the members it calls.
 */
package com.google.android.agera;

/**
 * A dispatcher made by Observables.updateDispatcher: updatables are added and removed, and
 * update() tells them all.
 */
public interface UpdateDispatcher extends Updatable {
    void addUpdatable(Updatable updatable);

    void removeUpdatable(Updatable updatable);
}
