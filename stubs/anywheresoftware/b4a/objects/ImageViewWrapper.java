package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** Replacement of the B4A runtime's ImageViewWrapper, written from how this app calls it: an ImageView. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {

    @Override
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(contextOf(ba)));
        super.Initialize(ba, eventName);
    }

    /** Shows the bitmap as the view's image. */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /**
     * Places the image: FILL stretches it over the view, CENTER centres it unscaled, top/left and
     * bottom/right fit it to that edge, anything else fits it centred.
     */
    public void setGravity(int gravity) {
        ImageView.ScaleType type;
        if (gravity == Gravity.FILL) {
            type = ImageView.ScaleType.FIT_XY;
        } else if (gravity == Gravity.CENTER) {
            type = ImageView.ScaleType.CENTER;
        } else if (gravity == (Gravity.TOP | Gravity.LEFT)) {
            type = ImageView.ScaleType.FIT_START;
        } else if (gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
            type = ImageView.ScaleType.FIT_END;
        } else {
            type = ImageView.ScaleType.FIT_CENTER;
        }
        getObject().setScaleType(type);
    }
}
