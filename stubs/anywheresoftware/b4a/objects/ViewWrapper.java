package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Replacement of the B4A runtime's ViewWrapper, written from how this app calls it: the base of the
 * view wrappers. Position and size are read from and written to the view's layout params, so the
 * values given to AddView read back at once, before Android lays the view out. The tag is kept on
 * the view itself.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id given to the last initialised view; the activities reset it to 0. */
    public static int lastId;

    protected BA ba;
    protected String eventName;

    /**
     * Wires the view the subclass has just set: gives it an id and, when the module has
     * {@code <name>_Click}, a click listener. Without that sub the view stays non-clickable, so
     * touches fall through to the views below.
     */
    public void Initialize(final BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        T view = getObject();
        view.setId(++lastId);
        final String click = this.eventName + "_click";
        if (ba.subExists(click)) {
            view.setOnClickListener(v -> ba.raiseEvent(v, click));
        }
    }

    /** The context new views are made with: the activity, also when only the process BA is given. */
    protected static Context contextOf(BA ba) {
        Activity activity = ba.sharedActivity();
        return activity != null ? activity : ba.context;
    }

    /** Width from the layout params when they hold a size, else the laid-out width. */
    public static int widthOf(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : view.getWidth();
    }

    /** Height from the layout params when they hold a size, else the laid-out height. */
    public static int heightOf(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : view.getHeight();
    }

    public int getLeft() {
        View view = getObject();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) {
            return ((BALayout.LayoutParams) lp).left;
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
        }
        return view.getLeft();
    }

    public int getTop() {
        View view = getObject();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) {
            return ((BALayout.LayoutParams) lp).top;
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) lp).topMargin;
        }
        return view.getTop();
    }

    public int getWidth() {
        return widthOf(getObject());
    }

    public int getHeight() {
        return heightOf(getObject());
    }

    public void setLeft(int left) {
        View view = getObject();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        } else {
            positionParams(view).left = left;
        }
        view.requestLayout();
    }

    public void setTop(int top) {
        View view = getObject();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        } else {
            positionParams(view).top = top;
        }
        view.requestLayout();
    }

    public void setWidth(int width) {
        View view = getObject();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = positionParams(view);
        }
        lp.width = width;
        view.requestLayout();
    }

    public void setHeight(int height) {
        View view = getObject();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = positionParams(view);
        }
        lp.height = height;
        view.requestLayout();
    }

    /** Moves and sizes the view in one step. */
    public void SetLayout(int left, int top, int width, int height) {
        View view = getObject();
        view.setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
    }

    /**
     * The view's absolute-layout params; params of a view not yet in a container (none, or plain
     * ones) are replaced by absolute ones keeping the size.
     */
    private static BALayout.LayoutParams positionParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) {
            return (BALayout.LayoutParams) lp;
        }
        BALayout.LayoutParams params = lp == null
                ? new BALayout.LayoutParams(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight())
                : new BALayout.LayoutParams(view.getLeft(), view.getTop(), lp.width, lp.height);
        view.setLayoutParams(params);
        return params;
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Replaces the background with a plain colour. */
    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }
}
