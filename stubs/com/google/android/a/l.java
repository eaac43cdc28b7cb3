/*
 * Stand-in (stubs/) for the observable library that the app calls com.google.android.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.google.android.a;

public final class l {
    private l() {
    }

    /**
     * A dispatcher that calls handler.a when its first listener arrives and handler.b when its
     * last one leaves.
     */
    public static t a(a_2 handler) {
        return new Dispatcher(handler);
    }

    private static final class Dispatcher extends b_2 implements t {
        private final a_2 handler;

        Dispatcher(a_2 handler) {
            this.handler = handler;
        }

        @Override
        public void a(s listener) {
            super.a(listener);
            if (listeners.size() == 1) {
                handler.a(this);
            }
        }

        @Override
        public void b(s listener) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                handler.b(this);
            }
        }

        @Override
        public void h_() {
            a();
        }
    }
}
