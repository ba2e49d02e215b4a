package de.amberhome.objects.appcompat;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Replacement of the AppCompat library's seek bar wrapper, written from how this app calls it. */
public class ACSeekBarWrapper extends ViewWrapper<SeekBar> {

    /** Creates the seek bar; raises &lt;name&gt;_ValueChanged(value, userChanged) when the module has that sub. */
    @Override
    public void Initialize(final BA ba, String eventName) {
        final SeekBar bar = new SeekBar(contextOf(ba));
        setObject(bar);
        super.Initialize(ba, eventName);
        final String event = this.eventName + "_valuechanged";
        if (ba.subExists(event)) {
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    ba.raiseEvent(bar, event, progress, fromUser);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }
}
