package anywheresoftware.b4a.objects;

import android.view.View;

/**
 * Replacement of the B4A runtime's ConcreteViewWrapper, written from how this app calls it: wraps any
 * existing View (ConvertToWrapper, PanelWrapper.GetView) to read its position and size.
 */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
