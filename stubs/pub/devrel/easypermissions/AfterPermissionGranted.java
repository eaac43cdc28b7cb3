/*
 * Stand-in (stubs/) for EasyPermissions: the served version 3 is built on AndroidX and cannot
 * share an app with the support library. Written from the app's calls, with only the members it
 * calls, under the names its callers give them.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that EasyPermissions runs again once every permission of the request with
 * this code is granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
