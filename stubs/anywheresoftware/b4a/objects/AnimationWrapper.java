package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Replacement of the B4A runtime's AnimationWrapper, written from how this app calls it: a view
 * animation (translate, or scale about the view's centre) that raises {@code <name>_AnimationEnd}
 * once when it has run all its repeats.
 */
public class AnimationWrapper extends AbsObjectWrapper<Animation> {
    private BA ba;
    private String eventName;
    private Runnable pendingEnd;

    /** Moves the view from (fromDX, fromDY) to (toDX, toDY), in pixels relative to its place. */
    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    /** Scales the view from (fromX, fromY) to (toX, toY) about its centre. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY,
            View view) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    private void init(BA ba, String eventName, Animation animation) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(animation);
    }

    public void setDuration(long duration) {
        getObject().setDuration(duration);
    }

    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    /** 1 = restart, 2 = reverse (Android's Animation values). */
    public void setRepeatMode(int mode) {
        getObject().setRepeatMode(mode);
    }

    /**
     * Starts (or restarts) the animation on the view. Starting it again, also on another view,
     * moves the single end event to the end of the new run.
     */
    public void Start(View view) {
        Animation animation = getObject();
        view.startAnimation(animation);
        final String end = eventName + "_animationend";
        if (animation.getRepeatCount() < 0 || !ba.subExists(end)) {
            return;
        }
        if (pendingEnd != null) {
            BA.handler.removeCallbacks(pendingEnd);
        }
        pendingEnd = () -> {
            pendingEnd = null;
            ba.raiseEvent(this, end);
        };
        long total = animation.getStartOffset() + animation.getDuration() * (animation.getRepeatCount() + 1L);
        BA.handler.postDelayed(pendingEnd, total);
    }
}
