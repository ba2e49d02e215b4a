package anywheresoftware.b4a;

/**
 * Replacement of the B4A runtime's B4AActivity, written from how this app calls it: the interface
 * every activity module implements.
 */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
