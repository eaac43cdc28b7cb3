/*
 * Stand-in (stubs/) for the component-lookup library that the app calls com.b.a.a, which no
 * registry serves: written from the app's calls, with only the members it calls.
 */
package com.b.a.a;

/**
 * Something that holds a component: i_() gives it.
 */
public interface a_2 {
    Object i_();
}
