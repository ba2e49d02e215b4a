package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Replacement of the B4A runtime's AutoCompleteEditTextWrapper, written from how this app calls it:
 * an AutoCompleteTextView whose suggestions come from SetItems2.
 */
public class AutoCompleteEditTextWrapper extends ViewWrapper<AutoCompleteTextView> {

    /**
     * Makes the field with the activity as context (the app passes the process BA). Picking a
     * suggestion raises {@code <name>_ItemClick(value)} when the module has that sub.
     */
    @Override
    public void Initialize(final BA ba, String eventName) {
        setObject(new AutoCompleteTextView(contextOf(ba)));
        super.Initialize(ba, eventName);
        final String itemClick = this.eventName + "_itemclick";
        if (ba.subExists(itemClick)) {
            final AutoCompleteTextView view = getObject();
            view.setOnItemClickListener((parent, item, position, id) ->
                    ba.raiseEvent(view, itemClick, String.valueOf(parent.getItemAtPosition(position))));
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    /** Sets the suggestions, each shown with the given typeface, gravity, size (sp) and colour. */
    public void SetItems2(BA ba, List items, final Typeface typeface, final int gravity, final float textSize,
            final int textColor) {
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < items.getSize(); i++) {
            values.add(String.valueOf(items.Get(i)));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(contextOf(ba),
                android.R.layout.simple_dropdown_item_1line, values) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTypeface(typeface);
                row.setGravity(gravity);
                row.setTextSize(textSize);
                row.setTextColor(textColor);
                return row;
            }
        };
        getObject().setAdapter(adapter);
    }
}
