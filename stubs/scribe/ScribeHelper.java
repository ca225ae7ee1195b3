// Stand-in for the UI engine's holder of the input method manager and the view handwriting starts in (outside code).
package scribe;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ScribeHelper {
    public final InputMethodManager inputMethodManager;
    public final View view;

    public ScribeHelper(InputMethodManager inputMethodManager, View view) {
        this.inputMethodManager = inputMethodManager;
        this.view = view;
    }
}
