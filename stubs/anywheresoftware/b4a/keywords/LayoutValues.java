package anywheresoftware.b4a.keywords;

/**
 * Replacement of the B4A runtime's LayoutValues, written from how this app calls it: a screen (or
 * activity) size in pixels with its scale (density).
 */
public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;

    /** The diagonal in inches, taking 160 * Scale as the dots per inch. */
    public double getApproximateScreenSize() {
        double dpi = 160 * Scale;
        return Math.sqrt((double) Width * Width + (double) Height * Height) / dpi;
    }
}
