package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Replacement of the RichString library, written from how this app calls it: text between a pair
 * of markers (such as "{Col}name{Col}") takes a colour or style, and the markers are removed.
 */
public class RichStringBuilder {

    public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {

        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        /** Colours the text between each pair of markers. */
        public void Color2(int color, String marker) {
            applyBetween(marker, new SpanMaker() {
                @Override
                public Object make() {
                    return new ForegroundColorSpan(color);
                }
            });
        }

        /** Styles (android.graphics.Typeface style) the text between each pair of markers. */
        public void Style2(int style, String marker) {
            applyBetween(marker, new SpanMaker() {
                @Override
                public Object make() {
                    return new StyleSpan(style);
                }
            });
        }

        private interface SpanMaker {
            Object make();
        }

        private void applyBetween(String marker, SpanMaker maker) {
            SpannableStringBuilder sb = getObject();
            int from = 0;
            while (true) {
                int start = sb.toString().indexOf(marker, from);
                if (start < 0)
                    return;
                int end = sb.toString().indexOf(marker, start + marker.length());
                if (end < 0)
                    return;
                sb.delete(end, end + marker.length());
                sb.delete(start, start + marker.length());
                int textEnd = end - marker.length();
                sb.setSpan(maker.make(), start, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = textEnd;
            }
        }
    }
}
