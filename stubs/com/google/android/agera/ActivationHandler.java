/*
 * Stand-in (stubs/) for Agera (com.google.android.agera), which no registry serves: written from
 * the app's calls, with only the members it calls.
 */
package com.google.android.agera;

/**
 * Told by a dispatcher when its first updatable arrives and when its last one leaves.
 */
public interface ActivationHandler {
    void observableActivated(UpdateDispatcher caller);

    void observableDeactivated(UpdateDispatcher caller);
}
