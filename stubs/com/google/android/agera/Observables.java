/*
 * Stand-in (stubs/) for Agera (com.google.android.agera), which no registry serves: written from
 * the app's calls, with only the members it calls.
 */
package com.google.android.agera;

public final class Observables {
    private Observables() {
    }

    /**
     * A dispatcher that tells the handler when its first updatable arrives and when its last one
     * leaves.
     */
    public static UpdateDispatcher updateDispatcher(ActivationHandler activationHandler) {
        return new Dispatcher(activationHandler);
    }

    private static final class Dispatcher extends BaseObservable implements UpdateDispatcher {
        private final ActivationHandler activationHandler;

        Dispatcher(ActivationHandler activationHandler) {
            this.activationHandler = activationHandler;
        }

        @Override
        public void addUpdatable(Updatable updatable) {
            super.addUpdatable(updatable);
            if (updatables.size() == 1) {
                activationHandler.observableActivated(this);
            }
        }

        @Override
        public void removeUpdatable(Updatable updatable) {
            if (updatables.remove(updatable) && updatables.isEmpty()) {
                activationHandler.observableDeactivated(this);
            }
        }

        @Override
        public void update() {
            dispatchUpdate();
        }
    }
}
