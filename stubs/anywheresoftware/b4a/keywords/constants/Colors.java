package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/**
 * Replacement of the B4A runtime's Colors constants, written from how this app calls them.
 */
public class Colors {
    public static final int Black = Color.BLACK;
    public static final int White = Color.WHITE;
    public static final int Blue = Color.BLUE;
    public static final int Transparent = Color.TRANSPARENT;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }

    public static int RGB(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }
}
