package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Replacement of the B4A runtime's CanvasWrapper, written from how this app calls it: a Canvas on a
 * bitmap (the app reads the field {@code canvas} by reflection) and text measuring.
 */
public class CanvasWrapper {
    public Canvas canvas;

    /** A canvas on a new bitmap of the view's size (from its layout params when they hold one). */
    public void Initialize(View view) {
        int width = Math.max(1, ViewWrapper.widthOf(view));
        int height = Math.max(1, ViewWrapper.heightOf(view));
        canvas = new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /** A canvas drawing into the given (mutable) bitmap. */
    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    /** Width in pixels of the text; size is in the label text-size unit, scaled by the density. */
    public float MeasureStringWidth(String text, Typeface typeface, float size) {
        return paint(typeface, size).measureText(text);
    }

    /** Height in pixels of the text's bounds; size as in MeasureStringWidth. */
    public float MeasureStringHeight(String text, Typeface typeface, float size) {
        Rect bounds = new Rect();
        paint(typeface, size).getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    private static Paint paint(Typeface typeface, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(size * BALayout.getDeviceScale());
        return paint;
    }

    /** Replacement of the B4A runtime's BitmapWrapper: a Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

        /** A new mutable, transparent bitmap of the given size. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        /** Compresses the bitmap into the stream (quality is ignored by lossless formats). */
        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }
}
