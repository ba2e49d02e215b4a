package anywheresoftware.b4a.keywords;

/**
 * Replacement of the B4A runtime's DateTime keywords, written from how this app calls them.
 */
public class DateTime {
    /** Current time in milliseconds since the epoch. */
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
