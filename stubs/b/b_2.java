/*
 * Stand-in (stubs/) for an unidentified library that the app starts with b.b_2.b(): nothing to
 * start here.
 */
package b;

public final class b_2 {
    private b_2() {
    }

    public static void b() {
    }
}
