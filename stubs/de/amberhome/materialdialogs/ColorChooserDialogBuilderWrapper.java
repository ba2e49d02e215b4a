package de.amberhome.materialdialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/**
 * Replacement of the material dialogs library's colour chooser builder, written from how this app
 * calls it. Show lists a palette of plain colours; a tap picks one at once, so there is no done,
 * back or custom page. The colour picked is raised as &lt;event&gt;_ColorSelected(dialog, colour)
 * on the BA of the MDManager that the same activity initialised.
 */
public class ColorChooserDialogBuilderWrapper {

    private static final int[] PALETTE = {
        Color.BLACK, Color.WHITE, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW,
        Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548
    };

    private BA ba;
    private String cancelCaption = "cancel";

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    public ColorChooserDialogBuilderWrapper DynamicButtonColor(boolean dynamic) {
        return this;
    }

    public ColorChooserDialogBuilderWrapper DoneButtonRes(String caption) {
        return this;
    }

    public ColorChooserDialogBuilderWrapper CancelButtonRes(String caption) {
        cancelCaption = caption;
        return this;
    }

    public ColorChooserDialogBuilderWrapper BackButtonRes(String caption) {
        return this;
    }

    public ColorChooserDialogBuilderWrapper CustomButtonRes(String caption) {
        return this;
    }

    public void Show() {
        final Activity activity = ba.sharedActivity();
        final ColorChooserDialogWrapper wrapper = new ColorChooserDialogWrapper();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setAdapter(new PaletteAdapter(activity), (d, which) -> {
                    d.dismiss();
                    MaterialDialogsActivity.MDManager manager = activity instanceof MaterialDialogsActivity
                            ? ((MaterialDialogsActivity) activity).manager : null;
                    if (manager != null) {
                        manager.ba.raiseEvent(wrapper, manager.eventName + "_colorselected",
                                wrapper, PALETTE[which]);
                    }
                })
                .setNegativeButton(caption(activity, cancelCaption), null)
                .create();
        wrapper.setObject(dialog);
        dialog.show();
    }

    /** The caption names a string resource of the app or of Android, or is the text itself. */
    private static String caption(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "string", "android");
        }
        return id == 0 ? name : context.getString(id);
    }

    /** One row per colour, filled with that colour. */
    private static class PaletteAdapter extends BaseAdapter {
        private final Context context;

        PaletteAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return PALETTE.length;
        }

        @Override
        public Object getItem(int position) {
            return PALETTE[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int colour = PALETTE[position];
            row.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
            row.setBackgroundColor(colour);
            row.setText(String.format("#%06X", colour & 0xFFFFFF));
            row.setTextColor(Color.luminance(colour) > 0.5f ? Color.BLACK : Color.WHITE);
            row.setGravity(android.view.Gravity.CENTER);
            return row;
        }
    }
}
