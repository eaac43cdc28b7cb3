/*
 * Stand-in (stubs/) for the unidentified library's method annotation (on
 * TimeGraphFragment.showSnackbar): a plain marker.
 */
package b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface a_2 {
}
