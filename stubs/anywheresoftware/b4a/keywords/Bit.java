package anywheresoftware.b4a.keywords;

/**
 * Replacement of the B4A runtime's Bit keywords, written from how this app calls them.
 */
public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }

    public static int And(int a, int b) {
        return a & b;
    }

    public static int UnsignedShiftRight(int value, int shift) {
        return value >>> shift;
    }
}
