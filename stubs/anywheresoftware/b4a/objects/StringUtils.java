package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/** Replacement of the B4A runtime's StringUtils, written from how this app calls it. */
public class StringUtils {

    /**
     * Height in pixels of the text laid out with the TextView's paint, line spacing and padding
     * setting, wrapped at the TextView's width (the width its layout params hold).
     */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = ViewWrapper.widthOf(view) - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(0, width))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build();
        return layout.getHeight();
    }
}
