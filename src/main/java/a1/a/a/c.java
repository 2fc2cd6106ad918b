/*
 * Holds one static flag, false until some code sets it.
 */
package a1.a.a;

/** The app's global flag that the splash raises on every start; nothing reads it yet. */
public final class c {
    public static boolean b_3;
}
